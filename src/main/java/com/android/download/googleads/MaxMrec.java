/*
 * Controls one MREC ad view from AppLovin MAX through a singleton that also listens for its
 * events. loadMrec destroys the previous view, builds a new full-width view 250 dp tall, replaces
 * everything in the caller's container with it and starts loading. When the load succeeds,
 * onAdLoaded calls showAd to make the container and view visible and start auto-refresh. A click
 * on the ad hides both and stops refresh until showAd or loadMrec runs again.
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

//max MREC 广告
public class MaxMrec implements MaxAdViewAdListener, MaxAdRevenueListener{

    private static MaxMrec instance = new MaxMrec();
    private MaxAdView adView;
    private ViewGroup container;
    /**
     * Private, so the object returned by getInstance is the only instance.
     */
    private MaxMrec() {}

    public static MaxMrec getInstance() {
        return instance;
    }

    /**
     * 销毁
     */
    public void destroyAd() {
        // The field still holds the destroyed view; loadMrec replaces it right after calling this.
        if (adView != null) {
            adView.destroy();
        }
    }


    /**
     * 隐藏
     */
    public void hideAd() {
        if(adView == null) return;
        if(container == null) return;

        container.setVisibility( View.GONE );
        adView.setVisibility( View.GONE );
        adView.stopAutoRefresh();
    }

    /**
     * 加载
     */
    public void loadMrec(Activity activity, ViewGroup adContainer) {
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

        destroyAd();
        adView = new MaxAdView(StringFog.decrypt(new byte[]{}, new byte[]{}), MaxAdFormat.MREC, EYY.appLovinSdk, activity);
        adView.setListener(this);

        // A fixed 250 dp matches the standard MREC height and is converted to pixels for the
        // layout params.
        int height = AppLovinSdkUtils.dpToPx(activity, 250);
        adView.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, height ) );
        container = adContainer;
        // Every child is cleared, not only an earlier ad, so the container holds just this view.
        container.removeAllViews();
        container.addView(adView);

        try{
            // Load the ad
            adView.setRevenueListener(this);
            // Only the load call is guarded; an exception here leaves the view attached but not
            // loaded.
            adView.loadAd();
        }catch (Exception e){

        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        showAd();
    }

    /**
     * 展示
     */
    public void showAd() {
        if(adView == null) return;
        if(container == null) return;

        container.setVisibility( View.VISIBLE );
        adView.setVisibility( View.VISIBLE );
        adView.startAutoRefresh();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        // The space taken by the ad collapses as soon as the user clicks it.
        hideAd();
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
    public void onAdHidden(MaxAd ad) {

    }
}
