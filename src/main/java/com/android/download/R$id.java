/*
 * Provides 130 view ID constants of the kind that layout android:id attributes define and
 * View.findViewById takes. Values rise by one per field, from 2131362071 to 2131362200, so each
 * name has its own ID. Nothing here runs; the class only groups the numbers, and its private
 * constructor stops instances.
 */
package com.android.download;

/**
 * Each field is a compile-time constant, so any class that reads one holds a copy of the number;
 * changing a value here does not update those copies until they are recompiled.
 */
public final class R$id {
  /**
   * First ID; a field's value equals 2131362071 plus its position in the list, e.g.
   * mbridge_bottom_iv, fourth, is 2131362074.
   */
  public static final int mbridge_bottom_finger_bg = 2131362071;
  
  public static final int mbridge_bottom_icon_iv = 2131362072;
  
  public static final int mbridge_bottom_item_rl = 2131362073;
  
  /**
   * The bottom set, finger_bg, icon_iv, item_rl, iv, play_bg, ration and title_tv, is matched by a
   * top set with the same suffixes in the same order, each pair 89 apart, e.g. mbridge_bottom_iv
   * 2131362074 and mbridge_top_iv 2131362163.
   */
  public static final int mbridge_bottom_iv = 2131362074;
  
  public static final int mbridge_bottom_play_bg = 2131362075;
  
  public static final int mbridge_bottom_ration = 2131362076;
  
  public static final int mbridge_bottom_title_tv = 2131362077;
  
  /**
   * R$layout also has a field named mbridge_bt_container, valued 2131558504, while this view ID is
   * 2131362078; the names match but the numbers differ, so the class prefix decides which is
   * meant.
   */
  public static final int mbridge_bt_container = 2131362078;
  
  public static final int mbridge_bt_container_root = 2131362079;
  
  public static final int mbridge_center_view = 2131362080;
  
  public static final int mbridge_choice_frl = 2131362081;
  
  public static final int mbridge_choice_one_countdown_tv = 2131362082;
  
  public static final int mbridge_cloud_view = 2131362083;
  
  public static final int mbridge_cta_layout = 2131362084;
  
  public static final int mbridge_ec_layout_center = 2131362085;
  
  public static final int mbridge_ec_layout_top = 2131362086;
  
  public static final int mbridge_full_animation_content = 2131362087;
  
  public static final int mbridge_full_animation_player = 2131362088;
  
  /**
   * The close control has two IDs, mbridge_full_iv_close at 2131362089 and mbridge_full_rl_close
   * at 2131362092; findViewById with one finds only the view carrying that exact ID.
   */
  public static final int mbridge_full_iv_close = 2131362089;
  
  public static final int mbridge_full_pb_loading = 2131362090;
  
  public static final int mbridge_full_player_parent = 2131362091;
  
  public static final int mbridge_full_rl_close = 2131362092;
  
  public static final int mbridge_full_rl_playcontainer = 2131362093;
  
  public static final int mbridge_full_tv_display_content = 2131362094;
  
  public static final int mbridge_full_tv_display_description = 2131362095;
  
  public static final int mbridge_full_tv_display_icon = 2131362096;
  
  public static final int mbridge_full_tv_display_title = 2131362097;
  
  public static final int mbridge_full_tv_feeds_star = 2131362098;
  
  public static final int mbridge_full_tv_install = 2131362099;
  
  public static final int mbridge_interstitial_iv_close = 2131362100;
  
  public static final int mbridge_interstitial_pb = 2131362101;
  
  public static final int mbridge_interstitial_wv = 2131362102;
  
  public static final int mbridge_iv_adbanner = 2131362103;
  
  public static final int mbridge_iv_adbanner_bg = 2131362104;
  
  public static final int mbridge_iv_appicon = 2131362105;
  
  /**
   * mbridge_iv_close, 2131362106, is distinct from every other close ID in this class, such as
   * mbridge_interstitial_iv_close and mbridge_vec_iv_close.
   */
  public static final int mbridge_iv_close = 2131362106;
  
