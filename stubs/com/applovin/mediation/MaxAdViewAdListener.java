/* Stand-in for the AppLovin SDK's ad view listener (see com/applovin/sdk/AppLovinSdk.java). */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
