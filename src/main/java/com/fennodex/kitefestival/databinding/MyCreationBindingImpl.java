/*
 * Concrete binding for the creations layout. mapBindings puts the root in slot 0 and the
 * rv_my_creation view in slot 1 of a two-slot array, and slot 1 becomes creationRecycler. With no
 * variables to bind, state is just a dirty flag that construction and markDirty set and
 * executeBindings resets.
 */
package com.fennodex.kitefestival.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.kitefestival.R;

public class MyCreationBindingImpl extends MyCreationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // rv_my_creation takes slot 1, the index the private constructor reads; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.rv_my_creation, 1);
    }

    /**
     * Starts as all ones, so hasPendingBindings is true from construction until the first pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayoutCompat rootLayout;


    public MyCreationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 matches the root plus the single mapped id; it must grow if another id
        // is added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MyCreationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the fresh binding dirty and schedules its first pass, which only clears the flag.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
