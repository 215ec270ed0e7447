/*
 * Colouring screen: the picture is shown in paintView and a touch fills the area under the finger
 * with the chosen colour (PaintTouchListener, attached by GreyOrPaintTask).
 */
package com.example.coloring_book.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.whwq.qujuhuihuawu.R;

import base.BaseActivity;
import cyrira.ui.GreyOrPaintTask;

public class PaintActivity extends BaseActivity {
    public static final String EXTRA_IMAGE = "image";
    /**
     * Six palette colours. The first one, red, is the starting paint colour.
     */
    private static final int[] COLORS = {Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF9C27B0};
    public ImageView paintView;
    public Bitmap bitmap;
    public int paintColor = COLORS[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        findViewById(R.id.image_back).setOnClickListener(v -> finish());
        // The intent must carry a drawable resource id under EXTRA_IMAGE.
        Drawable picture = ContextCompat.getDrawable(this, getIntent().getIntExtra(EXTRA_IMAGE, 0));
        // The picture is drawn at its intrinsic size into a new ARGB bitmap, which gives the fill
        // a bitmap it can change.
        bitmap = Bitmap.createBitmap(picture.getIntrinsicWidth(), picture.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        picture.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        picture.draw(new Canvas(bitmap));
        paintView = findViewById(R.id.paint_view);
        paintView.setImageBitmap(bitmap);
        LinearLayout palette = findViewById(R.id.color_bar);
        for (int color : COLORS) {
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            // Each lambda captures its own loop colour, so a tap on a swatch makes that colour the
            // paint colour.
            swatch.setOnClickListener(v -> paintColor = color);
            // Width 0 with weight 1 splits the bar equally among the six swatches.
            palette.addView(swatch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // run() is called directly, so the task runs on this thread before onCreate returns. It
        // comes last, after paintView and bitmap are set.
        new GreyOrPaintTask(this, 1).run();
    }
}
