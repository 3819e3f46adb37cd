/*
 * Concrete binding for the sticker layout. mapBindings fills a two-slot array with the root in
 * slot 0 and the gv_sticker GridView in slot 1, and slot 1 becomes stickerGrid. The dirty flag
 * starts set, markDirty sets it and requests a rebind, and executeBindings clears it, since there
 * is nothing else to bind.
 */
package com.fennodex.kitefestival.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennodex.kitefestival.R;

public class StickerBindingImpl extends StickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // gv_sticker is slot 1, the slot cast to GridView below; slot 0 is the root.
        sViewsWithIds.put(R.id.gv_sticker, 1);
    }

    /**
     * All bits set, so a new binding is reported as pending.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayoutCompat rootLayout;


    public StickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (GridView) bindings[1]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clearing the root layout's tag before setRootTag keeps the binding tag on root when they
        // are the same view.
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
        // Set under the lock executeBindings uses; requestRebind is called after the lock is
        // released.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
