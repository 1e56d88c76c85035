/*
 * Two animation resource IDs, 2130771999 and 2130772000, as int constants; the private constructor
 * prevents instances.
 */
package com.android.download;

public final class R$anim {
  public static final int mbridge_reward_activity_open = 2130771999;
  
  public static final int mbridge_reward_activity_stay = 2130772000;
  
  private R$anim() {}
}
