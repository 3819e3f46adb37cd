/*
 * Concrete binding for the text editor layout. The public constructor has mapBindings fill a
 * nine-slot array, with the root in slot 0 and eight id-mapped views in slots 1 to 8. The private
 * constructor reorders those slots into TextEditBinding's parameter order. A dirty flag is the
 * only state: construction and markDirty set it, and executeBindings clears it.
 */
package com.fennodex.kitefestival.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennodex.kitefestival.R;

public class TextEditBindingImpl extends TextEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_text and tvText are different ids in slots 1 and 2; slot 1 is the one stored as
        // textLabel.
        sViewsWithIds.put(R.id.tv_text, 1);
        sViewsWithIds.put(R.id.tvText, 2);
        sViewsWithIds.put(R.id.tvColor, 3);
        sViewsWithIds.put(R.id.tvFont, 4);
        sViewsWithIds.put(R.id.tvBold, 5);
        sViewsWithIds.put(R.id.tvItalic, 6);
        sViewsWithIds.put(R.id.et_text, 7);
        sViewsWithIds.put(R.id.gv_text, 8);
    }

    /**
     * Every bit is set at start, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayoutCompat rootLayout;


    public TextEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TextEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the constructor's order, not slot order: 7 edit text, 8 grid, then 5
        // bold, 3 color, 4 font, 6 italic, 1 and 2. Since most are AppCompatTextView, a wrong
        // index would still cast and would bind the wrong label.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[7], (GridView) bindings[8], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);

        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // The root layout's tag is cleared before setRootTag stores this binding on root, so the
        // binding tag is kept if both are the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables feed any view, so resetting the flag is all a pass does.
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
