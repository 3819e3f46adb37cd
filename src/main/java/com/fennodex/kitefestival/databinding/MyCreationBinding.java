/*
 * Exposes the creations RecyclerView as a final field, assigned once from the argument that the
 * generated subclass takes from slot 1 of its mapped views.
 */
package com.fennodex.kitefestival.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding whose only mapped view is creationRecycler.
 */
public abstract class MyCreationBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView creationRecycler;

    protected MyCreationBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvMyCreation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creationRecycler = rvMyCreation;
    }
}
