/*
 * Declares the text editor's typed views, an edit text, a grid and several text labels, as final
 * fields that callers read directly. Each field is assigned once from its constructor argument.
 * The labels are all AppCompatTextView, so a subclass that passes them out of order still compiles
 * and binds the wrong label.
 */
package com.fennodex.kitefestival.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextEditBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final AppCompatTextView boldLabel;

    @NonNull
    public final AppCompatTextView colorLabel;

    @NonNull
    public final AppCompatTextView fontLabel;

    @NonNull
    public final AppCompatTextView italicLabel;

    @NonNull
    public final AppCompatTextView textLabel;

    protected TextEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatEditText etText, GridView gvText, AppCompatTextView tvBold, AppCompatTextView tvColor, AppCompatTextView tvFont,
                              AppCompatTextView tvItalic, AppCompatTextView tvText, AppCompatTextView tvText1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = etText;
        this.gridView = gvText;
        // boldLabel, colorLabel, fontLabel and italicLabel take the four text views in the order
        // tvBold, tvColor, tvFont, tvItalic.
        this.boldLabel = tvBold;
        this.colorLabel = tvColor;
        this.fontLabel = tvFont;
        this.italicLabel = tvItalic;
        this.textLabel = tvText;
    }
}
