/*
 * Wraps one AppLovin MAX interstitial ad held by a shared singleton, which is also the ad's load
 * and revenue listener. loadAd builds a fresh ad for the given activity and starts loading it.
 * showAd shows the ad only when the app-wide gate allows ads, the config enables them and the ad
 * reports ready. A failed load schedules another load of the same ad after an exponential delay, a
 * failed display reloads at once, and closing the ad destroys it, so the next ad comes from
 * another loadAd call.
 */
package com.android.download.googleads;

import android.app.Activity;
import android.os.Handler;

import com.android.download.StringFog;
import com.android.download.untils.Constants;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import eyy.EYY;

import java.util.concurrent.TimeUnit;

//max 返回广告
public class MaxBackInterstitial implements MaxAdListener, MaxAdRevenueListener{
    /**
     * Created eagerly when the class loads; getInstance returns this object.
     */
    private static MaxBackInterstitial instance = new MaxBackInterstitial();
    private MaxInterstitialAd interstitialAd;
    private boolean adShown = false;

    private AdLoadingDialog loadingDialog;

    // 加载广告
    public void loadAd(Activity activity) {
        try {
            if(EYY.appLovinSdk == null){
                return;
            }
            if( activity == null){
                return;
            }
            if( !EYY.config.ad ){
                return;
            }

            // Each call replaces the ad held in the field with a new one built for the given
            // activity, using the SDK instance from the shared app state.
            interstitialAd = new MaxInterstitialAd(StringFog.decrypt(new byte[]{}, new byte[]{}), EYY.appLovinSdk, activity);
            interstitialAd.setListener(this);
            interstitialAd.setRevenueListener(this);
            interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }

    // 销毁广告
    public void releaseAd() {
        if( !EYY.config.ad ){
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    // 重置已显示状态
    public void resetShown() {
        adShown = false;
    }
    public void showAd() {

        // Checked before the config flag, so the app-wide gate can block display even when ads are
        // enabled.
        if(!EYY.getInstance().canShowAd()){
            return;
        }

        if(EYY.config.ad){
            if(interstitialAd != null && interstitialAd.isReady()){
                interstitialAd.showAd();
                // The shared counter grows only when showAd was called on a ready ad.
                Constants.adShowCount++;
                adShown = true;
            }
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        retryCount = 0;// 广告加载成功，重置重试次数

    }
    private Handler handler = new Handler();// 重试逻辑
    private int retryCount;
    private int maxRetries = 3;// 最大重试次数
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The count is reset to zero in onAdLoaded, so this counts consecutive failures; after the
        // sixth in a row no further reload is scheduled.
        retryCount++;
        if (retryCount > 5) {
            return;
        }
        // The delay doubles per failure: 2 s after the first, then 4, 8, 16 and 32 s.
        long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The runnable reloads whichever ad the field holds when it runs, which may be
                    // a newer one created by a later loadAd call.
                    if (interstitialAd != null) {
                        interstitialAd.loadAd();
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }, delay);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        try {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        try {
            // Closes a loading dialog if one is still up when the ad appears; any error from
            // dismissing it is swallowed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Releases the ad once the user closes it; the next ad comes only from another loadAd
        // call.
        destroyAd();
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {

    }

    private void destroyAd() {
        if ( interstitialAd != null ) {
            interstitialAd.destroy();
        }
    }

    public static MaxBackInterstitial getInstance() {
        return instance;
    }
}
