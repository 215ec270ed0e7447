/*
 * List helper: an index below zero counts from the end (-1 is the last element).
 */
package lists;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static Object elementFromEnd(List<?> list, int index) {
        return list.get(index < 0 ? list.size() + index : index);
    }
}
