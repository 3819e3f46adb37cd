/*
 * Holds a My Creation cell's image view as a public final field for adapter code.
 * MyCreationRowBindingImpl looks the view up and passes it to this constructor.
 */
package com.fennodex.kitefestival.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a My Creation grid cell: the saved image.
 */
public abstract class MyCreationRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivCreation;

    protected MyCreationRowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivCreation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCreation = ivCreation;
    }
}
