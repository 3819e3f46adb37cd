/*
 * Uses StickerActivity as the sample screen. One test sets up the activity with Robolectric's
 * default network and again after clearing the active network, reading the banner container's
 * visibility each time. The other taps the toolbar's first child and reads the finishing state and
 * the pending enter animation.
 */
package com.fennodex.kitefestival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What every screen shares: the banner container and the toolbar's back arrow. */
@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {

    @Before
    public void startPicasso() {
        Flow.startPicasso();
    }

    @Test
    public void bannerContainerIsGoneOfflineAndShownOnline() {
        // Robolectric's default ConnectivityManager reports an active network, so this setup
        // counts as online.
        StickerActivity online = Robolectric.setupActivity(StickerActivity.class);
        assertEquals(View.VISIBLE, online.findViewById(R.id.llBannerAds).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info at all; only activities set up after this line see it, so a new
        // one is built.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StickerActivity offline = Robolectric.setupActivity(StickerActivity.class);
        assertEquals(View.GONE, offline.findViewById(R.id.llBannerAds).getVisibility());
    }

    @Test
    public void toolbarBackArrowGoesBackWithTheSlide() {
        StickerActivity stickers = Robolectric.setupActivity(StickerActivity.class);
        ((Toolbar) stickers.findViewById(R.id.my_toolbar)).getChildAt(0).performClick(); // the back arrow
        // The screen finishes with slide_from_left as the pending transition's enter resource.
        assertTrue(stickers.isFinishing());
        assertEquals(R.anim.slide_from_left, shadowOf(stickers).getPendingTransitionEnterAnimationResourceId());
    }
}
