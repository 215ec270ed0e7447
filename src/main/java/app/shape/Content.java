/*
 * One piece of a shape layer. After a layer is built, each content is told which contents come
 * before and after it, so it can pick up the ones it works with (trims, modifiers, paths).
 */
package app.shape;

import java.util.List;

public interface Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
