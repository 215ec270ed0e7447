/*
 * Singleton type with a static helper that joins a prefix, a decimal number and a suffix. For
 * example, ("id", 42, "px") gives "id42px".
 */
package handlers;

public final class TextBuilder {
    public static final TextBuilder INSTANCE = new TextBuilder();

    public static StringBuilder joinWithNumber(String prefix, long number, String suffix) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefix);
        stringBuilder.append(number);
        stringBuilder.append(suffix);
        return stringBuilder;
    }
}
