/* Stand-in for the AppLovin SDK's revenue listener (see com/applovin/sdk/AppLovinSdk.java). */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
