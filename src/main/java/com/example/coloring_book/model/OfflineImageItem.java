/*
 * One picture of the colouring book: its name, its drawable and its label.
 */
package com.example.coloring_book.model;

public class OfflineImageItem {
    public final String name;
    public final int drawableRes;
    public final String label;

    public OfflineImageItem(String name, int drawableRes, String label) {
        this.name = name;
        this.drawableRes = drawableRes;
        this.label = label;
    }
}