  public static final int mbridge_iv_flag = 2131362107;
  
  public static final int mbridge_iv_icon = 2131362108;
  
  public static final int mbridge_iv_iconbg = 2131362109;
  
  public static final int mbridge_iv_link = 2131362110;
  
  public static final int mbridge_iv_logo = 2131362111;
  
  public static final int mbridge_iv_pause = 2131362112;
  
  public static final int mbridge_iv_play = 2131362113;
  
  public static final int mbridge_iv_playend_pic = 2131362114;
  
  public static final int mbridge_iv_sound = 2131362115;
  
  public static final int mbridge_iv_sound_animation = 2131362116;
  
  public static final int mbridge_iv_vastclose = 2131362117;
  
  public static final int mbridge_iv_vastok = 2131362118;
  
  public static final int mbridge_layout_bottomLayout = 2131362119;
  
  /**
   * mbridge_ll_loading and mbridge_playercommon_ll_loading are separate IDs, 2131362120 and
   * 2131362132, so a lookup for one never matches a view tagged with the other.
   */
  public static final int mbridge_ll_loading = 2131362120;
  
  public static final int mbridge_ll_playerview_container = 2131362121;
  
  public static final int mbridge_more_offer_fl = 2131362122;
  
  public static final int mbridge_more_offer_ll_item = 2131362123;
  
  public static final int mbridge_my_big_img = 2131362124;
  
  public static final int mbridge_native_ec_controller = 2131362125;
  
  public static final int mbridge_native_ec_layout = 2131362126;
  
  public static final int mbridge_native_endcard_feed_btn = 2131362127;
  
  public static final int mbridge_native_pb = 2131362128;
  
  public static final int mbridge_native_rl_root = 2131362129;
  
  public static final int mbridge_nativex_webview_layout = 2131362130;
  
  public static final int mbridge_nativex_webview_layout_webview = 2131362131;
  
  public static final int mbridge_playercommon_ll_loading = 2131362132;
  
  public static final int mbridge_playercommon_ll_sur_container = 2131362133;
  
  public static final int mbridge_playercommon_rl_root = 2131362134;
  
  /**
   * mbridge_progress, 2131362135, differs from mbridge_video_progress_bar, 2131362191, and from
   * the drawable mbridge_cm_progress; IDs from different R$ classes cannot stand in for each
   * other.
   */
  public static final int mbridge_progress = 2131362135;
  
  public static final int mbridge_reward_choice_one_like_iv = 2131362136;
  
  public static final int mbridge_reward_click_tv = 2131362137;
  
  public static final int mbridge_reward_desc_tv = 2131362138;
  
  public static final int mbridge_reward_end_card_item_iv = 2131362139;
  
  public static final int mbridge_reward_end_card_item_title_tv = 2131362140;
  
  public static final int mbridge_reward_end_card_like_tv = 2131362141;
  
  public static final int mbridge_reward_end_card_list_rlv = 2131362142;
  
  public static final int mbridge_reward_end_card_more_offer_rl = 2131362143;
  
  public static final int mbridge_reward_end_card_offer_title_rl = 2131362144;
  
  public static final int mbridge_reward_icon_riv = 2131362145;
  
  public static final int mbridge_reward_logo_iv = 2131362146;
  
  public static final int mbridge_reward_stars_mllv = 2131362147;
  
  public static final int mbridge_reward_title_tv = 2131362148;
  
  public static final int mbridge_rl_content = 2131362149;
  
  public static final int mbridge_rl_mediaview_root = 2131362150;
  
  public static final int mbridge_rl_playing_close = 2131362151;
  
  public static final int mbridge_sound_switch = 2131362152;
  
  public static final int mbridge_sv_starlevel = 2131362153;
  
  public static final int mbridge_tag_icon = 2131362154;
  
  public static final int mbridge_tag_title = 2131362155;
  
