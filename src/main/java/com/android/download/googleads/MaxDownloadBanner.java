/*
 * Manages one adaptive AppLovin MAX banner inside a caller-supplied container, through a shared
 * singleton that is also the banner's listener. loadBanner tears down any earlier banner, builds a
 * new full-width view sized to the adaptive banner height, adds it to the container and starts a
 * load. When the load succeeds, onAdLoaded calls showBanner, which makes the container and banner
 * visible and starts auto-refresh. hideBanner hides only the banner view and stops refresh.
 */
package com.android.download.googleads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.download.StringFog;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import eyy.EYY;

//max 下载 广告
public class MaxDownloadBanner implements MaxAdViewAdListener, MaxAdRevenueListener {

    private static MaxDownloadBanner instance = new MaxDownloadBanner();
    private MaxAdView adView;
    private ViewGroup container;


    /**
     * 加载
     */
    public void loadBanner(Activity activity, ViewGroup adContainer) {
        if(activity == null){
            return;
        }
        if( adContainer == null ){
            return;
        }
        if(EYY.appLovinSdk == null){
            return;
        }
        if(!EYY.config.ad){
            return;
        }

        try{
            // The previous banner is destroyed and detached first, so repeated calls do not stack
            // banners in the previous container.
            if (adView != null) {
                adView.destroy();
                if (container != null) {
                    container.removeView(adView);
                }
            }
            adView = new MaxAdView(StringFog.decrypt(new byte[]{}, new byte[]{}), EYY.appLovinSdk, activity);
            adView.setListener(this);

            // The adaptive height is given in dp for the current screen and is converted to pixels
            // for the layout params.
            int height = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());

            adView.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, height ) );
            adView.setExtraParameter(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            adContainer.addView(adView);

            // Remembered so the next load can remove this view and showBanner can reveal the
            // container.
            container = adContainer;

            //广告收益回调
            adView.setRevenueListener( this );
            // Nothing is returned here; success arrives later through onAdLoaded, which reveals
            // the banner.
            adView.loadAd();
        }catch (Exception e){
        }

    }

    /**
     * 展示
     */
    public void showBanner() {
        // Does nothing until loadBanner has stored both the container and the view.
        if(container == null) return;
        if(adView == null) return;
        if(!EYY.config.ad){
            return;
        }
        container.setVisibility( View.VISIBLE );
        adView.setVisibility( View.VISIBLE );
        adView.startAutoRefresh();
    }

    /**
     * 隐藏
     */
    public void hideBanner() {
        if(adView == null) return;
        if(!EYY.config.ad){
            return;
        }
        // Only the banner view is hidden; the container's visibility is left unchanged.
        adView.setVisibility( View.GONE );
        adView.stopAutoRefresh();
    }

    public static MaxDownloadBanner getInstance() {
        return instance;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        showBanner();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
