package com.fennodex.kitefestival.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the photo: a touch that reaches it, past every sticker, ends the stickers' edit state.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private OnEditStateListener listener;

    public ImageTouchListener(OnEditStateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            listener.onEditStateChanged();
        }
        return true;
    }
}
