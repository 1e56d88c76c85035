/*
 * Stand-in for the AppLovin SDK's banner / MREC view (see com/applovin/sdk/AppLovinSdk.java): an empty
 * FrameLayout whose loadAd reports a blank ad on the main thread.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * Unlike AppLovin's view, this stub ignores the ad unit, format, extra parameters and refresh
 * calls, never calls the revenue listener, and its loads never fail.
 */
public class MaxAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, AppLovinSdk sdk, Activity activity) {
        this(adUnitId, MaxAdFormat.BANNER, sdk, activity);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, AppLovinSdk sdk, Activity activity) {
        super(activity);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoaded(new MaxAd() {
                });
            }
        });
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
