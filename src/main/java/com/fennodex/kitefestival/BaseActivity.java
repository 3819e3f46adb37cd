/*
 * Base screen that the app's activities extend, supplying shared ad handling, toolbar setup, a
 * custom font, slide transitions and small helpers. onCreate initializes Mobile Ads and then
 * starts loading an interstitial and a rewarded video ad, each gated on a network check. A
 * subclass later calls loadBannerAd after setting its content view, and the resume, pause and
 * destroy overrides forward to that banner once it exists. Each ad listener requests a fresh ad as
 * soon as a load fails. The rewarded video listener passes its events on as strings to the
 * activity itself when it implements RewardEventListener.
 */
package com.fennodex.kitefestival;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.listener.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class BaseActivity extends AppCompatActivity {

    /**
     * Replaced by a new instance on every loadInterstitialAd call, so showInterstitialAd always
     * works on the most recently created ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Stays null unless the concrete activity implements RewardEventListener, which is why every
     * rewarded callback checks it before forwarding.
     */
    private RewardEventListener rewardListener;
    /**
     * Assigned in loadRewardedVideoAd from MobileAds.getRewardedVideoAdInstance, and handed
     * unchanged to the listener with each event.
     */
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Null until loadBannerAd runs, so the lifecycle overrides do nothing for screens that never
     * load a banner.
     */
    private AdView adView;

    //reward video interface
    public interface RewardEventListener {
        /**
         * The event is one of the literal strings "AdLoaded", "AdClosed", "onRewarded" or
         * "VideoCompleted", so implementers must compare against exactly these values.
         */
        void onRewardEvent(RewardedVideoAd rewardedVideoAd, String event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen that implements RewardEventListener receives the reward events.
        if (this instanceof RewardEventListener) {
            rewardListener = (RewardEventListener) this;
        }

        // Initialize Mobile Ads
        MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));

        // Intertitial Ad
        loadInterstitialAd();
        // Reward Video Ad
        loadRewardedVideoAd();
    }

    /**
     * Takes a drawable resource id; the click behaviour comes separately from setupToolbar.
     */
    protected void setToolbarIcon(Toolbar toolbar, int resId){
        toolbar.setNavigationIcon(resId);
    }

    /**
     * Precondition: the toolbar layout must contain a TextView with id tv_toolbar_title, because
     * the result of findViewById is used without a null check. The navigation button then behaves
     * like the system back action, with a left slide.
     */
    protected void setupToolbar(Toolbar toolbar, String title){
        TextView toolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(title);
        setFont(toolbarTitle);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                // Set after onBackPressed so the slide applies to the transition that the back
                // action starts.
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });
    }


    /**
     * Without a network the new InterstitialAd gets no ad unit id and no request, so isLoaded
     * stays false and showInterstitialAd only logs.
     */
    protected void loadInterstitialAd(){

        interstitialAd = new InterstitialAd(this);
        if (isNetworkAvailable(this)){
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener(){

                @Override
                public void onAdClosed() {

                    if (interstitialAd != null){
                        logMessage("onAdClosed()");
                    }
                }
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    if (interstitialAd != null){
                        // Any failure code starts a new request right away; the switch below only
                        // decides which message gets logged, and codes outside these four are
                        // logged by nothing.
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                    switch (i) {
                        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                            logMessage("Something happened internally; for instance, an invalid response was received from the ad server.");
                            break;
                        case AdRequest.ERROR_CODE_INVALID_REQUEST:
                            logMessage("The ad request was invalid; for instance, the ad unit ID was incorrect.");
                            break;
                        case AdRequest.ERROR_CODE_NETWORK_ERROR:
                            logMessage("The ad request was unsuccessful due to network connectivity.");
                            break;
                        case AdRequest.ERROR_CODE_NO_FILL:
                            logMessage("The ad request was successful, but no ad was returned due to lack of ad inventory.");
                            break;
                    }

                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    logMessage("onAdLoaded()");
                }
            });
        }else {
            logMessage("Internet connections not available failed to load interstitial ads");
        }
    }

    /**
     * Loading and listener registration are both skipped when there is no network or when the
     * instance already reports a loaded ad; in the second case no new listener is set here.
     */
    protected void loadRewardedVideoAd() {

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        if (isNetworkAvailable(this) && !rewardedVideoAd.isLoaded()){
            rewardedVideoAd.loadAd(getString(R.string.rewarded_video_id), new AdRequest.Builder().build());
            rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdClosed() {
                    logMessage("onRewardedVideoAdClosed()");
                    if (rewardedVideoAd != null) {
                        // Requests the next ad as soon as this one closes, so one can be ready the
                        // next time; the "AdClosed" event is sent only after that request has
                        // started.
                        rewardedVideoAd.loadAd(getString(R.string.rewarded_video_id), new AdRequest.Builder().build());
                    }
                    if (rewardListener != null) {
                        rewardListener.onRewardEvent(rewardedVideoAd, "AdClosed");
                    }
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                    logMessage("onRewardedVideoAdLeftApplication()");
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    logMessage("onRewardedVideoAdOpened()");
                }

                @Override
                public void onRewardedVideoAdLoaded() {
                    if (rewardListener != null){
                        // The screen hears "AdLoaded" before the log call, so it can react as soon
                        // as the ad can be shown.
                        rewardListener.onRewardEvent(rewardedVideoAd, "AdLoaded");
                    }
                    logMessage("onRewardedVideoAdLoaded()");
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {
                    logMessage("onRewardedVideoAdFailedToLoad()");
                    if (rewardedVideoAd != null){
                        rewardedVideoAd.loadAd(getString(R.string.rewarded_video_id), new AdRequest.Builder().build());
                    }
                    switch (i) {
                        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                            logMessage("Something happened internally; for instance, an invalid response was received from the ad server.");
                            break;
                        case AdRequest.ERROR_CODE_INVALID_REQUEST:
                            logMessage("The ad request was invalid; for instance, the ad unit ID was incorrect.");
                            break;
                        case AdRequest.ERROR_CODE_NETWORK_ERROR:
                            logMessage("The ad request was unsuccessful due to network connectivity.");
                            break;
                        case AdRequest.ERROR_CODE_NO_FILL:
                            logMessage("The ad request was successful, but no ad was returned due to lack of ad inventory.");
                            break;
                    }
                }

                @Override
                public void onRewarded(final RewardItem rewardItem) {
                    if (rewardListener != null){
                        // The RewardItem itself is not passed on; implementers get only the ad
                        // instance and the "onRewarded" string.
                        rewardListener.onRewardEvent(rewardedVideoAd, "onRewarded");
                    }
                    logMessage("onRewarded()");
                }

                @Override
                public void onRewardedVideoStarted() {
                    logMessage("onRewardedVideoStarted()");
                }

                @Override
                public void onRewardedVideoCompleted() {
                    if (rewardListener != null){
                        rewardListener.onRewardEvent(rewardedVideoAd, "VideoCompleted");
                    }
                    logMessage("onRewardedVideoCompleted()");
                }
            });
        }else {
            logMessage("Internet connections not available failed to load rewarded video ads or Ads is already loaded");
        }

    }

    // Applies the custom font from the assets folder to a TextView
    public void setFont(View view){
        // The Typeface is built from the asset on every call, even when the view is not a TextView
        // and the result goes unused.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/avenir_lt_std_roman.ttf");
        // Subclasses of TextView such as Button and EditText also match and get the font; any
        // other view is left unchanged.
        if(view instanceof TextView){
            ((TextView) view).setTypeface(typeface);
        }
    }


    // Hook for debug messages; does nothing by default
    public void logMessage(String message){
    }


    /**
     * Hides the support action bar so that the layout's own Toolbar, set up with setupToolbar,
     * takes its place.
     */
    public void setupActionBar(){
        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
    }

    /**
     * Call right after startActivity or finish so the next window transition uses these slide
     * animations.
     */
    protected void animateSlideFromRight(){
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
    protected void animateSlideFromLeft(){
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    // Intertitial ADS
    protected void showInterstitialAd() {

        // The isLoaded check keeps show from being called while the request is still pending or
        // after it has failed.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            logMessage("Interstitial Ads Displayed");
        }else {
            logMessage("Interstitial Ads Null");
        }
    }

    protected boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();

        // A null NetworkInfo means there is no active network; a connection that is still being
        // made already counts as available.
        return info != null && info.isConnectedOrConnecting();
    }

    public void hideSoftKeyboard(View view){
        // A null view is ignored; otherwise the keyboard tied to that view's window token is
        // hidden.
        if(view!=null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Functions for Lifecycle event for Ad
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the banner only after the activity itself has resumed, mirroring onPause, which
        // pauses it before super.
        if (adView != null){
            adView.resume();
        }
    }
    @Override
    protected void onPause() {
        if (adView != null){
            adView.pause();
        }
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // Destroy the ad.
        if (adView != null){
            // The banner is destroyed before super.onDestroy tears down the activity.
            adView.destroy();
        }
        super.onDestroy();
    }

    // Banner Ad View
    protected void loadBannerAd(){

        // Precondition: the current content view must contain llBannerAds and adView, so this must
        // run after setContentView.
        LinearLayoutCompat adLayout = findViewById(R.id.llBannerAds);
        adView = findViewById(R.id.adView);

        // Without a network no request is made, and the whole banner container is hidden so it
        // does not leave empty space.
        if (isNetworkAvailable(this)){
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener(){
                @Override
                public void onAdFailedToLoad(int i) {
                    if (adView != null){
                        AdRequest adRequest = new AdRequest.Builder().build();
                        // Any failure code triggers an immediate new request on the same AdView,
                        // and the error is then only logged.
                        adView.loadAd(adRequest);
                    }
                    switch (i) {
                        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                            logMessage("Something happened internally; for instance, an invalid response was received from the ad server.");
                            break;
                        case AdRequest.ERROR_CODE_INVALID_REQUEST:
                            logMessage("The ad request was invalid; for instance, the ad unit ID was incorrect.");
                            break;
                        case AdRequest.ERROR_CODE_NETWORK_ERROR:
                            logMessage("The ad request was unsuccessful due to network connectivity.");
                            break;
                        case AdRequest.ERROR_CODE_NO_FILL:
                            logMessage("The ad request was successful, but no ad was returned due to lack of ad inventory.");
                            break;
                    }
                }
            });
        }else {
            adLayout.setVisibility(View.GONE);
            logMessage("Internet connections not available failed to load banner ads");
        }
    }
}
