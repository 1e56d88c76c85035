/*
 * Holds 16 string resource IDs, 2131886220 to 2131886235 and rising by one per field, for text
 * lookups such as Context.getString; the text itself lives in string resources.
 */
package com.android.download;

public final class R$string {
  public static final int mbridge_cm_feedback_btn_text = 2131886220;
  
  public static final int mbridge_cm_feedback_dialog_close_close = 2131886221;
  
  public static final int mbridge_cm_feedback_dialog_close_submit = 2131886222;
  
  /**
   * The feedback dialog reasons are separate IDs, content_balck_screen, content_cnr, content_other
   * and content_stuck, 2131886223 to 2131886226; the field names are used exactly as spelled.
   */
  public static final int mbridge_cm_feedback_dialog_content_balck_screen = 2131886223;
  
  public static final int mbridge_cm_feedback_dialog_content_cnr = 2131886224;
  
  public static final int mbridge_cm_feedback_dialog_content_other = 2131886225;
  
  public static final int mbridge_cm_feedback_dialog_content_stuck = 2131886226;
  
  public static final int mbridge_cm_feedback_dialog_title = 2131886227;
  
  public static final int mbridge_reward_appdesc = 2131886228;
  
  public static final int mbridge_reward_apptitle = 2131886229;
  
  public static final int mbridge_reward_clickable_cta_btntext = 2131886230;
  
  public static final int mbridge_reward_endcard_ad = 2131886231;
  
  public static final int mbridge_reward_endcard_vast_notice = 2131886232;
  
  public static final int mbridge_reward_install = 2131886233;
  
  /**
   * reward_time_complete and reward_time_left are 2131886234 and 2131886235, the last two IDs.
   */
  public static final int mbridge_reward_video_view_reward_time_complete = 2131886234;
  
  public static final int mbridge_reward_video_view_reward_time_left = 2131886235;
  
  private R$string() {}
}
