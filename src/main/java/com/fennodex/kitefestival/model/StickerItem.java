package com.fennodex.kitefestival.model;

/**
 * A sticker drawable; the grid loads it by getImage and the edit screen by getResId.
 */
public class StickerItem {
    private int resId;

    public StickerItem(int resId) {
        this.resId = resId;
    }

    public int getImage() {
        return resId;
    }

    public int getResId() {
        return resId;
    }
}
