/*
 * Stand-in for the AppLovin SDK's interstitial (see com/applovin/sdk/AppLovinSdk.java): loadAd reports
 * a blank ad on the main thread, which is ready until shown; showAd reports it displayed, then hidden.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd loadedAd;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here, so unlike the real SDK no ad revenue is ever reported.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void loadAd() {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            loadedAd = new MaxAd() {
            };
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null && !destroyed;
    }

    public void showAd() {
        if (!isReady()) {
            return;
        }
        MaxAd ad = loadedAd;
        loadedAd = null;
        if (listener != null) {
            // The real SDK reports an interstitial hidden only when the user closes it; here
            // hidden follows displayed at once.
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        }
    }

    public void destroy() {
        destroyed = true;
        loadedAd = null;
    }
}
