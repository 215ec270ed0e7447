/*
 * Solid-colour picture maker: choose a colour (the colour dialog) and a width and height, see the
 * picture, save it as a PNG under 纯色图制作.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.whwq.qujuhuihuawu.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.calculator.ColorPictureBackListener;
import app.image.AppUtil;
import base.BaseActivity;
import colorpicker.ColorDialogBuilder;
import cyrira.ui.ColorPickCallbackImpl;
import cyrira.ui.ColorPictureDialogClickListener;
import cyrira.ui.ColorPictureIndexListener;
import cyrira.ui.ColorPictureSaveTask;

public class ColorPictureActivity extends BaseActivity {
    public static int REQUEST_CODE = 106;
    /**
     * The dialog opens at this colour each time, so it reopens at the last value stored here.
     */
    public int color = Color.WHITE;
    public CardView colorCard;
    /**
     * Nothing in this class sets it. Save is refused while it is still null.
     */
    public Bitmap colorBitmap;
    public DiscreteSeekBar widthBar;
    public DiscreteSeekBar heightBar;
    public ImageView previewImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picture);
        colorCard = findViewById(R.id.colorCard);
        widthBar = findViewById(R.id.widthBar);
        heightBar = findViewById(R.id.heightBar);
        previewImage = findViewById(R.id.previewImage);
        findViewById(R.id.backButton).setOnClickListener(new ColorPictureBackListener(this, 1));
        colorCard.setOnClickListener(v -> {
            // A new dialog is built on every tap.
            ColorDialogBuilder dialog = new ColorDialogBuilder(this);
            dialog.setTitle(getString(R.string.color_txt));
            dialog.initialColor(color);
            dialog.wheelType(1);
            dialog.colorPickerView.setDensity(12);
            // A single shared listener instance is added to every dialog's picker.
            dialog.colorPickerView.colorListeners.add(ColorPictureIndexListener.INSTANCE);
            // OK hands the result to ColorPickCallbackImpl, which is given this activity.
            dialog.setPositiveButton(getString(R.string.ok_txt), new ColorPickCallbackImpl(this));
            dialog.setNegativeButton(getString(R.string.cancel_txt), ColorPictureDialogClickListener.INSTANCE);
            // Typed colour entry is turned on and the alpha slider is turned off, so only the
            // colour itself can be chosen.
            dialog.colorEditEnabled = true;
            dialog.alphaSliderEnabled = false;
            dialog.build().show();
        });
        findViewById(R.id.saveButton).setOnClickListener(v -> {
            if (colorBitmap == null) {
                Toast.makeText(this, R.string.please_select_color, Toast.LENGTH_SHORT).show();
                return;
            }
            // The loading indicator is shown first, and then the save runs on a new thread instead
            // of the UI thread.
            AppUtil.showLoading(this);
            new Thread(new ColorPictureSaveTask(this)).start();
        });
    }
}
