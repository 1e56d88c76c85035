/*
 * Shows a download-triggered AppLovin MAX interstitial from a shared singleton that also listens
 * to the ad's load and display events. loadAd creates the ad and starts loading it. showAd checks
 * the app-wide gate, a random chance for repeat shows and a download-count frequency rule before
 * it shows a ready ad. After the ad closes or fails to display, it is reloaded on the same object,
 * and a failed load is retried after an exponential delay posted to the main thread. This way one
 * ad object can serve several downloads.
 */
package com.android.download.googleads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.download.StringFog;
import com.android.download.untils.Constants;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import eyy.EYY;

import java.util.Random;
import java.util.concurrent.TimeUnit;

//max 下载广告
public class MaxDownloadInterstitial implements MaxAdListener, MaxAdRevenueListener {
    private static MaxDownloadInterstitial instance = new MaxDownloadInterstitial();
    private MaxInterstitialAd interstitialAd;
    private boolean adShown = false;
    // 再次展示的随机概率为 1/showOdds
    private int showOdds = 2;

    public static MaxDownloadInterstitial getInstance() {
        return instance;
    }

    // 重置已显示状态
    public void resetShown() {
        adShown = false;
    }

    // 随机展示广告
    public void showAd() {

        if(!EYY.getInstance().canShowAd()){
            return;
        }

        final Random random = new Random();
        // With showOdds 2, rand is 0 or 1, so after the first show each later call passes this
        // check half the time.
        int rand = random.nextInt(showOdds);
        // 第一次必展示，后续随机
        if (adShown && rand != 0) {
            return;
        }

        // 频率控制
        if (EYY.config.dl_pop > 1) {
            long count = Constants.getDownloadCount();
            // With dl_pop 3, downloads 1, 4 and 7 leave remainder 1 and may show an ad, while
            // downloads 2, 3, 5 and 6 return here.
            if (count % EYY.config.dl_pop != 1L) {  //这里为指定第几次下载弹出
                return;
            }
        }

        // isAdReady also rechecks for a null ad and for the config flag.
        if (isAdReady()) {
            interstitialAd.showAd();
            Constants.adShowCount++;
            adShown = true;
        }
    }

    // 加载广告
    public void loadAd(Activity activity) {
        try {
            if(EYY.appLovinSdk == null){
                return;
            }
            if( activity == null){
                return;
            }
            if( !EYY.config.ad){
                return;
            }

            interstitialAd = new MaxInterstitialAd(StringFog.decrypt(new byte[]{}, new byte[]{}), EYY.appLovinSdk, activity);
            interstitialAd.setListener(this);
            interstitialAd.setRevenueListener(this);
            interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }

    // 销毁广告
    public void destroyAd() {
        if( !EYY.config.ad){
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    // 检查广告就绪状态
    public boolean isAdReady() {
        if (interstitialAd == null) {
            return false;
        }
        if(!EYY.config.ad){
            return false;
        }
        return interstitialAd.isReady();
    }

    private int retryCount;// 重试逻辑

    @Override
    public void onAdLoaded(MaxAd ad) {
        retryCount = 0;// 广告加载成功，重置重试次数
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reloading the same ad after it closes keeps an ad ready for the next download.
        try {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Bound to the main looper, so delayed reloads run on the UI thread whatever thread delivers
     * the failure.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onAdRevenuePaid(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // There is no upper limit; with the exponent capped at 6, delays go 2, 4, 8, 16 and 32 s,
        // then 64 s for every later failure until onAdLoaded resets the count.
        retryCount++;
        long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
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
}
