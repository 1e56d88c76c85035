/* Stand-in for the AppLovin SDK's ad formats (see com/applovin/sdk/AppLovinSdk.java). */
package com.applovin.mediation;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50, 90);
    public static final MaxAdFormat MREC = new MaxAdFormat(250, 250);

    private final int phoneHeightDp;
    private final int tabletHeightDp;

    private MaxAdFormat(int phoneHeightDp, int tabletHeightDp) {
        this.phoneHeightDp = phoneHeightDp;
        this.tabletHeightDp = tabletHeightDp;
    }

    /** The size in dp for the screen's width: tablet height from 728 dp wide. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int widthDp = Math.round(metrics.widthPixels / metrics.density);
        return new AppLovinSdkUtils.Size(widthDp, widthDp >= 728 ? tabletHeightDp : phoneHeightDp);
    }
}
