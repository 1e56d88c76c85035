/*
 * Lists 116 drawable resource IDs as int constants for lookups such as Resources.getDrawable or
 * ImageView.setImageResource. Values rise by one per field, from 2131231062 for the first to
 * 2131231177 for the last, so no two names share an ID. The class has no behaviour and no
 * instances, and code picks a drawable by reading one field.
 */
package com.android.download;

/**
 * Fields are constant variables, so readers get the numbers inlined at compile time; renumbering
 * here without rebuilding every reader leaves them holding stale IDs that may now name a different
 * drawable.
 */
public final class R$drawable {
  /**
   * Lowest value in the class; each later field is this plus its position in the list, e.g.
   * mbridge_cm_alertview_bg, third, is 2131231062 + 2 = 2131231064.
   */
  public static final int mbridge_banner_close = 2131231062;
  
  public static final int mbridge_bottom_media_control = 2131231063;
  
  public static final int mbridge_cm_alertview_bg = 2131231064;
  
  /**
   * The cancel and confirm backgrounds each come as three IDs, plain, _nor and _pressed; they are
   * unrelated ints here, so code must pick the right one itself.
   */
  public static final int mbridge_cm_alertview_cancel_bg = 2131231065;
  
  public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231066;
  
  public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231067;
  
  public static final int mbridge_cm_alertview_confirm_bg = 2131231068;
  
  public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231069;
  
  public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231070;
  
  /**
   * Backward, forward, exits and refresh each have a plain, _nor and _selected ID, with backward
   * and forward adding _disabled; e.g. mbridge_cm_backward through mbridge_cm_backward_selected
   * span 2131231071 to 2131231074.
   */
  public static final int mbridge_cm_backward = 2131231071;
  
  public static final int mbridge_cm_backward_disabled = 2131231072;
  
  public static final int mbridge_cm_backward_nor = 2131231073;
  
  public static final int mbridge_cm_backward_selected = 2131231074;
  
  public static final int mbridge_cm_circle_50black = 2131231075;
  
  public static final int mbridge_cm_end_animation = 2131231076;
  
  public static final int mbridge_cm_exits = 2131231077;
  
  public static final int mbridge_cm_exits_nor = 2131231078;
  
  public static final int mbridge_cm_exits_selected = 2131231079;
  
  public static final int mbridge_cm_feedback_btn_bg = 2131231080;
  
  public static final int mbridge_cm_feedback_choice_btn_bg = 2131231081;
  
  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231082;
  
  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231083;
  
  public static final int mbridge_cm_feedback_dialog_view_bg = 2131231084;
  
  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231085;
  
  public static final int mbridge_cm_forward = 2131231086;
  
  public static final int mbridge_cm_forward_disabled = 2131231087;
  
  public static final int mbridge_cm_forward_nor = 2131231088;
  
  public static final int mbridge_cm_forward_selected = 2131231089;
  
  public static final int mbridge_cm_head = 2131231090;
  
  public static final int mbridge_cm_highlight = 2131231091;
  
  public static final int mbridge_cm_progress = 2131231092;
  
  public static final int mbridge_cm_progress_drawable = 2131231093;
  
  public static final int mbridge_cm_progress_icon = 2131231094;
  
  public static final int mbridge_cm_refresh = 2131231095;
  
  public static final int mbridge_cm_refresh_nor = 2131231096;
  
  public static final int mbridge_cm_refresh_selected = 2131231097;
  
  public static final int mbridge_cm_tail = 2131231098;
  
  public static final int mbridge_demo_star_nor = 2131231099;
  
  public static final int mbridge_demo_star_sel = 2131231100;
  
  /**
   * The star_sel and star_nor IDs sit side by side at 2131231101 and 2131231102; readers use these
   * exact field names, spelling included, and renaming either breaks every reader at compile time.
   */
  public static final int mbridge_download_message_dialog_star_sel = 2131231101;
  
  public static final int mbridge_download_message_dilaog_star_nor = 2131231102;
  
  public static final int mbridge_finger_media_control = 2131231103;
  
  public static final int mbridge_icon_play_bg = 2131231104;
  
  public static final int mbridge_interstitial_close = 2131231105;
  
  public static final int mbridge_interstitial_over = 2131231106;
  
  public static final int mbridge_native_bg_loading_camera = 2131231107;
  
  public static final int mbridge_nativex_close = 2131231108;
  
  /**
   * Call-to-action backgrounds come in land and por orientations, each with _nor and _pre states,
   * giving four IDs from 2131231109 to 2131231112.
   */
  public static final int mbridge_nativex_cta_land_nor = 2131231109;
  
  public static final int mbridge_nativex_cta_land_pre = 2131231110;
  
  public static final int mbridge_nativex_cta_por_nor = 2131231111;
  
  public static final int mbridge_nativex_cta_por_pre = 2131231112;
  
  public static final int mbridge_nativex_full_land_close = 2131231113;
  
  public static final int mbridge_nativex_full_protial_close = 2131231114;
  
  public static final int mbridge_nativex_fullview_background = 2131231115;
  
  public static final int mbridge_nativex_pause = 2131231116;
  
  public static final int mbridge_nativex_play = 2131231117;
  
  public static final int mbridge_nativex_play_bg = 2131231118;
  
  public static final int mbridge_nativex_play_progress = 2131231119;
  
