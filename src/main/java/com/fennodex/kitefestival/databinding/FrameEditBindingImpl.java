/*
 * Concrete binding for the frame editor layout. The public constructor has mapBindings fill an
 * eight-slot array, with the root in slot 0 and seven id-mapped views in slots 1 to 7. The private
 * constructor casts each slot to its view type and passes them to FrameEditBinding. Only a dirty
 * flag is tracked: it starts set, markDirty sets it and requests a rebind, and executeBindings
 * clears it without touching any view.
 */
package com.fennodex.kitefestival.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.kitefestival.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FrameEditBindingImpl extends FrameEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers decide which array entry each cast below reads. iv_image is slot 3
        // and iv_frame slot 4, and the super call passes 4 before 3 because FrameEditBinding takes
        // the frame view first.
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.gpu_image_view, 2);
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.iv_frame, 4);
        sViewsWithIds.put(R.id.tvMadeBy, 5);
        sViewsWithIds.put(R.id.rv_frame, 6);
        sViewsWithIds.put(R.id.skbBrightness, 7);
    }

    /**
     * Every bit is set at start, so a pending pass is reported before the first execution.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayoutCompat rootLayout;


    public FrameEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one root slot plus the seven ids above; a smaller count would leave no slot for the
        // highest indices read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));

    }

    private FrameEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view under that id has that type; a different widget there throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (GPUImageView) bindings[2], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3], (RecyclerView) bindings[6], (AppCompatSeekBar) bindings[7], (AppCompatTextView) bindings[5]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables are bound, so clearing the flag is the whole pass.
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
