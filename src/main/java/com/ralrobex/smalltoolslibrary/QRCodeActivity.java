/*
 * The QR code generator (tools grid tile 二维码生成): content, size, foreground and background
 * colours and an optional logo picked from the gallery. Generate goes through the write-permission
 * gate (QRCodePremissListener); once it is passed, the preview dialog opens (QRCodeGenerateListener),
 * whose confirm saves the PNG. The logo toggle sets activeLogo, which the generator reads as
 * logoBitmap.
 */
package com.ralrobex.smalltoolslibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;

import com.whwq.qujuhuihuawu.R;

import java.io.InputStream;

import app.calculator.QRCodeGenerateListener;
import app.calculator.QRCodePremissListener;
import app.image.DialogButtonListener;
import base.BaseActivity;
import databinding.ActivityQrCodeBinding;
import handlers.QrBackgroundClickListener;
import handlers.QrCardToggleListener;
import handlers.QrForegroundClickListener;

public class QRCodeActivity extends BaseActivity {
    public static int STATE;
    private static final int REQUEST_LOGO = 1001;

    public ActivityQrCodeBinding binding;
    public String foregroundColor = "#FF000000";
    public String backgroundColor = "#FFFFFFFF";
    public Bitmap pickedLogo;
    public Bitmap activeLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityQrCodeBinding(getLayoutInflater().inflate(R.layout.activity_qr_code, null, false));
        setContentView(binding.root);
        binding.backTv.setOnClickListener(new DialogButtonListener(this, 1));
        binding.qrSizeSlider.setMin(200);
        binding.foregroundCard.setCardBackgroundColor(Color.parseColor(foregroundColor));
        binding.backgroundCard.setCardBackgroundColor(Color.parseColor(backgroundColor));
        binding.foregroundCard.setOnClickListener(new QrForegroundClickListener(this));
        binding.backgroundCard.setOnClickListener(new QrBackgroundClickListener(this));
        binding.logoToggle.addOnButtonCheckedListener(new QrCardToggleListener(this));
        binding.logoImage.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_LOGO));
        binding.generateButton.setOnClickListener(new QRCodePremissListener(this, 2));
    }

    /** The logo the generator puts in the code: the picked one while the logo toggle is on. */
    public Bitmap getLogoBitmap() {
        return activeLogo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                pickedLogo = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return;
            }
            activeLogo = pickedLogo;
            binding.logoImage.setImageBitmap(pickedLogo);
        }
    }

    /** Past the write-permission gate: open the preview of the code. */
    public static class PermissionListener {
        public final QRCodeActivity activity;

        public PermissionListener(QRCodeActivity activity) {
            this.activity = activity;
        }

        public void onPermissionGranted() {
            new QRCodeGenerateListener(activity, 2).onClick(null);
        }
    }
}
