/*
 * Four style and theme IDs, 2131952385 to 2131952388, for calls such as Activity.setTheme; the
 * private constructor prevents instances.
 */
package com.android.download;

public final class R$style {
  public static final int mbridge_common_activity_style = 2131952385;
  
  public static final int mbridge_reward_theme = 2131952386;
  
  public static final int mbridge_transparent_common_activity_style = 2131952387;
  
  public static final int mbridge_transparent_theme = 2131952388;
  
  private R$style() {}
}
