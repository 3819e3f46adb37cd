/*
 * Holds the frame editor's views as final fields, each set once from its constructor argument, so
 * callers reach them without looking them up. The generated subclass supplies every view, already
 * cast, from its mapped-view array.
 */
package com.fennodex.kitefestival.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Views of the frame editor: the container, the photo and frame images, the frame list, the
 * brightness seek bar and madeByText.
 */
public abstract class FrameEditBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatImageView frameImage;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final RecyclerView frameRecycler;

    @NonNull
    public final AppCompatSeekBar brightnessSeekBar;

    @NonNull
    public final AppCompatTextView madeByText;

    /**
     * The parameter order is fixed and several neighbours share a type, so the subclass must pass
     * each view in exactly this position.
     */
    protected FrameEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout frameLayout, GPUImageView gpuImageView, AppCompatImageView ivFrame,
                               AppCompatImageView ivImage, RecyclerView rvFrame, AppCompatSeekBar skbBrightness, AppCompatTextView tvMadeBy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        // ivFrame arrives before ivImage and is stored as frameImage; a swapped argument would
        // still compile and put the photo in frameImage.
        this.frameImage = ivFrame;
        this.image = ivImage;
        this.frameRecycler = rvFrame;
        this.brightnessSeekBar = skbBrightness;
        this.madeByText = tvMadeBy;
    }
}
