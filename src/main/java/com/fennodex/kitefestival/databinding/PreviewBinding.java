/*
 * Declares the preview screen's typed views, the preview image and the set-wallpaper and share
 * text views, as final fields. Each is set once from the matching constructor argument. Both text
 * views share a type, so the subclass must pass them in set-wallpaper then share order.
 */
package com.fennodex.kitefestival.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PreviewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView previewImage;

    @NonNull
    public final AppCompatTextView setWallpaperText;

    @NonNull
    public final AppCompatTextView shareText;

    protected PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatImageView ivPreview, AppCompatTextView tvSetWallpaper,
                             AppCompatTextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewImage = ivPreview;
        this.setWallpaperText = tvSetWallpaper;
        this.shareText = tvShare;
    }
}
