package net.jp.sorairo.jrvs;

public final class R {
  public static final class attr {
    public static final int adSize=0x7f01000a;
    public static final int adSizes=0x7f01000b;
    public static final int adUnitId=0x7f01000c;
    public static final int buttonSize=0x7f010007;
    public static final int cardBackgroundColor=0x7f010017;
    public static final int cardCornerRadius=0x7f010018;
    public static final int cardElevation=0x7f010019;
    public static final int cardMaxElevation=0x7f01001a;
    public static final int cardPreventCornerOverlap=0x7f01001c;
    public static final int cardUseCompatPadding=0x7f01001b;
    public static final int contentPadding=0x7f01001d;
    public static final int contentPaddingBottom=0x7f010021;
    public static final int contentPaddingLeft=0x7f01001e;
    public static final int contentPaddingRight=0x7f01001f;
    public static final int contentPaddingTop=0x7f010020;
    public static final int circleCrop=0x7f010006;
    public static final int colorScheme=0x7f010008;
    public static final int imageAspectRatio=0x7f010005;
    public static final int imageAspectRatioAdjust=0x7f010004;
    public static final int layoutManager=0x7f010000;
    public static final int layout_aspectRatio=0x7f010016;
    public static final int layout_heightPercent=0x7f01000e;
    public static final int layout_marginBottomPercent=0x7f010013;
    public static final int layout_marginEndPercent=0x7f010015;
    public static final int layout_marginLeftPercent=0x7f010010;
    public static final int layout_marginPercent=0x7f01000f;
    public static final int layout_marginRightPercent=0x7f010012;
    public static final int layout_marginStartPercent=0x7f010014;
    public static final int layout_marginTopPercent=0x7f010011;
    public static final int layout_widthPercent=0x7f01000d;
    public static final int reverseLayout=0x7f010002;
    public static final int scopeUris=0x7f010009;
    public static final int spanCount=0x7f010001;
    public static final int stackFromEnd=0x7f010003;
  }
  public static final class id {
    public static final int adjust_height=0x7f060009;
    public static final int adjust_width=0x7f06000a;
    public static final int auto=0x7f06000f;
    public static final int dark=0x7f060010;
    public static final int icon_only=0x7f06000c;
    public static final int item_touch_helper_previous_elevation=0x7f060000;
    public static final int light=0x7f060011;
    public static final int nend_full_board_ad_action_button=0x7f060001;
    public static final int nend_full_board_ad_card=0x7f060002;
    public static final int nend_full_board_ad_close_button=0x7f060003;
    public static final int nend_full_board_ad_content=0x7f060004;
    public static final int nend_full_board_ad_image=0x7f060005;
    public static final int nend_full_board_ad_information_button=0x7f060006;
    public static final int nend_full_board_ad_logo=0x7f060007;
    public static final int nend_full_board_ad_promotion=0x7f060008;
    public static final int none=0x7f06000b;
    public static final int standard=0x7f06000d;
    public static final int wide=0x7f06000e;
  }
  public static final class dimen {
    public static final int activity_horizontal_margin=0x7f05000b;
    public static final int activity_vertical_margin=0x7f05000c;
    public static final int cardview_compat_inset_shadow=0x7f05000e;
    public static final int cardview_default_elevation=0x7f05000f;
    public static final int cardview_default_radius=0x7f050010;
    public static final int fab_margin=0x7f05000d;
    public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f050000;
    public static final int item_touch_helper_swipe_escape_max_velocity=0x7f050001;
    public static final int item_touch_helper_swipe_escape_velocity=0x7f050002;
    public static final int nend_full_board_ad_close_button_margin=0x7f050007;
    public static final int nend_full_board_ad_information_offset=0x7f050008;
    public static final int nend_full_board_ad_logo_margin=0x7f050005;
    public static final int nend_full_board_ad_logo_size=0x7f050006;
    public static final int nend_full_board_ad_promotion_text_size=0x7f050003;
    public static final int nend_full_board_ad_text_size=0x7f050004;
    public static final int nend_video_ad_overlay_content_size=0x7f050009;
    public static final int nend_video_ad_overlay_elements_margin=0x7f05000a;
  }
  public static final class drawable {
    public static final int app_icon=0x7f020000;
    public static final int common_full_open_on_phone=0x7f020001;
    public static final int common_google_signin_btn_icon_dark=0x7f020002;
    public static final int common_google_signin_btn_icon_dark_focused=0x7f020003;
    public static final int common_google_signin_btn_icon_dark_normal=0x7f020004;
    public static final int common_google_signin_btn_icon_dark_normal_background=0x7f020005;
    public static final int common_google_signin_btn_icon_disabled=0x7f020006;
    public static final int common_google_signin_btn_icon_light=0x7f020007;
    public static final int common_google_signin_btn_icon_light_focused=0x7f020008;
    public static final int common_google_signin_btn_icon_light_normal=0x7f020009;
    public static final int common_google_signin_btn_icon_light_normal_background=0x7f02000a;
    public static final int common_google_signin_btn_text_dark=0x7f02000b;
    public static final int common_google_signin_btn_text_dark_focused=0x7f02000c;
    public static final int common_google_signin_btn_text_dark_normal=0x7f02000d;
    public static final int common_google_signin_btn_text_dark_normal_background=0x7f02000e;
    public static final int common_google_signin_btn_text_disabled=0x7f02000f;
    public static final int common_google_signin_btn_text_light=0x7f020010;
    public static final int common_google_signin_btn_text_light_focused=0x7f020011;
    public static final int common_google_signin_btn_text_light_normal=0x7f020012;
    public static final int common_google_signin_btn_text_light_normal_background=0x7f020013;
    public static final int googleg_disabled_color_18=0x7f020014;
    public static final int googleg_standard_color_18=0x7f020015;
    public static final int nend_ad_full_board_action_button=0x7f020016;
    public static final int nend_ad_full_board_close=0x7f020017;
    public static final int nend_ad_full_board_info=0x7f020018;
    public static final int nend_ad_video_close=0x7f020019;
    public static final int nend_ad_video_cta=0x7f02001a;
    public static final int nend_ad_video_mask=0x7f02001b;
    public static final int nend_ad_video_mute_off=0x7f02001c;
    public static final int nend_ad_video_mute_on=0x7f02001d;
    public static final int nend_ad_video_toggle_volume=0x7f02001e;
    public static final int status_bar_icon=0x7f02001f;
    public static final int unity_static_splash=0x7f020020;
  }
  public static final class color {
    public static final int cardview_dark_background=0x7f080010;
    public static final int cardview_light_background=0x7f080011;
    public static final int cardview_shadow_end_color=0x7f080012;
    public static final int cardview_shadow_start_color=0x7f080013;
    public static final int colorAccent=0x7f08000d;
    public static final int colorPrimary=0x7f08000e;
    public static final int colorPrimaryDark=0x7f08000f;
    public static final int common_google_signin_btn_text_dark=0x7f080014;
    public static final int common_google_signin_btn_text_dark_default=0x7f080000;
    public static final int common_google_signin_btn_text_dark_disabled=0x7f080001;
    public static final int common_google_signin_btn_text_dark_focused=0x7f080002;
    public static final int common_google_signin_btn_text_dark_pressed=0x7f080003;
    public static final int common_google_signin_btn_text_light=0x7f080015;
    public static final int common_google_signin_btn_text_light_default=0x7f080004;
    public static final int common_google_signin_btn_text_light_disabled=0x7f080005;
    public static final int common_google_signin_btn_text_light_focused=0x7f080006;
    public static final int common_google_signin_btn_text_light_pressed=0x7f080007;
    public static final int common_google_signin_btn_tint=0x7f080016;
    public static final int nend_full_board_ad_background=0x7f080009;
    public static final int nend_full_board_ad_band_background=0x7f08000a;
    public static final int nend_full_board_ad_button_background=0x7f08000b;
    public static final int nend_full_board_ad_button_background_pressed=0x7f08000c;
    public static final int nend_full_board_ad_text=0x7f080008;
  }
  public static final class integer {
    public static final int google_play_services_version=0x7f070000;
    public static final int nend_full_board_ad_shadow_delta=0x7f070001;
  }
  public static final class layout {
    public static final int activity_nend_ad_full_board=0x7f030000;
  }
  public static final class string {
    public static final int action_settings=0x7f04001c;
    public static final int app_name=0x7f040000;
    public static final int common_google_play_services_enable_button=0x7f040003;
    public static final int common_google_play_services_enable_text=0x7f040004;
    public static final int common_google_play_services_enable_title=0x7f040005;
    public static final int common_google_play_services_install_button=0x7f040006;
    public static final int common_google_play_services_install_text=0x7f040007;
    public static final int common_google_play_services_install_title=0x7f040008;
    public static final int common_google_play_services_notification_channel_name=0x7f040009;
    public static final int common_google_play_services_notification_ticker=0x7f04000a;
    public static final int common_google_play_services_unknown_issue=0x7f040002;
    public static final int common_google_play_services_unsupported_text=0x7f04000b;
    public static final int common_google_play_services_update_button=0x7f04000c;
    public static final int common_google_play_services_update_text=0x7f04000d;
    public static final int common_google_play_services_update_title=0x7f04000e;
    public static final int common_google_play_services_updating_text=0x7f04000f;
    public static final int common_google_play_services_wear_update_text=0x7f040010;
    public static final int common_open_on_phone=0x7f040011;
    public static final int common_signin_button_text=0x7f040012;
    public static final int common_signin_button_text_long=0x7f040013;
    public static final int default_web_client_id=0x7f040025;
    public static final int fcm_fallback_notification_channel_label=0x7f04001e;
    public static final int firebase_database_url=0x7f04001f;
    public static final int gcm_defaultSenderId=0x7f04001d;
    public static final int gcm_fallback_notification_channel_label=0x7f040001;
    public static final int google_api_key=0x7f040022;
    public static final int google_app_id=0x7f040024;
    public static final int google_crash_reporting_api_key=0x7f040023;
    public static final int google_storage_bucket=0x7f040020;
    public static final int nend_full_board_ad_action_button_text=0x7f04001b;
    public static final int project_id=0x7f040021;
    public static final int s1=0x7f040014;
    public static final int s2=0x7f040015;
    public static final int s3=0x7f040016;
    public static final int s4=0x7f040017;
    public static final int s5=0x7f040018;
    public static final int s6=0x7f040019;
    public static final int s7=0x7f04001a;
  }
  public static final class style {
    public static final int Base_CardView=0x7f090008;
    public static final int CardView=0x7f090007;
    public static final int CardView_Dark=0x7f090009;
    public static final int CardView_Light=0x7f09000a;
    public static final int CardView_NendAd_FullBoard=0x7f090003;
    public static final int TextView_NendAd_FullBoard_ActionButton=0x7f090004;
    public static final int TextView_NendAd_FullBoard_Content=0x7f090002;
    public static final int TextView_NendAd_FullBoard_Promotion=0x7f090001;
    public static final int Theme_IAPTheme=0x7f090000;
    public static final int Theme_NendAd_Interstitial=0x7f090005;
    public static final int UnityThemeSelector=0x7f09000b;
    public static final int VrActivityTheme=0x7f090006;
  }
  public static final class styleable {
    public static final int[] AdsAttrs={
      0x7f01000a, 0x7f01000b, 0x7f01000c
    };
    public static final int AdsAttrs_adSize=0;
    public static final int AdsAttrs_adSizes=1;
    public static final int AdsAttrs_adUnitId=2;
    public static final int[] CardView={
      0x0101013f, 0x01010140, 0x7f010017, 0x7f010018,
      0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
      0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020,
      0x7f010021
    };
    public static final int CardView_android_minHeight=1;
    public static final int CardView_android_minWidth=0;
    public static final int CardView_cardBackgroundColor=2;
    public static final int CardView_cardCornerRadius=3;
    public static final int CardView_cardElevation=4;
    public static final int CardView_cardMaxElevation=5;
    public static final int CardView_cardPreventCornerOverlap=7;
    public static final int CardView_cardUseCompatPadding=6;
    public static final int CardView_contentPadding=8;
    public static final int CardView_contentPaddingBottom=12;
    public static final int CardView_contentPaddingLeft=9;
    public static final int CardView_contentPaddingRight=10;
    public static final int CardView_contentPaddingTop=11;
    public static final int[] LoadingImageView={
      0x7f010004, 0x7f010005, 0x7f010006
    };
    public static final int LoadingImageView_circleCrop=2;
    public static final int LoadingImageView_imageAspectRatio=1;
    public static final int LoadingImageView_imageAspectRatioAdjust=0;
    public static final int[] PercentLayout_Layout={
      0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
      0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
      0x7f010015, 0x7f010016
    };
    public static final int PercentLayout_Layout_layout_aspectRatio=9;
    public static final int PercentLayout_Layout_layout_heightPercent=1;
    public static final int PercentLayout_Layout_layout_marginBottomPercent=6;
    public static final int PercentLayout_Layout_layout_marginEndPercent=8;
    public static final int PercentLayout_Layout_layout_marginLeftPercent=3;
    public static final int PercentLayout_Layout_layout_marginPercent=2;
    public static final int PercentLayout_Layout_layout_marginRightPercent=5;
    public static final int PercentLayout_Layout_layout_marginStartPercent=7;
    public static final int PercentLayout_Layout_layout_marginTopPercent=4;
    public static final int PercentLayout_Layout_layout_widthPercent=0;
    public static final int[] RecyclerView={
      0x010100c4, 0x010100f1, 0x7f010000, 0x7f010001,
      0x7f010002, 0x7f010003
    };
    public static final int RecyclerView_android_descendantFocusability=1;
    public static final int RecyclerView_android_orientation=0;
    public static final int RecyclerView_layoutManager=2;
    public static final int RecyclerView_reverseLayout=4;
    public static final int RecyclerView_spanCount=3;
    public static final int RecyclerView_stackFromEnd=5;
    public static final int[] SignInButton={
      0x7f010007, 0x7f010008, 0x7f010009
    };
    public static final int SignInButton_buttonSize=0;
    public static final int SignInButton_colorScheme=1;
    public static final int SignInButton_scopeUris=2;
  }
}
