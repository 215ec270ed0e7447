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

import beans.FontItem;
import utils.PreferenceUtils;

public class FontItemClickListener implements OnItemClickListener {
  public final ToolsMainFragment fragment;

  public FontItemClickListener(ToolsMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    if (PreferenceUtils.getBoolean(fragment.requireActivity(), "FIRST_CLICK_FONT_KEY", true)) {
      PreferenceUtils.putBoolean(fragment.requireActivity(), "FIRST_CLICK_FONT_KEY", false);
      fragment.startActivityForResult(new Intent(fragment.requireActivity(), FontSelectActivity.class), 10001);
    } else {
      FontItem fontItem = fragment.fonts.get(position);
      Typeface typeface =
          Typeface.createFromAsset(fragment.requireActivity().getAssets(), fontItem.path);
      fragment.marqueeView.setTypeface(typeface);
      fragment.currentFont = fontItem.id;
      // Saved under FONT_KEY so the choice can be read back later.
      PreferenceUtils.putInt(fragment.requireActivity(), "FONT_KEY", fontItem.id);
    }
  }
}
