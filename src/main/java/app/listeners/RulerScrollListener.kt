/*
 * The ruler's scroll listener, holding the ruler screen whose readout the scroll updates.
 */
package app.listeners

import com.base.toolslibrary.activity.RulerActivity
import com.base.toolslibrary.view.MyHorizontalScrollView

class RulerScrollListener(val activity: RulerActivity) : MyHorizontalScrollView.OnScrollListener
