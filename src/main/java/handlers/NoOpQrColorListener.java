/*
 * Shared singleton selection listener for the QR color dialogs. Live picks are ignored until
 * confirm.
 */
package handlers;

import colorevents.IndexSelectListener;

public final class NoOpQrColorListener implements IndexSelectListener {
    public static final NoOpQrColorListener INSTANCE = new NoOpQrColorListener();

    @Override
    public final void onColorSelected(int color) {
    }
}
