/*
 * Gives callers the sticker GridView as a final field, set once by the generated subclass from its
 * mapped gv_sticker view.
 */
package com.fennodex.kitefestival.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding whose only mapped view is the GridView stickerGrid.
 */
public abstract class StickerBinding extends ViewDataBinding {
    @NonNull
    public final GridView stickerGrid;

    protected StickerBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView gvSticker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stickerGrid = gvSticker;
    }
}
