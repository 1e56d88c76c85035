/*
 * Gives 33 layout resource IDs, 2131558504 to 2131558536 and rising by one per field, for calls
 * such as LayoutInflater.inflate or Activity.setContentView; the class holds only constants.
 */
package com.android.download;

public final class R$layout {
  public static final int mbridge_bt_container = 2131558504;
  
  public static final int mbridge_cm_alertview = 2131558505;
  
  public static final int mbridge_cm_feedbackview = 2131558506;
  
  public static final int mbridge_interstitial_activity = 2131558507;
  
  public static final int mbridge_more_offer_activity = 2131558508;
  
  public static final int mbridge_nativex_fullbasescreen = 2131558509;
  
  public static final int mbridge_nativex_fullscreen_top = 2131558510;
  
  public static final int mbridge_nativex_mbmediaview = 2131558511;
  
  public static final int mbridge_nativex_playerview = 2131558512;
  
  public static final int mbridge_playercommon_player_view = 2131558513;
  
  /**
   * The template layout and its _transparent variant are separate layouts, 2131558514 and
   * 2131558515.
   */
  public static final int mbridge_reward_activity_video_templete = 2131558514;
  
  public static final int mbridge_reward_activity_video_templete_transparent = 2131558515;
  
  public static final int mbridge_reward_clickable_cta = 2131558516;
  
  /**
   * End card layouts come in landscape and portrait, each with a _v7 variant, giving four IDs from
   * 2131558517 to 2131558520; code choosing one by orientation must read the matching field.
   */
  public static final int mbridge_reward_end_card_layout_landscape = 2131558517;
  
  public static final int mbridge_reward_end_card_layout_landscape_v7 = 2131558518;
  
  public static final int mbridge_reward_end_card_layout_portrait = 2131558519;
  
  public static final int mbridge_reward_end_card_layout_portrait_v7 = 2131558520;
  
  public static final int mbridge_reward_end_card_more_offer_item = 2131558521;
  
  public static final int mbridge_reward_endcard_h5 = 2131558522;
  
  public static final int mbridge_reward_endcard_native_half_landscape = 2131558523;
  
  public static final int mbridge_reward_endcard_native_half_portrait = 2131558524;
  
  public static final int mbridge_reward_endcard_native_hor = 2131558525;
  
  public static final int mbridge_reward_endcard_native_land = 2131558526;
  
  public static final int mbridge_reward_endcard_vast = 2131558527;
  
  /**
   * mbridge_reward_layer_floor has variants _302, _802 and _bottom with their own IDs, 2131558528
   * to 2131558531; the digits in those names are part of the names, not of these values.
   */
  public static final int mbridge_reward_layer_floor = 2131558528;
  
  public static final int mbridge_reward_layer_floor_302 = 2131558529;
  
  public static final int mbridge_reward_layer_floor_802 = 2131558530;
  
  public static final int mbridge_reward_layer_floor_bottom = 2131558531;
  
  public static final int mbridge_reward_videoend_cover = 2131558532;
  
  public static final int mbridge_reward_videoview_item = 2131558533;
  
  public static final int mbridge_reward_view_tag_item = 2131558534;
  
  /**
   * The choice_one layout has landscape and portrait IDs, 2131558535 and 2131558536, the last two
   * in the class.
   */
  public static final int mbridge_same_choice_one_layout_landscape = 2131558535;
  
  public static final int mbridge_same_choice_one_layout_portrait = 2131558536;
  
  /**
   * Private; blocks instantiation from outside.
   */
  private R$layout() {}
}
