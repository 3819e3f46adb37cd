/*
 * Builds a MenuRowBinding from an inflated row_menu view. The static map gives each id a slot in
 * the array that mapBindings fills in one walk of the view tree. The private constructor casts
 * slots 1 to 3 into the circle, icon and title fields.
 */
package com.fennodex.kitefestival.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.fennodex.kitefestival.R;

/**
 * Binding for row_menu, a layout with no variables. It only maps ids to views.
 */
public class MenuRowBindingImpl extends MenuRowBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots in the mapBindings array. Slot 0 is the root.
        sViewsWithIds.put(R.id.circle_view, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public MenuRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root at 0 plus the three mapped ids. The count must exceed the
        // highest slot number in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MenuRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view with that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
