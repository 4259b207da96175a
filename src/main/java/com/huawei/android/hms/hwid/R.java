package com.huawei.android.hms.hwid;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int hwid_button_theme = 0x7f010019;
        public static final int hwid_color_policy = 0x7f01001a;
        public static final int hwid_corner_radius = 0x7f01001b;

        private attr() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 0x7f020002;
        public static final int emui_color_gray_10 = 0x7f020003;
        public static final int emui_color_gray_7 = 0x7f020004;
        public static final int hwid_auth_button_color_black = 0x7f020056;
        public static final int hwid_auth_button_color_blue = 0x7f020057;
        public static final int hwid_auth_button_color_border = 0x7f020058;
        public static final int hwid_auth_button_color_gray = 0x7f020059;
        public static final int hwid_auth_button_color_red = 0x7f02005a;
        public static final int hwid_auth_button_color_text_black = 0x7f02005b;
        public static final int hwid_auth_button_color_text_white = 0x7f02005c;
        public static final int hwid_auth_button_color_white = 0x7f02005d;
        public static final int upsdk_blue_text_007dff = 0x7f020062;
        public static final int upsdk_category_button_select_pressed = 0x7f020063;
        public static final int upsdk_color_gray_1 = 0x7f020064;
        public static final int upsdk_color_gray_10 = 0x7f020065;
        public static final int upsdk_color_gray_7 = 0x7f020066;
        public static final int upsdk_white = 0x7f020067;

        private color() {
        }
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 0x7f030073;
        public static final int upsdk_margin_m = 0x7f030074;
        public static final int upsdk_margin_xs = 0x7f030075;
        public static final int upsdk_master_body_2 = 0x7f030076;
        public static final int upsdk_master_subtitle = 0x7f030077;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int hwid_auth_button_background = 0x7f040031;
        public static final int hwid_auth_button_normal = 0x7f040032;
        public static final int hwid_auth_button_round_black = 0x7f040033;
        public static final int hwid_auth_button_round_normal = 0x7f040034;
        public static final int hwid_auth_button_round_white = 0x7f040035;
        public static final int hwid_auth_button_white = 0x7f040036;
        public static final int upsdk_btn_emphasis_normal_layer = 0x7f04004a;
        public static final int upsdk_cancel_bg = 0x7f04004b;
        public static final int upsdk_cancel_normal = 0x7f04004c;
        public static final int upsdk_cancel_pressed_bg = 0x7f04004d;
        public static final int upsdk_third_download_bg = 0x7f04004e;
        public static final int upsdk_update_all_button = 0x7f04004f;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action = 0x7f050002;
        public static final int allsize_textview = 0x7f050011;
        public static final int appsize_textview = 0x7f050012;
        public static final int cancel_bg = 0x7f05001a;
        public static final int cancel_imageview = 0x7f05001b;
        public static final int content_layout = 0x7f050023;
        public static final int content_textview = 0x7f050024;
        public static final int divider = 0x7f050025;
        public static final int download_info_progress = 0x7f050026;
        public static final int enable_service_text = 0x7f050027;
        public static final int hms_message_text = 0x7f050063;
        public static final int hms_progress_bar = 0x7f050064;
        public static final int hms_progress_text = 0x7f050065;
        public static final int hwid_button_theme_full_title = 0x7f050068;
        public static final int hwid_button_theme_no_title = 0x7f050069;
        public static final int hwid_color_policy_black = 0x7f05006a;
        public static final int hwid_color_policy_blue = 0x7f05006b;
        public static final int hwid_color_policy_gray = 0x7f05006c;
        public static final int hwid_color_policy_red = 0x7f05006d;
        public static final int hwid_color_policy_white = 0x7f05006e;
        public static final int hwid_color_policy_white_with_border = 0x7f05006f;
        public static final int hwid_corner_radius_large = 0x7f050070;
        public static final int hwid_corner_radius_medium = 0x7f050071;
        public static final int hwid_corner_radius_small = 0x7f050072;
        public static final int name_layout = 0x7f050081;
        public static final int name_textview = 0x7f050082;
        public static final int scroll_layout = 0x7f050092;
        public static final int size_layout = 0x7f050094;
        public static final int third_app_dl_progress_text = 0x7f05009d;
        public static final int third_app_dl_progressbar = 0x7f05009e;
        public static final int third_app_warn_text = 0x7f05009f;
        public static final int version_layout = 0x7f0500b7;
        public static final int version_textview = 0x7f0500b8;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 0x7f070001;
        public static final int hms_download_progress = 0x7f07001d;
        public static final int upsdk_app_dl_progress_dialog = 0x7f07002f;
        public static final int upsdk_ota_update_view = 0x7f070030;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f09000d;
        public static final int hms_abort = 0x7f09006f;
        public static final int hms_abort_message = 0x7f090070;
        public static final int hms_base_google = 0x7f090071;
        public static final int hms_base_vmall = 0x7f090072;
        public static final int hms_bindfaildlg_message = 0x7f090073;
        public static final int hms_bindfaildlg_title = 0x7f090074;
        public static final int hms_cancel = 0x7f090075;
        public static final int hms_check_failure = 0x7f090076;
        public static final int hms_check_no_update = 0x7f090077;
        public static final int hms_checking = 0x7f090078;
        public static final int hms_confirm = 0x7f090079;
        public static final int hms_download_failure = 0x7f09007a;
        public static final int hms_download_no_space = 0x7f09007b;
        public static final int hms_download_retry = 0x7f09007c;
        public static final int hms_downloading = 0x7f09007d;
        public static final int hms_downloading_loading = 0x7f09007e;
        public static final int hms_downloading_new = 0x7f09007f;
        public static final int hms_gamebox_name = 0x7f090084;
        public static final int hms_install = 0x7f090085;
        public static final int hms_install_message = 0x7f090086;
        public static final int hms_retry = 0x7f090087;
        public static final int hms_update = 0x7f090088;
        public static final int hms_update_continue = 0x7f090089;
        public static final int hms_update_message = 0x7f09008a;
        public static final int hms_update_message_new = 0x7f09008b;
        public static final int hms_update_nettype = 0x7f09008c;
        public static final int hms_update_title = 0x7f09008d;
        public static final int hwid_huawei_login_button_text = 0x7f09008e;
        public static final int upsdk_app_download_info_new = 0x7f090096;
        public static final int upsdk_app_dl_installing = 0x7f090095;
        public static final int upsdk_app_size = 0x7f090097;
        public static final int upsdk_app_version = 0x7f090098;
        public static final int upsdk_cancel = 0x7f090099;
        public static final int upsdk_checking_update_prompt = 0x7f09009a;
        public static final int upsdk_choice_update = 0x7f09009b;
        public static final int upsdk_connect_server_fail_prompt_toast = 0x7f09009c;
        public static final int upsdk_detail = 0x7f09009d;
        public static final int upsdk_getting_message_fail_prompt_toast = 0x7f09009e;
        public static final int upsdk_install = 0x7f09009f;
        public static final int upsdk_no_available_network_prompt_toast = 0x7f0900a0;
        public static final int upsdk_ota_app_name = 0x7f0900a1;
        public static final int upsdk_ota_cancel = 0x7f0900a2;
        public static final int upsdk_ota_force_cancel_new = 0x7f0900a3;
        public static final int upsdk_ota_notify_updatebtn = 0x7f0900a4;
        public static final int upsdk_ota_title = 0x7f0900a5;
        public static final int upsdk_storage_utils = 0x7f0900a6;
        public static final int upsdk_store_url = 0x7f0900a7;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f0900a8;
        public static final int upsdk_third_app_dl_install_failed = 0x7f0900a9;
        public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f0900aa;
        public static final int upsdk_update_check_no_new_version = 0x7f0900ab;
        public static final int upsdk_updating = 0x7f0900ac;

        private string() {
        }
    }

    public static final class style {
        public static final int upsdkDlDialog = 0x7f0a0013;

        private style() {
        }
    }

    public static final class styleable {
        public static final int HuaweiIdAuthButton_hwid_button_theme = 0x00000000;
        public static final int HuaweiIdAuthButton_hwid_color_policy = 0x00000001;
        public static final int HuaweiIdAuthButton_hwid_corner_radius = 0x00000002;
        public static final int[] HuaweiIdAuthButton = new int[]{
                attr.hwid_button_theme, attr.hwid_color_policy, attr.hwid_corner_radius
        };

        private styleable() {
        }
    }
}
