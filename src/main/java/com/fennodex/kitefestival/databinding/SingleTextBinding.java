/*
 * Exposes no view fields; its constructor forwards only the binding component, root and local
 * field count to ViewDataBinding.
 */
package com.fennodex.kitefestival.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
