/*
 * One text typed into the LED editor and when it was saved.
 */
package entities;

public class TextHistoryEntity {
    public Long id;
    public String text;
    public long time;
}
