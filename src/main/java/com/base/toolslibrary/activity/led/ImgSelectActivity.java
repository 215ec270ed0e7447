/*
 * Picks the LED background picture: a preset (saved as background type 2 with its index) or a
 * picture from the gallery, kept by ImageCacheUtil and handed back as "uri".
 */
package com.base.toolslibrary.activity.led;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.whwq.qujuhuihuawu.R;

import java.io.InputStream;

import app.adapter.ImageAdapter2;
import app.fontsize.ImagePickClickListener;
import app.fontsize.ImageSpanSizeLookup;
import app.fontsize.ImgSelectBackListener;
import app.fontsize.ImgSelectConfirmListener;
import app.fontsize.StatusBarActivity;
import app.fontsize.VerticalSpacingDecoration;
import beans.ColorItem;
import utils.ImageCacheUtil;
import utils.PreferenceUtils;
import utils.ResourceLists;

/**
 * Builds a grid with one gallery entry first, followed by the preset backgrounds. The gallery
 * result returns through onActivityResult.
 */
public class ImgSelectActivity extends StatusBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led_select);
        ((TextView) findViewById(R.id.select_title)).setText(R.string.led_image_title);
        findViewById(R.id.select_back).setOnClickListener(new ImgSelectBackListener(this));
        ImageAdapter2 adapter = new ImageAdapter2(this);
        // The gallery entry has no bean and fullSpan set, and is always at position 0.
        adapter.items.add(new ImageAdapter2.Item(null, true));
        // Each preset is wrapped as an item without full span, carrying its ColorItem.
        for (ColorItem image : ResourceLists.getBgImages()) {
            adapter.items.add(new ImageAdapter2.Item(image, false));
        }
        ImagePickClickListener pick = new ImagePickClickListener(this);
        ImgSelectConfirmListener confirm = new ImgSelectConfirmListener(this);
        // Dispatches on fullSpan. The gallery entry goes to the pick listener; a preset saves its
        // choice and then goes to the confirm listener.
        adapter.onItemClickListener = (view, position) -> {
            ImageAdapter2.Item item = adapter.items.get(position);
            if (item.fullSpan) {
                pick.onItemClick(view, position);
            } else {
                // Stores the preset's own type and its index, not a resource id. The confirm
                // listener runs only after both values are written.
                PreferenceUtils.putInt(this, "BG_TYPE_KEY", item.bean.type);
                PreferenceUtils.putInt(this, "BG_COLOR_KEY", item.bean.index);
                confirm.onItemClick(view, position);
            }
        };
        RecyclerView list = findViewById(R.id.select_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Span sizes come from ImageSpanSizeLookup, which is given the adapter and the layout
        // manager; a row has 3 spans.
        layoutManager.setSpanSizeLookup(new ImageSpanSizeLookup(this, adapter, layoutManager));
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new VerticalSpacingDecoration(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK and a non-null Uri is handled. Cancelling or any
        // other request leaves the screen open with no result set.
        if (requestCode != 2 || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        // try-with-resources closes the stream whether or not decoding and saving succeed.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // PlayActivity shows a background of type 3 from ImageCacheUtil.getBitmap, so the
            // picture is cached before this screen finishes.
            ImageCacheUtil.saveBitmap(this, bitmap);
            // Hands the picked Uri back under "uri" with RESULT_OK.
            setResult(Activity.RESULT_OK, new Intent().putExtra("uri", uri));
            finish();
        } catch (Exception e) {
            Toast.makeText(this, R.string.led_image_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
