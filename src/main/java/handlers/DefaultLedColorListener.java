/*
 * Shared singleton listener for live selections in the LED text color picker. It ignores each
 * color, so only confirm applies a choice.
 */
package handlers;

import colorevents.IndexSelectListener;

public final class DefaultLedColorListener implements IndexSelectListener {
    public static final DefaultLedColorListener INSTANCE = new DefaultLedColorListener();

    @Override
    public final void onColorSelected(int color) {
    }
}
