/*
 * Holds a frame row's image view as a public final field for adapter code. FrameRowBindingImpl
 * looks the view up and passes it to this constructor.
 */
package com.fennodex.kitefestival.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a frame list row: the frame's picture.
 */
public abstract class FrameRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivFrame;

    protected FrameRowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFrame = ivFrame;
    }
}
