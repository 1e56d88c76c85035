/* Stand-in for the AppLovin SDK's error (see com/applovin/sdk/AppLovinSdk.java). */
package com.applovin.mediation;

public interface MaxError {
}
