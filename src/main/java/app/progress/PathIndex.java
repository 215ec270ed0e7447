/*
 * Holds a map from string keys to lists of strings, with no behavior.
 */
package app.progress;

import java.util.List;
import java.util.Map;

public class PathIndex {
    public Map<String, List<String>> entries;
}
