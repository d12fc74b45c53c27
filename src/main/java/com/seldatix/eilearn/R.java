package com.seldatix.eilearn;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int bbl_999999 = 2131034160;
        public static final int bbl_ff0000 = 2131034161;
        public static final int black = 2131034162;
        public static final int color_080A16 = 2131034180;
        public static final int color_2281CC = 2131034183;
        public static final int color_262217 = 2131034184;
        public static final int color_29302f = 2131034185;
        public static final int color_30c789 = 2131034186;
        public static final int color_4c64f7 = 2131034189;
        public static final int color_666666 = 2131034190;
        public static final int color_99000000 = 2131034191;
        public static final int color_999999 = 2131034192;
        public static final int color_aaaaaa = 2131034196;
        public static final int color_cccccc = 2131034197;
        public static final int color_ffffff = 2131034198;
        public static final int purple_200 = 2131035145;
        public static final int purple_500 = 2131035146;
        public static final int purple_700 = 2131035147;
        public static final int teal_200 = 2131035170;
        public static final int teal_700 = 2131035171;
        public static final int title = 2131035172;
        public static final int transparent = 2131035175;
        public static final int white = 2131035185;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 2131099826;
        public static final int margin_015 = 2131100523;
        public static final int margin_05 = 2131100524;
        public static final int margin_075 = 2131100525;
        public static final int margin_1 = 2131100526;
        public static final int margin_10 = 2131100527;
        public static final int margin_100 = 2131100528;
        public static final int margin_104 = 2131100529;
        public static final int margin_108 = 2131100530;
        public static final int margin_11 = 2131100531;
        public static final int margin_110 = 2131100532;
        public static final int margin_113 = 2131100533;
        public static final int margin_116 = 2131100534;
        public static final int margin_118 = 2131100535;
        public static final int margin_12 = 2131100536;
        public static final int margin_122 = 2131100537;
        public static final int margin_124 = 2131100538;
        public static final int margin_125 = 2131100539;
        public static final int margin_128 = 2131100540;
        public static final int margin_13 = 2131100541;
        public static final int margin_130 = 2131100542;
        public static final int margin_136 = 2131100543;
        public static final int margin_137 = 2131100544;
        public static final int margin_14 = 2131100545;
        public static final int margin_140 = 2131100546;
        public static final int margin_142 = 2131100547;
        public static final int margin_144 = 2131100548;
        public static final int margin_15 = 2131100549;
        public static final int margin_150 = 2131100550;
        public static final int margin_154 = 2131100551;
        public static final int margin_16 = 2131100552;
        public static final int margin_160 = 2131100553;
        public static final int margin_165 = 2131100554;
        public static final int margin_17 = 2131100555;
        public static final int margin_170 = 2131100556;
        public static final int margin_171 = 2131100557;
        public static final int margin_172 = 2131100558;
        public static final int margin_173 = 2131100559;
        public static final int margin_174 = 2131100560;
        public static final int margin_175 = 2131100561;
        public static final int margin_176 = 2131100562;
        public static final int margin_177 = 2131100563;
        public static final int margin_178 = 2131100564;
        public static final int margin_179 = 2131100565;
        public static final int margin_18 = 2131100566;
        public static final int margin_180 = 2131100567;
        public static final int margin_19 = 2131100568;
        public static final int margin_192 = 2131100569;
        public static final int margin_195 = 2131100570;
        public static final int margin_2 = 2131100571;
        public static final int margin_20 = 2131100572;
        public static final int margin_200 = 2131100573;
        public static final int margin_21 = 2131100574;
        public static final int margin_210 = 2131100575;
        public static final int margin_215 = 2131100576;
        public static final int margin_22 = 2131100577;
        public static final int margin_220 = 2131100578;
        public static final int margin_222 = 2131100579;
        public static final int margin_226 = 2131100580;
        public static final int margin_227 = 2131100581;
        public static final int margin_228 = 2131100582;
        public static final int margin_229 = 2131100583;
        public static final int margin_23 = 2131100584;
        public static final int margin_230 = 2131100585;
        public static final int margin_236 = 2131100586;
        public static final int margin_239 = 2131100587;
        public static final int margin_24 = 2131100588;
        public static final int margin_240 = 2131100589;
        public static final int margin_25 = 2131100590;
        public static final int margin_250 = 2131100591;
        public static final int margin_26 = 2131100592;
        public static final int margin_260 = 2131100593;
        public static final int margin_264 = 2131100594;
        public static final int margin_270 = 2131100595;
        public static final int margin_28 = 2131100596;
        public static final int margin_29 = 2131100597;
        public static final int margin_2_5 = 2131100598;
        public static final int margin_3 = 2131100599;
        public static final int margin_30 = 2131100600;
        public static final int margin_300 = 2131100601;
        public static final int margin_32 = 2131100602;
        public static final int margin_320 = 2131100603;
        public static final int margin_34 = 2131100604;
        public static final int margin_346 = 2131100605;
        public static final int margin_35 = 2131100606;
        public static final int margin_350 = 2131100607;
        public static final int margin_36 = 2131100608;
        public static final int margin_37 = 2131100609;
        public static final int margin_38 = 2131100610;
        public static final int margin_39 = 2131100611;
        public static final int margin_4 = 2131100612;
        public static final int margin_40 = 2131100613;
        public static final int margin_400 = 2131100614;
        public static final int margin_41 = 2131100615;
        public static final int margin_42 = 2131100616;
        public static final int margin_44 = 2131100617;
        public static final int margin_45 = 2131100618;
        public static final int margin_46 = 2131100619;
        public static final int margin_47 = 2131100620;
        public static final int margin_48 = 2131100621;
        public static final int margin_49 = 2131100622;
        public static final int margin_5 = 2131100623;
        public static final int margin_50 = 2131100624;
        public static final int margin_52 = 2131100625;
        public static final int margin_53 = 2131100626;
        public static final int margin_54 = 2131100627;
        public static final int margin_55 = 2131100628;
        public static final int margin_56 = 2131100629;
        public static final int margin_58 = 2131100630;
        public static final int margin_59 = 2131100631;
        public static final int margin_6 = 2131100632;
        public static final int margin_60 = 2131100633;
        public static final int margin_62 = 2131100634;
        public static final int margin_64 = 2131100635;
        public static final int margin_65 = 2131100636;
        public static final int margin_66 = 2131100637;
        public static final int margin_67 = 2131100638;
        public static final int margin_68 = 2131100639;
        public static final int margin_7 = 2131100640;
        public static final int margin_70 = 2131100641;
        public static final int margin_72 = 2131100642;
        public static final int margin_74 = 2131100643;
        public static final int margin_75 = 2131100644;
        public static final int margin_8 = 2131100645;
        public static final int margin_80 = 2131100646;
        public static final int margin_81 = 2131100647;
        public static final int margin_84 = 2131100648;
        public static final int margin_85 = 2131100649;
        public static final int margin_88 = 2131100650;
        public static final int margin_9 = 2131100651;
        public static final int margin_90 = 2131100652;
        public static final int margin_96 = 2131100653;
        public static final int margin_left_6 = 2131100654;
        public static final int pickerview_textsize = 2131100918;
        public static final int pickerview_topbar_btn_textsize = 2131100919;
        public static final int pickerview_topbar_height = 2131100920;
        public static final int pickerview_topbar_padding = 2131100921;
        public static final int pickerview_topbar_title_textsize = 2131100922;
        public static final int text_size_10 = 2131100931;
        public static final int text_size_11 = 2131100932;
        public static final int text_size_12 = 2131100933;
        public static final int text_size_13 = 2131100934;
        public static final int text_size_14 = 2131100935;
        public static final int text_size_15 = 2131100936;
        public static final int text_size_16 = 2131100937;
        public static final int text_size_18 = 2131100938;
        public static final int text_size_19 = 2131100939;
        public static final int text_size_20 = 2131100940;
        public static final int text_size_25 = 2131100941;
        public static final int text_size_9 = 2131100942;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int arror_foreground = 2131165307;
        public static final int bg_080a16_8 = 2131165345;
        public static final int bg_4c64f7_8 = 2131165346;
        public static final int bg_btn_with_corner = 2131165347;
        public static final int bg_ffffff_10 = 2131165349;
        public static final int bg_pro_bar = 2131165350;
        public static final int border_080a16_1 = 2131165351;
        public static final int btn_bg_creative = 2131165352;
        public static final int button_selector_left = 2131165364;
        public static final int button_selector_right = 2131165365;
        public static final int ic_launcher_background = 2131165505;
        public static final int ic_launcher_foreground = 2131165506;
        public static final int pro_bar_pro = 2131166136;
        public static final int shape_msg = 2131166157;
        public static final int shape_notify_point = 2131166158;
        public static final int shape_unread = 2131166159;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back = 2131230948;
        public static final int back_text_btn = 2131230950;
        public static final int back_tiny = 2131230951;
        public static final int bbl = 2131230964;
        public static final int bottom_progressbar = 2131231091;
        public static final int cancelBtn = 2131231116;
        public static final int crop_image = 2131231181;
        public static final int current = 2131231182;
        public static final int cv_progress = 2131231187;
        public static final int fullscreen = 2131231338;
        public static final int iv_icon = 2131231411;
        public static final int layout_bottom = 2131232121;
        public static final int layout_top = 2131232137;
        public static final int ll_back = 2131232159;
        public static final int ll_content = 2131232161;
        public static final int ll_data = 2131232162;
        public static final int loading = 2131232166;
        public static final int lock_screen = 2131232169;
        public static final int negativeTextView = 2131232705;
        public static final int okBtn = 2131232723;
        public static final int positiveTextView = 2131232802;
        public static final int progress = 2131232810;
        public static final int progress_bar = 2131232811;
        public static final int rl_bar_view = 2131232857;
        public static final int rotateLeft = 2131232867;
        public static final int rotateRight = 2131232868;
        public static final int small_close = 2131232989;
        public static final int splash_container = 2131233001;
        public static final int splash_holder = 2131233004;
        public static final int start = 2131233024;
        public static final int surface_container = 2131233040;
        public static final int thumb = 2131233085;
        public static final int title = 2131233089;
        public static final int title_text = 2131233100;
        public static final int total = 2131233150;
        public static final int tv_download = 2131233189;
        public static final int tv_message = 2131233201;
        public static final int tv_msg = 2131233202;
        public static final int tv_point = 2131233207;
        public static final int tv_progress = 2131233209;
        public static final int tv_text = 2131233218;
        public static final int tv_title = 2131233219;
        public static final int tv_unred_num = 2131233220;
        public static final int video_player = 2131233235;
        public static final int vp_content = 2131233256;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427367;
        public static final int activity_old_main = 2131427370;
        public static final int activity_splash = 2131427371;
        public static final int activity_web_view = 2131427372;
        public static final int crop_image = 2131427393;
        public static final int dialog_layout_custom = 2131427412;
        public static final int fragment_home = 2131427420;
        public static final int item_bottom_bar = 2131427516;
        public static final int layout_news_gsyvideoplayer = 2131427691;
        public static final int layout_play_video_dialog = 2131427692;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int crop_big = 2131558413;
        public static final int crop_small = 2131558414;
        public static final int gsy_play_btn = 2131558415;
        public static final int gsy_stop_btn = 2131558416;
        public static final int ic_launcher = 2131558417;
        public static final int ic_launcher_round = 2131558418;
        public static final int icon_chat = 2131558419;
        public static final int icon_home = 2131558420;
        public static final int icon_logo = 2131558421;
        public static final int icon_my = 2131558422;
        public static final int icon_playlet = 2131558423;
        public static final int icon_un_chat = 2131558424;
        public static final int icon_un_home = 2131558425;
        public static final int icon_un_my = 2131558426;
        public static final int icon_un_playlet = 2131558427;
        public static final int launcher = 2131558450;
        public static final int launcher_new = 2131558451;
        public static final int left_arrow = 2131558452;
        public static final int left_f = 2131558453;
        public static final int left_n = 2131558454;
        public static final int right_f = 2131558458;
        public static final int right_n = 2131558459;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int android_auto_update_download_progress = 2131755123;
        public static final int app_name = 2131755125;
        public static final int choose_photo_no_available_photo = 2131755153;
        public static final int choose_photo_no_card = 2131755154;
        public static final int choose_photo_no_file_found = 2131755155;
        public static final int choose_photo_no_photo = 2131755156;
        public static final int choose_photo_no_program = 2131755157;
        public static final int need_camera_tips = 2131755553;
        public static final int need_write_tips = 2131755554;
        public static final int no_write_tips = 2131755564;
        public static final int str_click_exit_again = 2131755689;

        private string() {
        }
    }

    public static final class style {
        public static final int DialogStyle = 2131820852;
        public static final int DialogTheme = 2131820853;
        public static final int PrimaryButton = 2131820941;
        public static final int Theme_Seldatix = 2131821182;
        public static final int textFZCY = 2131821798;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951617;
        public static final int data_extraction_rules = 2131951621;
        public static final int file_paths = 2131951622;
        public static final int network_security_config = 2131951631;
        public static final int sigmob_provider_paths = 2131951633;
        public static final int zswz_file_paths = 2131951636;

        private xml() {
        }
    }

    public static final class styleable {
        public static final int BottomBarItem_iconHeight = 0;
        public static final int BottomBarItem_iconNormal = 1;
        public static final int BottomBarItem_iconSelected = 2;
        public static final int BottomBarItem_iconWidth = 3;
        public static final int BottomBarItem_itemMarginTops = 4;
        public static final int BottomBarItem_itemPadding = 5;
        public static final int BottomBarItem_itemText = 6;
        public static final int BottomBarItem_itemTextSize = 7;
        public static final int BottomBarItem_msgTextBg = 8;
        public static final int BottomBarItem_msgTextColor = 9;
        public static final int BottomBarItem_msgTextSize = 10;
        public static final int BottomBarItem_notifyPointBg = 11;
        public static final int BottomBarItem_openTouchBg = 12;
        public static final int BottomBarItem_textColorNormal = 13;
        public static final int BottomBarItem_textColorSelected = 14;
        public static final int BottomBarItem_touchDrawable = 15;
        public static final int BottomBarItem_unreadTextBg = 16;
        public static final int BottomBarItem_unreadTextColor = 17;
        public static final int BottomBarItem_unreadTextSize = 18;
        public static final int BottomBarItem_unreadThreshold = 19;
        public static final int BottomBarLayout_smoothScroll = 0;
        public static final int[] BottomBarItem = {R.attr.iconHeight, R.attr.iconNormal, R.attr.iconSelected, R.attr.iconWidth, R.attr.itemMarginTops, R.attr.itemPadding, R.attr.itemText, R.attr.itemTextSize, R.attr.msgTextBg, R.attr.msgTextColor, R.attr.msgTextSize, R.attr.notifyPointBg, R.attr.openTouchBg, R.attr.textColorNormal, R.attr.textColorSelected, R.attr.touchDrawable, R.attr.unreadTextBg, R.attr.unreadTextColor, R.attr.unreadTextSize, R.attr.unreadThreshold};
        public static final int[] BottomBarLayout = {R.attr.smoothScroll};

        private styleable() {
        }
    }

    public static final class attr {
        public static final int iconHeight = 2130903736;
        public static final int iconNormal = 2130903737;
        public static final int iconSelected = 2130903739;
        public static final int iconWidth = 2130903744;
        public static final int itemMarginTops = 2130903775;
        public static final int itemPadding = 2130903778;
        public static final int itemText = 2130903792;
        public static final int itemTextSize = 2130903798;
        public static final int msgTextBg = 2130904193;
        public static final int msgTextColor = 2130904194;
        public static final int msgTextSize = 2130904195;
        public static final int notifyPointBg = 2130904207;
        public static final int openTouchBg = 2130904219;
        public static final int smoothScroll = 2130904372;
        public static final int textColorNormal = 2130904574;
        public static final int textColorSelected = 2130904576;
        public static final int touchDrawable = 2130904664;
        public static final int unreadTextBg = 2130904693;
        public static final int unreadTextColor = 2130904694;
        public static final int unreadTextSize = 2130904695;
        public static final int unreadThreshold = 2130904696;

        private attr() {
        }
    }
}
