package com.fennodex.kitefestival.util;

/**
 * Told when a touch on the bare photo takes the stickers out of edit state.
 */
public interface OnEditStateListener {
    void onEditStateChanged();
}
