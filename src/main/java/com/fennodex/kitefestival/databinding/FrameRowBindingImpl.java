/*
 * Builds a FrameRowBinding from an inflated row_frame view. mapBindings walks the view tree once
 * and fills an array whose slot 1 holds the view with id iv_frame. The private constructor casts
 * that slot and passes it up to the base class.
 */
package com.fennodex.kitefestival.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.fennodex.kitefestival.R;

/**
 * Binding for row_frame, a layout with no variables. It only maps ids to views.
 */
public class FrameRowBindingImpl extends FrameRowBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots in the mapBindings array. Slot 0 is the root.
        sViewsWithIds.put(R.id.iv_frame, 1);
    }

    public FrameRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots cover the root at slot 0 and the one mapped id at slot 1. The count must
        // exceed the highest slot in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FrameRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // The layout has no variables, so nothing is ever pending.
        return false;
    }
}
