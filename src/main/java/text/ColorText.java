/*
 * A colour as "#AARRGGBB" text (which Color.parseColor reads back): the hex digits appended to the
 * given builder, which holds the "#".
 */
package text;

public final class ColorText {
    public static String build(int color, StringBuilder prefix) {
        return prefix.append(String.format("%08X", color)).toString();
    }
}
