package com.ixrilor.Kbunainai;

public final class R {
    private R() {
    }

    /**
     * Wrapper class that recapitulates a collection of related string resource IDs.
     */
    public static final class string {
        /**
         * Application name.
         */
        public static final int app_name = 2131296269;

        public static final int game_name = 2131296295;

        private string() {
        }
    }

    public static final class layout {

        public static final int activity_main = 2131165186;

        public static final int dynamic_permissions_layout = 2131165191;

        public static final int extra_lives_counter_panel_layout = 2131165192;

        public static final int granny_extra_life = 2131165193;

        public static final int protocal_activity = 2131165225;

        private layout() {
        }

        public static final int service_privacy_layout = 2131165228;
        public static final int transform_msg_dialog_layout = 2131165229;
        public static final int transform_shop_dialog_layout = 2131165230;
    }

    public static final class integer {

        public static final int google_play_services_version = 2131099648;

        public static final int status_bar_notification_info_maxnum = 2131099649;

        private integer() {
        }
    }

    public static final class id {

        public static final int btn_cancel = 2131034136;

        public static final int btn_ok = 2131034137;

        public static final int fl_life_view = 2131034156;

        public static final int iv_close = 2131034232;

        public static final int permissions_1 = 2131034250;

        public static final int permissions_2 = 2131034251;

        public static final int tv_counter = 2131034290;
        public static final int tv_life_counter = 2131034291;

        public static final int tv_msg = 2131034292;

        public static final int webview_compontent = 2131034297;

        private id() {
        }

        public static final int trans_form_show_item_iv_1 = 2131034277;
        public static final int trans_form_show_item_iv_2 = 2131034278;
        public static final int trans_form_show_item_iv_3 = 2131034279;

        public static final int trans_form_show_item_tv_1 = 2131034280;
        public static final int trans_form_show_item_tv_2 = 2131034281;
        public static final int trans_form_show_item_tv_3 = 2131034282;

        public static final int trans_from_dialog_content = 2131034283;

        public static final int trans_from_msg = 2131034284;
        public static final int trans_from_no = 2131034285;

        public static final int trans_from_shop_item_1 = 2131034286;
        public static final int trans_from_shop_item_2 = 2131034287;
        public static final int trans_from_shop_item_3 = 2131034288;
        public static final int trans_from_yes = 2131034289;
    }

    public static final class drawable {

        public static final int app_banner = 2130968577;

        public static final int app_icon = 2130968578;

        public static final int cancel_btn_bg = 2130968590;

        public static final int el_hart = 2130968591;

        public static final int ok_btn_bg = 2130968647;

        public static final int protocal_close = 2130968649;

        private drawable() {
        }
    }

    public static final class xml {

        public static final int network_security_config = 2131492864;

        private xml() {
        }
    }

}
