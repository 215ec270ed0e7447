/*
 * Fill rule code of the animation file: 2 is even-odd, anything else non-zero winding.
 */
package app.model;

import android.graphics.Path;

public class FillTypeParser {
    public static Path.FillType parse(int fillType) {
        return fillType == 2 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING;
    }
}
