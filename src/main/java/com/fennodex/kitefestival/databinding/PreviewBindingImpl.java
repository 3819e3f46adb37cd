/*
 * Concrete binding for the preview layout. The public constructor has mapBindings fill a four-slot
 * array: root in slot 0, then iv_preview, tv_set_wallpaper and tv_share in slots 1 to 3. The
 * private constructor passes those slots in order to PreviewBinding. No variables are bound, so
 * executeBindings only resets the dirty flag that construction and markDirty set.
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

public class PreviewBindingImpl extends PreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers line up with the super call's argument order, so slot 2 becomes
        // setWallpaperText and slot 3 shareText.
        sViewsWithIds.put(R.id.iv_preview, 1);
        sViewsWithIds.put(R.id.tv_set_wallpaper, 2);
        sViewsWithIds.put(R.id.tv_share, 3);
    }

    /**
     * Initialised to all ones, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayoutCompat rootLayout;


    public PreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root slot plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private PreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // The root layout's tag is cleared before setRootTag stores the binding on root, so the
        // binding survives when the two are the same view.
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
        // Reads the flag under the lock markDirty and executeBindings use, so it never sees a
        // half-finished update.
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
