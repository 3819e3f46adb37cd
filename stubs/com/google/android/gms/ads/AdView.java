/*
 * Stand-in for the Google Mobile Ads SDK, which is not served on Maven Central: a banner view that
 * stays empty, since nothing ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
