package com.fennodex.kitefestival.widget;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * A sticker whose picture is a drawable resource. It is shown and handled as a BitmapStickerView;
 * its listener is told of this view by its own type.
 */
public class DrawableStickerView extends BitmapStickerView {

    public interface OnDrawableOperationListener {
        void onDelete();

        void onSelect(DrawableStickerView sticker);

        void onBringToFront(DrawableStickerView sticker);
    }

    public DrawableStickerView(Context context) {
        super(context);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setOperationListener(final OnDrawableOperationListener listener) {
        setOperationListener(new OnOperationListener() {
            @Override
            public void onDelete() {
                listener.onDelete();
            }

            @Override
            public void onSelect(BitmapStickerView sticker) {
                listener.onSelect(DrawableStickerView.this);
            }

            @Override
            public void onBringToFront(BitmapStickerView sticker) {
                listener.onBringToFront(DrawableStickerView.this);
            }
        });
    }
}
