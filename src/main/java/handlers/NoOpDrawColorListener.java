/*
 * Shared singleton listener for live color picks on the drawing screen. It ignores each color.
 */
package handlers;

import colorevents.IndexSelectListener;

public final class NoOpDrawColorListener implements IndexSelectListener {
    public static final NoOpDrawColorListener INSTANCE = new NoOpDrawColorListener();

    @Override
    public final void onColorSelected(int color) {
    }
}
