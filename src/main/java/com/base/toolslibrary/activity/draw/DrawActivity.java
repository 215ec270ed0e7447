/*
 * Drawing board: strokes drawn by touch on the PaletteView; undo, redo, clear, pen and eraser,
 * pen size dialog and back.
 */
package com.base.toolslibrary.activity.draw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.base.toolslibrary.view.PaletteView;
import com.whwq.qujuhuihuawu.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.drawui.BackPressClick;
import app.drawui.ClearCanvasClick;
import app.drawui.PenModeClick;
import app.drawui.RedoClick;
import app.drawui.ToolbarStyleClick;
import app.drawui.UndoClick;
import base.BaseActivity;
import handlers.DrawSizeDialogShowListener;

public class DrawActivity extends BaseActivity {
    /**
     * Static, so one value is shared by every instance for the life of the process, and onCreate
     * does not reset it.
     */
    public static int STATE;
    public PaletteView paletteView;
    /**
     * Assigned the same object as paletteView in onCreate, so code using either field acts on one
     * canvas.
     */
    public PaletteView drawView;
    public CardView penCard;
    public CardView eraserCard;
    /**
     * Starting pen size. It seeds the seek bar each time the size dialog opens.
     */
    public int penSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        paletteView = findViewById(R.id.palette_view);
        drawView = paletteView;
        penCard = findViewById(R.id.pen_card);
        eraserCard = findViewById(R.id.eraser_card);
        findViewById(R.id.back_iv).setOnClickListener(new BackPressClick(this, 0));
        findViewById(R.id.undo_iv).setOnClickListener(new UndoClick(this, 0));
        findViewById(R.id.redo_iv).setOnClickListener(new RedoClick(this, 0));
        findViewById(R.id.clear_iv).setOnClickListener(new ClearCanvasClick(this, 0));
        penCard.setOnClickListener(new PenModeClick(this, 0));
        eraserCard.setOnClickListener(new ToolbarStyleClick(this, 0));
        // The size button is the only control handled inside this class rather than by a separate
        // listener.
        findViewById(R.id.size_iv).setOnClickListener(v -> showPenSizeDialog());
    }

    /**
     * Builds a fresh dialog on every call, starting from the current penSize.
     */
    private void showPenSizeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pen_size, null);
        DiscreteSeekBar seekBar = view.findViewById(R.id.pen_size_bar);
        // The bar starts at the size now in use, 10 until something changes penSize.
        seekBar.setProgress(penSize);
        // Neither button has its own handler, so by default each just closes the dialog. Anything
        // done with the chosen size is left to the show listener, which receives the dialog and
        // the seek bar.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("画笔大小").setView(view)
                .setPositiveButton("确定", null).setNegativeButton("取消", null).create();
        // Set before show() so the listener runs when the dialog appears.
        dialog.setOnShowListener(new DrawSizeDialogShowListener(this, dialog, seekBar));
        dialog.show();
    }
}
