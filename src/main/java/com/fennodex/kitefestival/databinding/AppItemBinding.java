/*
 * Declares the app item layout's typed views, an image view and a text view, as final fields. The
 * subclass constructor fills them once through this constructor, and callers then read them
 * directly instead of calling findViewById.
 */
package com.fennodex.kitefestival.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AppItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivAppImage;

    @NonNull
    public final AppCompatTextView tvAppText;

    protected AppItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatImageView ivImage, AppCompatTextView tvAppText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAppImage = ivImage;
        this.tvAppText = tvAppText;
    }
}
