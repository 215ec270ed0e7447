/*
 * A font of the LED editor: its id (what FONT_KEY stores) and its file under assets.
 */
package beans;

public class FontItem {
    public int id;
    public String path;

    public FontItem(int id, String path) {
        this.id = id;
        this.path = path;
    }
}
