/*
 * Drives an app-open AppLovin MAX interstitial from a shared singleton that listens for its events
 * and can notify one registered listener when a load succeeds. loadAd creates and loads the ad,
 * and showAd shows it when the app-wide gate and config allow and the ad is ready. showWithLoading
 * first shows a loading dialog for 1.5 seconds and shows the ad when that dialog is dismissed.
 * Failed loads retry on the same ad after an exponential delay, a failed display reloads at once,
 * and closing the ad destroys it.
 */
package com.android.download.googleads;

import android.app.Activity;
import android.content.DialogInterface;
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

//开屏插页广告
public class MaxOpenInterstitial implements MaxAdListener, MaxAdRevenueListener{

    private static MaxOpenInterstitial instance = new MaxOpenInterstitial();
    private MaxInterstitialAd interstitialAd;
    private boolean adShown = false;
    private AdLoadingDialog loadingDialog;
    /**
     * Optional; set through setAdLoadedListener and called on every successful load, including
     * loads started by retries.
     */
    private AdLoadedListener adLoadedListener;
    private int maxRetries = 3;

    // 加载广告
    public void loadAd(Activity activity) {
        if(activity == null){
            return;
        }
        if( EYY.appLovinSdk == null ){
            return;
        }
        if( !EYY.config.ad ){
            return;
        }

        try {
            interstitialAd = new MaxInterstitialAd(StringFog.decrypt(new byte[]{}, new byte[]{}), EYY.appLovinSdk, activity);
            interstitialAd.setListener(this);
            interstitialAd.setRevenueListener(this);
            interstitialAd.loadAd();

        }catch ( Exception exception ) {

        }
    }

    /**
     * 展示广告
     */
    public void showAd() {

        if(!EYY.getInstance().canShowAd()){
            return;
        }

        if( !EYY.config.ad ){
            return;
        }

        if(interstitialAd != null && interstitialAd.isReady()){
            interstitialAd.showAd();
            Constants.adShowCount++;
            adShown = true;
        }
    }

    // 广告加载完成回调
    public interface AdLoadedListener {
        /**
         * 广告加载成功
         */
        void onAdLoaded();
    }

    private int retryCount;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the singleton.
     */
    private Handler handler = new Handler();

    @Override
    public void onAdLoaded(MaxAd ad) {
        retryCount = 0;// 广告加载成功，重置重试次数

        // 触发回调
        if (adLoadedListener != null) {
            // Lets a caller wait for a loaded ad before calling showAd or showWithLoading.
            adLoadedListener.onAdLoaded();
        }

    }

    private void reloadAd() {
        try {
            // Any exception from this call, including one thrown when no ad has been created yet,
            // is swallowed.
            interstitialAd.loadAd();
        } catch (Exception e) { }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        retryCount++;

        // Delays run 2, 4, 8, 16 and 32 s, then 64 s for every further failure until a load
        // succeeds.
        long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        handler.postDelayed(() -> reloadAd(), delay);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        try {
            interstitialAd.loadAd();
        } catch (Exception e) { }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {
        disposeAd();
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {

    }

    //带Loading显示广告
    public void showWithLoading(Activity activity) {
        if( !EYY.config.ad ){
            return;
        }

        // Nothing is shown, not even the dialog, unless an ad is already loaded.
        if (!isAdReady()) return;

        // 显示Loading对话框
        loadingDialog = new AdLoadingDialog(activity);
        // Showing the ad hangs on dismissal, so dismissing the dialog by any path, including the
        // timer, triggers showAd.
        loadingDialog.setOnDismissListener(dialog -> onLoadingDismissed(dialog));
        loadingDialog.show();

        // 1.5秒后关闭Loading，关闭时显示广告
        handler.postDelayed(() -> dismissLoadingDialog(), 1500);
    }

    private void onLoadingDismissed(DialogInterface dialog) {
        showAd();
    }

    public void destroyAd() {
        // Unlike disposeAd, this skips destruction when ads are disabled in the config.
        if( !EYY.config.ad ){
            return;
        }
        if( interstitialAd != null ){
            interstitialAd.destroy();
        }
    }

    private void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }catch (Throwable e){

        }
    }

    // 检查广告就绪状态
    public boolean isAdReady() {
        if(interstitialAd == null) return false;
        if( !EYY.config.ad ){
            return false;
        }

        return interstitialAd.isReady();
    }

    public static MaxOpenInterstitial getInstance() {
        return instance;
    }

    // 设置广告加载完成回调
    public void setAdLoadedListener(AdLoadedListener listener) {
        this.adLoadedListener = listener;
    }

    // 重置已显示状态
    public void resetShown() {
        adShown = false;
    }

    /**
     * 销毁广告
     */
    public void disposeAd() {
        if( interstitialAd != null ){
            interstitialAd.destroy();
        }
    }

}