  public static final int mbridge_temp_container = 2131362156;
  
  /**
   * mbridge_textureview, 2131362157, is a plain int like the others; the view type it marks is set
   * in layout resources, not here.
   */
  public static final int mbridge_textureview = 2131362157;
  
  public static final int mbridge_title_layout = 2131362158;
  
  public static final int mbridge_top_control = 2131362159;
  
  public static final int mbridge_top_finger_bg = 2131362160;
  
  public static final int mbridge_top_icon_iv = 2131362161;
  
  public static final int mbridge_top_item_rl = 2131362162;
  
  public static final int mbridge_top_iv = 2131362163;
  
  public static final int mbridge_top_play_bg = 2131362164;
  
  public static final int mbridge_top_ration = 2131362165;
  
  public static final int mbridge_top_title_tv = 2131362166;
  
  public static final int mbridge_tv_appdesc = 2131362167;
  
  public static final int mbridge_tv_apptitle = 2131362168;
  
  public static final int mbridge_tv_count = 2131362169;
  
  public static final int mbridge_tv_cta = 2131362170;
  
  public static final int mbridge_tv_desc = 2131362171;
  
  public static final int mbridge_tv_install = 2131362172;
  
  public static final int mbridge_tv_number = 2131362173;
  
  public static final int mbridge_tv_number_layout = 2131362174;
  
  public static final int mbridge_tv_title = 2131362175;
  
  public static final int mbridge_tv_vasttag = 2131362176;
  
  public static final int mbridge_tv_vasttitle = 2131362177;
  
  public static final int mbridge_vec_btn = 2131362178;
  
  public static final int mbridge_vec_iv_close = 2131362179;
  
  public static final int mbridge_vec_iv_icon = 2131362180;
  
  public static final int mbridge_vec_tv_desc = 2131362181;
  
  public static final int mbridge_vec_tv_title = 2131362182;
  
  /**
   * mbridge_vfpv and mbridge_vfpv_fl, 2131362183 and 2131362184, are two distinct IDs despite the
   * shared stem.
   */
  public static final int mbridge_vfpv = 2131362183;
  
  public static final int mbridge_vfpv_fl = 2131362184;
  
  /**
   * The alert view's cancel_button, confirm_button, contentview, contentview_scrollview, line and
   * titleview IDs run 2131362185 to 2131362190, and the contentview and its scrollview entry have
   * separate IDs, so a lookup of one never returns the other.
   */
  public static final int mbridge_video_common_alertview_cancel_button = 2131362185;
  
  public static final int mbridge_video_common_alertview_confirm_button = 2131362186;
  
  public static final int mbridge_video_common_alertview_contentview = 2131362187;
  
  public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362188;
  
  public static final int mbridge_video_common_alertview_line = 2131362189;
  
  public static final int mbridge_video_common_alertview_titleview = 2131362190;
  
  public static final int mbridge_video_progress_bar = 2131362191;
  
  /**
   * The templete container, progressbar, videoview and webview_parent IDs take 2131362192 to
   * 2131362195; code must use these exact field names as spelled.
   */
  public static final int mbridge_video_templete_container = 2131362192;
  
  public static final int mbridge_video_templete_progressbar = 2131362193;
  
  public static final int mbridge_video_templete_videoview = 2131362194;
  
  public static final int mbridge_video_templete_webview_parent = 2131362195;
  
  public static final int mbridge_videoview_bg = 2131362196;
  
  public static final int mbridge_view_cover = 2131362197;
  
  public static final int mbridge_viewgroup_ctaroot = 2131362198;
  
  /**
   * The last two IDs; mbridge_windwv_content_rl, 2131362200, is the highest in the class.
   */
  public static final int mbridge_windwv_close = 2131362199;
  
  public static final int mbridge_windwv_content_rl = 2131362200;
  
  /**
   * Private constructor: the class is a namespace for constants and gets no instance from outside.
   */
  private R$id() {}
}
