/*
 * A content that gives an outline to draw.
 */
package app.shape;

import android.graphics.Path;

public interface PathProvider extends Content {
    Path getPath();
}
