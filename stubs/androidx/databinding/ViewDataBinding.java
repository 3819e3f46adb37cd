/*
 * Stand-in for the data-binding runtime (androidx.databinding), which the Android Gradle plugin
 * brings and Maven Central does not serve: the base of every generated binding. It
 * finds the views of an inflated layout by id and keeps the layout's root.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** The layouts here have no variables, so the bindings run at once rather than on a frame. */
    protected void requestRebind() {
        executeBindings();
    }

    /** Ties this binding to its root view. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Returns numBindings slots: slot 0 holds the root, and each view of the tree whose id
     * viewsWithIds maps to a slot is put in that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int slot = view.getId() == View.NO_ID ? 0 : viewsWithIds.get(view.getId());
        if (slot > 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** Layouts included with a binding of their own; none of this app's layouts has one. */
    protected static class IncludedLayouts {
    }
}
