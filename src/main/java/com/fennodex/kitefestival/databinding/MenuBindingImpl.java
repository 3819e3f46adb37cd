/*
 * Concrete binding for the menu layout. mapBindings fills a two-slot array with the root in slot 0
 * and the rv_menu view in slot 1, and the private constructor passes slot 1 to MenuBinding as
 * menuRecycler. The only state is a dirty flag, which markDirty sets and executeBindings clears,
 * since no variables are bound.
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

public class MenuBindingImpl extends MenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_menu, 1);
    }

    /**
     * -1 sets every bit, so a new binding reports pending work until it is executed.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayoutCompat rootLayout;


    public MenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 covers the root slot and the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clearing the root layout's tag first and only then calling setRootTag keeps the binding
        // stored on root when both are the same view.
        this.rootLayout.setTag(null);

        setRootTag(root);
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
        // Held under the lock executeBindings uses, so the set and the clear never overlap;
        // requestRebind then schedules the pass outside the lock.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
