package coil.base;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int alpha = 2130968665;
        public static int font = 2130969291;
        public static int fontProviderAuthority = 2130969293;
        public static int fontProviderCerts = 2130969294;
        public static int fontProviderFetchStrategy = 2130969296;
        public static int fontProviderFetchTimeout = 2130969297;
        public static int fontProviderPackage = 2130969298;
        public static int fontProviderQuery = 2130969299;
        public static int fontProviderSystemFontFamily = 2130969300;
        public static int fontStyle = 2130969301;
        public static int fontVariationSettings = 2130969302;
        public static int fontWeight = 2130969303;
        public static int lStar = 2130969428;
        public static int nestedScrollViewStyle = 2130969695;
        public static int queryPatterns = 2130969791;
        public static int shortcutMatchRequired = 2130969864;
        public static int ttcIndex = 2130970177;
    }

    public static final class color {
        private color() {
        }

        public static int androidx_core_ripple_material_light = 2131099679;
        public static int androidx_core_secondary_text_default_material_light = 2131099680;
        public static int notification_action_color_filter = 2131100429;
        public static int notification_icon_bg_color = 2131100430;
        public static int ripple_material_light = 2131100458;
        public static int secondary_text_default_material_light = 2131100472;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int compat_button_inset_horizontal_material = 2131165286;
        public static int compat_button_inset_vertical_material = 2131165287;
        public static int compat_button_padding_horizontal_material = 2131165288;
        public static int compat_button_padding_vertical_material = 2131165289;
        public static int compat_control_corner_material = 2131165290;
        public static int compat_notification_large_icon_max_height = 2131165291;
        public static int compat_notification_large_icon_max_width = 2131165292;
        public static int notification_action_icon_size = 2131166024;
        public static int notification_action_text_size = 2131166025;
        public static int notification_big_circle_margin = 2131166026;
        public static int notification_content_margin_start = 2131166027;
        public static int notification_large_icon_height = 2131166028;
        public static int notification_large_icon_width = 2131166029;
        public static int notification_main_column_padding_top = 2131166030;
        public static int notification_media_narrow_margin = 2131166031;
        public static int notification_right_icon_size = 2131166032;
        public static int notification_right_side_padding_top = 2131166033;
        public static int notification_small_icon_background_padding = 2131166034;
        public static int notification_small_icon_size_as_large = 2131166035;
        public static int notification_subtext_size = 2131166036;
        public static int notification_top_pad = 2131166037;
        public static int notification_top_pad_large_text = 2131166038;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int abc_vector_test = 2131230839;
        public static int notification_action_background = 2131231373;
        public static int notification_bg = 2131231374;
        public static int notification_bg_low = 2131231375;
        public static int notification_bg_low_normal = 2131231376;
        public static int notification_bg_low_pressed = 2131231377;
        public static int notification_bg_normal = 2131231378;
        public static int notification_bg_normal_pressed = 2131231379;
        public static int notification_icon_background = 2131231380;
        public static int notification_template_icon_bg = 2131231382;
        public static int notification_template_icon_low_bg = 2131231383;
        public static int notification_tile_bg = 2131231384;
        public static int notify_panel_notification_icon_bg = 2131231385;
    }

    public static final class id {
        private id() {
        }

        public static int accessibility_action_clickable_span = 2131361885;
        public static int accessibility_custom_action_0 = 2131361886;
        public static int accessibility_custom_action_1 = 2131361887;
        public static int accessibility_custom_action_10 = 2131361888;
        public static int accessibility_custom_action_11 = 2131361889;
        public static int accessibility_custom_action_12 = 2131361890;
        public static int accessibility_custom_action_13 = 2131361891;
        public static int accessibility_custom_action_14 = 2131361892;
        public static int accessibility_custom_action_15 = 2131361893;
        public static int accessibility_custom_action_16 = 2131361894;
        public static int accessibility_custom_action_17 = 2131361895;
        public static int accessibility_custom_action_18 = 2131361896;
        public static int accessibility_custom_action_19 = 2131361897;
        public static int accessibility_custom_action_2 = 2131361898;
        public static int accessibility_custom_action_20 = 2131361899;
        public static int accessibility_custom_action_21 = 2131361900;
        public static int accessibility_custom_action_22 = 2131361901;
        public static int accessibility_custom_action_23 = 2131361902;
        public static int accessibility_custom_action_24 = 2131361903;
        public static int accessibility_custom_action_25 = 2131361904;
        public static int accessibility_custom_action_26 = 2131361905;
        public static int accessibility_custom_action_27 = 2131361906;
        public static int accessibility_custom_action_28 = 2131361907;
        public static int accessibility_custom_action_29 = 2131361908;
        public static int accessibility_custom_action_3 = 2131361909;
        public static int accessibility_custom_action_30 = 2131361910;
        public static int accessibility_custom_action_31 = 2131361911;
        public static int accessibility_custom_action_4 = 2131361912;
        public static int accessibility_custom_action_5 = 2131361913;
        public static int accessibility_custom_action_6 = 2131361914;
        public static int accessibility_custom_action_7 = 2131361915;
        public static int accessibility_custom_action_8 = 2131361916;
        public static int accessibility_custom_action_9 = 2131361917;
        public static int action_container = 2131361930;
        public static int action_divider = 2131361932;
        public static int action_image = 2131361941;
        public static int action_text = 2131361964;
        public static int actions = 2131361965;
        public static int async = 2131361988;
        public static int blocking = 2131362005;
        public static int chronometer = 2131362108;
        public static int coil_request_manager = 2131362118;
        public static int dialog_button = 2131362158;
        public static int forever = 2131362302;
        public static int icon = 2131362332;
        public static int icon_group = 2131362336;
        public static int info = 2131362374;
        public static int italic = 2131362379;
        public static int line1 = 2131362406;
        public static int line3 = 2131362407;
        public static int normal = 2131362511;
        public static int notification_background = 2131362516;
        public static int notification_main_column = 2131362517;
        public static int notification_main_column_container = 2131362518;
        public static int right_icon = 2131362614;
        public static int right_side = 2131362615;
        public static int tag_accessibility_actions = 2131362716;
        public static int tag_accessibility_clickable_spans = 2131362717;
        public static int tag_accessibility_heading = 2131362718;
        public static int tag_accessibility_pane_title = 2131362719;
        public static int tag_on_apply_window_listener = 2131362721;
        public static int tag_on_receive_content_listener = 2131362722;
        public static int tag_on_receive_content_mime_types = 2131362723;
        public static int tag_screen_reader_focusable = 2131362724;
        public static int tag_state_description = 2131362725;
        public static int tag_transition_group = 2131362727;
        public static int tag_unhandled_key_event_manager = 2131362728;
        public static int tag_unhandled_key_listeners = 2131362729;
        public static int tag_window_insets_animation_callback = 2131362730;
        public static int text = 2131362732;
        public static int text2 = 2131362733;
        public static int time = 2131362754;
        public static int title = 2131362755;
        public static int view_tree_lifecycle_owner = 2131362847;
    }

    public static final class integer {
        private integer() {
        }

        public static int status_bar_notification_info_maxnum = 2131427402;
    }

    public static final class layout {
        private layout() {
        }

        public static int custom_dialog = 2131558437;
        public static int notification_action = 2131558608;
        public static int notification_action_tombstone = 2131558609;
        public static int notification_template_custom_big = 2131558610;
        public static int notification_template_icon_group = 2131558611;
        public static int notification_template_part_chronometer = 2131558612;
        public static int notification_template_part_time = 2131558613;
    }

    public static final class string {
        private string() {
        }

        public static int androidx_startup = 2132017190;
        public static int status_bar_notification_info_overflow = 2132017635;
    }

    public static final class style {
        private style() {
        }

        public static int TextAppearance_Compat_Notification = 2132083259;
        public static int TextAppearance_Compat_Notification_Info = 2132083260;
        public static int TextAppearance_Compat_Notification_Line2 = 2132083261;
        public static int TextAppearance_Compat_Notification_Time = 2132083262;
        public static int TextAppearance_Compat_Notification_Title = 2132083263;
        public static int Widget_Compat_NotificationActionContainer = 2132083632;
        public static int Widget_Compat_NotificationActionText = 2132083633;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] AnimatedStateListDrawableCompat = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        public static int AnimatedStateListDrawableCompat_android_constantSize = 3;
        public static int AnimatedStateListDrawableCompat_android_dither = 0;
        public static int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4;
        public static int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5;
        public static int AnimatedStateListDrawableCompat_android_variablePadding = 2;
        public static int AnimatedStateListDrawableCompat_android_visible = 1;
        public static int[] AnimatedStateListDrawableItem = new int[] { 16842960, 16843161 };
        public static int AnimatedStateListDrawableItem_android_drawable = 1;
        public static int AnimatedStateListDrawableItem_android_id = 0;
        public static int[] AnimatedStateListDrawableTransition = new int[] { 16843161, 16843849, 16843850, 16843851 };
        public static int AnimatedStateListDrawableTransition_android_drawable = 0;
        public static int AnimatedStateListDrawableTransition_android_fromId = 2;
        public static int AnimatedStateListDrawableTransition_android_reversible = 3;
        public static int AnimatedStateListDrawableTransition_android_toId = 1;
        public static int[] Capability = new int[] { 2130969791, 2130969864 };
        public static int Capability_queryPatterns = 0;
        public static int Capability_shortcutMatchRequired = 1;
        public static int[] ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130968665, 2130969428 };
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = new int[] { 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300 };
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int[] FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969291, 2130969301, 2130969302, 2130969303, 2130970177 };
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        public static int GradientColorItem_android_color = 0;
        public static int[] GradientColorItem = new int[] { 16843173, 16844052 };
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] StateListDrawable = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        public static int StateListDrawableItem_android_drawable = 0;
        public static int StateListDrawable_android_constantSize = 3;
        public static int[] StateListDrawableItem = new int[] { 16843161 };
        public static int StateListDrawable_android_dither = 0;
        public static int StateListDrawable_android_enterFadeDuration = 4;
        public static int StateListDrawable_android_exitFadeDuration = 5;
        public static int StateListDrawable_android_variablePadding = 2;
        public static int StateListDrawable_android_visible = 1;
    }
}
