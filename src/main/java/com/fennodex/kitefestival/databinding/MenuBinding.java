/*
 * Gives callers direct access to the menu's RecyclerView through a final field that the generated
 * subclass sets once with the view found under rv_menu.
 */
package com.fennodex.kitefestival.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding whose only mapped view is the RecyclerView menuRecycler.
 */
public abstract class MenuBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView menuRecycler;

    protected MenuBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuRecycler = rvMenu;
    }
}
