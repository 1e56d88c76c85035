/* Stand-in for the AppLovin SDK's ad (see com/applovin/sdk/AppLovinSdk.java). */
package com.applovin.mediation;

public interface MaxAd {
}
