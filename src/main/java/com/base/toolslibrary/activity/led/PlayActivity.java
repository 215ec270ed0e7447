/*
 * Plays the LED marquee full screen with the editor's choices (Intent extras): text, font, scroll
 * direction, speed and size levels, shape overlay, text colour, background and blink level. With
 * "record" it runs PlayService for as long as it plays; tapping the screen or back ends it.
 */
package com.base.toolslibrary.activity.led;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.base.toolslibrary.activity.led.view.MarqueeView;
import com.whwq.qujuhuihuawu.R;

import app.fontsize.PlayHandler;
import app.fontsize.PlayLayoutListener;
import app.fontsize.StatusBarActivity;
import app.service.PlayService;
import beans.ColorItem;
import beans.FontItem;
import beans.PaidItem;
import utils.ImageCacheUtil;
import utils.ResourceLists;

/**
 * Its public fields are shared with PlayHandler and PlayLayoutListener, which are built with this
 * activity.
 */
public class PlayActivity extends StatusBarActivity {
    public MarqueeView marqueeView;
    /**
     * visibleDuration and hiddenDuration are one row of BLINK, chosen by blink level. Level 0
     * gives 0 and 0.
     */
    public int visibleDuration;
    public int hiddenDuration;
    /** Set once the speed has been worked out from the laid-out width. */
    public boolean layoutLocked;
    /** The speed level (0–4) to apply once the marquee has its width. */
    public int layoutValue;
    /**
     * Created on the main looper in onCreate and sent message 0 at once.
     */
    public Handler handler;
    /**
     * True while recording runs. The first back clears it, so the stop message is sent only once.
     */
    public boolean record;

    /**
     * Text size in px for each size level 0–4. Level 2 gives 104, the marquee's own default.
     */
    private static final int[] TEXT_SIZES = {64, 86, 104, 120, 140};
    /**
     * Each row is {visibleDuration, hiddenDuration} for blink levels 0–4. Higher levels have
     * shorter values.
     */
    private static final int[][] BLINK = {{0, 0}, {800, 200}, {400, 100}, {42, 42}, {21, 21}};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        Intent intent = getIntent();
        marqueeView = findViewById(R.id.marquee_view_play);
        // A missing "text" extra becomes an empty string inside MarqueeView.
        marqueeView.setText(intent.getStringExtra("text"));
        // Checks every font against the id (default 0). No match keeps the default typeface; if
        // several fonts match, the last one wins.
        for (FontItem font : ResourceLists.getFonts()) {
            if (font.id == intent.getIntExtra("currentFont", 0)) {
                marqueeView.setTypeface(Typeface.createFromAsset(getAssets(), font.path));
            }
        }
        marqueeView.setScrollType(intent.getIntExtra("currentScrollType", 0));
        int size = intent.getIntExtra("currentTextSize", 2);
        // Levels outside 0–4 fall back to level 2. For example, 7 gives 104 px.
        marqueeView.setTextSize(TEXT_SIZES[size >= 0 && size < 5 ? size : 2]);
        ColorItem textColor = intent.getParcelableExtra("currentTextColorBean");
        if (textColor != null) {
            // Type 1 draws a gradient from startColor to endColor. Any other type passes resId as
            // both ends, which MarqueeView draws as a solid colour because start equals end. With
            // no bean the text stays white.
            marqueeView.setTextColors(textColor.type == 1 ? textColor.startColor : textColor.resId,
                    textColor.type == 1 ? textColor.endColor : textColor.resId);
        }
        showBackground(intent.getParcelableExtra("currentBgBean"));
        showShape(intent.getParcelableExtra("currentShapeBean"));
        int blink = intent.getIntExtra("currentBlinkSpeed", 0);
        // Blink levels outside 0–4 fall back to level 0.
        visibleDuration = BLINK[blink >= 0 && blink < 5 ? blink : 0][0];
        hiddenDuration = BLINK[blink >= 0 && blink < 5 ? blink : 0][1];
        // Read now but applied through applyLayout, which needs a non-zero width that exists only
        // after layout.
        layoutValue = intent.getIntExtra("currentSpeed", 2);
        marqueeView.getViewTreeObserver().addOnGlobalLayoutListener(new PlayLayoutListener(this));
        handler = new PlayHandler(this, Looper.getMainLooper());
        handler.sendEmptyMessage(0);
        // Tapping anywhere takes the back path, so a running recording is stopped the same way.
        findViewById(R.id.play_root).setOnClickListener(v -> onBackPressed());
        record = intent.getBooleanExtra("record", false);
        // The service is started only when "record" is set, and it is stopped through message 2 on
        // back.
        if (record) {
            startService(new Intent(this, PlayService.class));
        }
    }

    /**
     * A null bean keeps the layout's default background. Type 2 sets a resource image, type 3 sets
     * the cached gallery bitmap, and any other type sets the bean's drawable as the view
     * background.
     */
    private void showBackground(ColorItem bg) {
        ImageView background = findViewById(R.id.play_background);
        if (bg == null) return;
        if (bg.type == 2) {
            background.setImageResource(bg.resId);
        } else if (bg.type == 3) {
            background.setImageBitmap(ImageCacheUtil.getBitmap(this));
        } else {
            background.setBackground(bg.getDrawable(this));
        }
    }

    private void showShape(PaidItem shape) {
        View cover = findViewById(R.id.play_cover);
        // A null shape or index 0 means no overlay, so the cover is hidden.
        if (shape == null || shape.index == 0) {
            cover.setVisibility(View.GONE);
            return;
        }
        Matrix matrix = new Matrix();
        // Scales the shape to 60% before tiling, so a 100×100 resource repeats as 60×60 tiles
        // across the cover.
        matrix.postScale(0.6f, 0.6f);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), shape.resId);
        BitmapDrawable drawable = new BitmapDrawable(getResources(),
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        cover.setBackground(drawable);
    }

    /** Speed from the marquee's width, as in the editor: width/250, quartered to quadrupled by level. */
    public void applyLayout(int level) {
        int width = marqueeView.getWidth();
        // A width of 0 means the marquee is not laid out yet. layoutLocked stays false, so a later
        // call can retry.
        if (width == 0) return;
        float[] factor = {0.25f, 0.5f, 1f, 2f, 4f};
        // For width 1000, level 2 gives 1000 / 250 × 1 = 4 px per frame, level 0 gives 1, and
        // level 4 gives 16. Levels outside 0–4 use factor 1.
        marqueeView.setSpeed(width / 250f * factor[level >= 0 && level < 5 ? level : 2]);
        // Marks that the speed has been applied.
        layoutLocked = true;
    }

    public void onServiceStopped() {
        Toast.makeText(this, R.string.led_record_saved, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // record is cleared first so a second back does not send the stop again.
        if (record) {
            record = false;
            // dispatchMessage runs message 2 right now instead of queueing it. Otherwise the
            // removeCallbacksAndMessages call below would drop it.
            handler.dispatchMessage(handler.obtainMessage(2));
        }
        // Drops every pending message so the handler does not keep posting work for a finishing
        // screen.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }
}
