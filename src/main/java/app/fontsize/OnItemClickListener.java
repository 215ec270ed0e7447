/*
 * Callback for a click on a list item, given the item's view and position.
 */
package app.fontsize;

import android.view.View;

public interface OnItemClickListener {
  void onItemClick(View view, int position);
}
