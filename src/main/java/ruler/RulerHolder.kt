/*
 * The ruler view's scale listener, holding the ruler screen that shows the scale.
 */
package ruler

import com.base.toolslibrary.activity.RulerActivity

class RulerHolder(val owner: RulerActivity)
