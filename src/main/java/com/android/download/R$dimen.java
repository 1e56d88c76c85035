/*
 * Eleven dimension resource IDs, 2131165390 to 2131165400 and rising by one per field, for lookups
 * such as Resources.getDimensionPixelSize.
 */
package com.android.download;

public final class R$dimen {
  public static final int mbridge_video_common_alertview_bg_padding = 2131165390;
  
  public static final int mbridge_video_common_alertview_button_height = 2131165391;
  
  public static final int mbridge_video_common_alertview_button_margintop = 2131165392;
  
  public static final int mbridge_video_common_alertview_button_radius = 2131165393;
  
  public static final int mbridge_video_common_alertview_button_textsize = 2131165394;
  
  public static final int mbridge_video_common_alertview_button_width = 2131165395;
  
  public static final int mbridge_video_common_alertview_content_margintop = 2131165396;
  
  public static final int mbridge_video_common_alertview_content_size = 2131165397;
  
  /**
   * The maxwidth and minwidth entries are separate IDs; any rule that the minimum stays below the
   * maximum lies in the resource values, not in these ints.
   */
  public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165398;
  
  public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165399;
  
  public static final int mbridge_video_common_alertview_title_size = 2131165400;
  
  /**
   * No instances: the private constructor keeps the class a holder of constants.
   */
  private R$dimen() {}
}
