/*
 * Handles a click on a font item. The very first click opens FontSelectActivity for a result and
 * clears its stored flag. Later clicks load the font at that position from assets and apply it to
 * the marquee. They also store the font name on the fragment and in preferences.
 */
package app.fontsize;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import com.base.toolslibrary.activity.led.FontSelectActivity;

import app.bean.FontItem;
import app.util.PreferenceUtils;

public class FontItemClickListener implements OnItemClickListener {
  public final ToolsMainFragment fragment;

  public FontItemClickListener(ToolsMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    if (PreferenceUtils.getBoolean(fragment.g0(), "FIRST_CLICK_FONT_KEY", true)) {
      PreferenceUtils.putBoolean(fragment.g0(), "FIRST_CLICK_FONT_KEY", false);
      fragment.startActivityForResult(new Intent(fragment.g0(), FontSelectActivity.class), 10001);
    } else {
      FontItem fontItem = fragment.fonts.get(position);
      Typeface typeface =
          Typeface.createFromAsset(fragment.g0().getAssets(), fontItem.assetPath);
      fragment.marqueeView.setTypeface(typeface);
      fragment.currentFont = fontItem.name;
      // Saved under FONT_KEY so the choice can be read back later.
      PreferenceUtils.put(fragment.g0(), "FONT_KEY", fontItem.name);
    }
  }
}