  /**
   * Frames sound1 to sound8 hold 2131231120 to 2131231127 in step; code that reaches frame k by
   * adding k - 1 to sound1 depends on that step, while reading each field by name does not.
   */
  public static final int mbridge_nativex_sound1 = 2131231120;
  
  public static final int mbridge_nativex_sound2 = 2131231121;
  
  public static final int mbridge_nativex_sound3 = 2131231122;
  
  public static final int mbridge_nativex_sound4 = 2131231123;
  
  public static final int mbridge_nativex_sound5 = 2131231124;
  
  public static final int mbridge_nativex_sound6 = 2131231125;
  
  public static final int mbridge_nativex_sound7 = 2131231126;
  
  public static final int mbridge_nativex_sound8 = 2131231127;
  
  public static final int mbridge_nativex_sound_animation = 2131231128;
  
  /**
   * R$color has a field with the same name, valued 2131099870, while this drawable one is
   * 2131231129, so the class qualifier decides which resource type is meant.
   */
  public static final int mbridge_nativex_sound_bg = 2131231129;
  
  public static final int mbridge_nativex_sound_close = 2131231130;
  
  public static final int mbridge_nativex_sound_open = 2131231131;
  
  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231132;
  
  public static final int mbridge_reward_close = 2131231133;
  
  public static final int mbridge_reward_close_ec = 2131231134;
  
  public static final int mbridge_reward_end_close_shape_oval = 2131231135;
  
  public static final int mbridge_reward_end_land_shape = 2131231136;
  
  public static final int mbridge_reward_end_pager_logo = 2131231137;
  
  public static final int mbridge_reward_end_shape_oval = 2131231138;
  
  /**
   * mbridge_reward_flag_cn and mbridge_reward_flag_en are the only flag IDs here, 2131231139 and
   * 2131231140.
   */
  public static final int mbridge_reward_flag_cn = 2131231139;
  
  public static final int mbridge_reward_flag_en = 2131231140;
  
  public static final int mbridge_reward_notice = 2131231141;
  
  public static final int mbridge_reward_shape_choice = 2131231142;
  
  public static final int mbridge_reward_shape_choice_rl = 2131231143;
  
  public static final int mbridge_reward_shape_end_pager = 2131231144;
  
  public static final int mbridge_reward_shape_mf_selector = 2131231145;
  
  public static final int mbridge_reward_shape_mof_like_normal = 2131231146;
  
  public static final int mbridge_reward_shape_mof_like_pressed = 2131231147;
  
  public static final int mbridge_reward_shape_progress = 2131231148;
  
  public static final int mbridge_reward_shape_videoend_buttonbg = 2131231149;
  
  /**
   * Sound open and close images exist twice, under the nativex and reward prefixes, with different
   * IDs, e.g. 2131231131 against 2131231151 for open, so the two pairs are separate resources.
   */
  public static final int mbridge_reward_sound_close = 2131231150;
  
  public static final int mbridge_reward_sound_open = 2131231151;
  
  /**
   * Per-language title images come as _land and _por pairs, except mbridge_reward_two_title_zh and
   * mbridge_reward_two_title_zh_trad, which have one ID each; choosing by orientation must allow
   * for those two.
   */
  public static final int mbridge_reward_two_title_arabia_land = 2131231152;
  
  public static final int mbridge_reward_two_title_arabia_por = 2131231153;
  
  public static final int mbridge_reward_two_title_en_land = 2131231154;
  
  public static final int mbridge_reward_two_title_en_por = 2131231155;
  
  public static final int mbridge_reward_two_title_france_land = 2131231156;
  
  public static final int mbridge_reward_two_title_france_por = 2131231157;
  
  public static final int mbridge_reward_two_title_germany_land = 2131231158;
  
  public static final int mbridge_reward_two_title_germany_por = 2131231159;
  
  public static final int mbridge_reward_two_title_japan_land = 2131231160;
  
  public static final int mbridge_reward_two_title_japan_por = 2131231161;
  
  public static final int mbridge_reward_two_title_korea_land = 2131231162;
  
  public static final int mbridge_reward_two_title_korea_por = 2131231163;
  
  public static final int mbridge_reward_two_title_russian_land = 2131231164;
  
  public static final int mbridge_reward_two_title_russian_por = 2131231165;
  
  public static final int mbridge_reward_two_title_zh = 2131231166;
  
  public static final int mbridge_reward_two_title_zh_trad = 2131231167;
  
  public static final int mbridge_reward_user = 2131231168;
  
  public static final int mbridge_reward_vast_end_close = 2131231169;
  
  public static final int mbridge_reward_vast_end_ok = 2131231170;
  
  public static final int mbridge_reward_video_progressbar_bg = 2131231171;
  
  public static final int mbridge_reward_video_time_count_num_bg = 2131231172;
  
  public static final int mbridge_shape_btn = 2131231173;
  
  public static final int mbridge_shape_line = 2131231174;
  
  /**
   * Full, full-while and half star IDs take 2131231175 to 2131231177, and the last is the highest
   * value in this class.
   */
  public static final int mbridge_video_common_full_star = 2131231175;
  
  public static final int mbridge_video_common_full_while_star = 2131231176;
  
  public static final int mbridge_video_common_half_star = 2131231177;
  
  /**
   * Private, so nothing outside can create an instance of this constant holder.
   */
  private R$drawable() {}
}
