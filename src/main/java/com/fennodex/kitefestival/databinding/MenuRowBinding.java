/*
 * Holds a Home tile's circle frame, icon and title as public final fields that adapter code reads.
 * MenuRowBindingImpl looks these views up and passes them to the constructor in that order.
 */
package com.fennodex.kitefestival.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a Home tile: its circle, the icon in it and its title.
 */
public abstract class MenuRowBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout circleView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding. MenuRowBindingImpl passes 0, since its
     * layout observes nothing.
     */
    protected MenuRowBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout circleView,
                             AppCompatImageView ivIcon, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleView = circleView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }
}
