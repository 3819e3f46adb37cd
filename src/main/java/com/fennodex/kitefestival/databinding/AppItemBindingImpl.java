/*
 * Concrete binding for the app item layout. The public constructor has ViewDataBinding.mapBindings
 * collect the root and the two id-mapped views into a three-slot array, and the private
 * constructor hands slots 1 and 2 to AppItemBinding. With no bound variables, a dirty flag is the
 * only state: markDirty sets it and requests a rebind, and executeBindings just clears it.
 */
package com.fennodex.kitefestival.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennodex.kitefestival.R;

public class AppItemBindingImpl extends AppItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the mapBindings array; slot 0 holds the root, which is
        // why the array size passed below is 3.
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tv_app_text, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayoutCompat rootLayout;


    public AppItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private AppItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // The root layout's tag is cleared before setRootTag stores this binding on root; this
        // order keeps the binding tag in place when root is this same view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        // Taken under the same lock as markDirty, so a mark and a clear cannot interleave on the
        // flag.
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
