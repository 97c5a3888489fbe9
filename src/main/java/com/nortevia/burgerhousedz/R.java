package com.nortevia.burgerhousedz;

public final class R {

    private R() {
    }

    public static final class color {

        public static int cream = 0x7f020004;

        public static int orange = 0x7f020007;

        private color() {
        }
    }

    public static final class drawable {

        public static int box_famille = 0x7f040000;

        public static int burger_smash = 0x7f040001;

        public static int hero_feast = 0x7f040002;

        public static int ic_launcher_foreground = 0x7f040009;

        public static int pizza_boisee = 0x7f040017;

        public static int pizza_viande = 0x7f040018;

        public static int plat_arabi = 0x7f040019;

        public static int shawarma_libanais = 0x7f04001a;

        public static int tacos_gratine = 0x7f04001b;

        public static int tacos_signature = 0x7f04001c;

        private drawable() {
        }
    }

    public static final class font {

        public static int anton_regular = 0x7f050000;

        public static int manrope_variable = 0x7f050001;

        private font() {
        }
    }

    public static final class mipmap {

        public static int ic_launcher = 0x7f090000;

        public static int ic_launcher_round = 0x7f090001;

        private mipmap() {
        }
    }

    public static final class string {

        public static int add_to_cart = 0x7f0a0000;

        public static int app_name = 0x7f0a0002;

        public static int best_seller = 0x7f0a0004;

        public static int box_add = 0x7f0a0005;

        public static int boxes_title = 0x7f0a0006;

        public static int builder_add = 0x7f0a0007;

        public static int builder_meat_count = 0x7f0a0008;

        public static int builder_reset = 0x7f0a0009;

        public static int builder_sauce_count = 0x7f0a000a;

        public static int builder_step_extras = 0x7f0a000b;

        public static int builder_step_meats = 0x7f0a000c;

        public static int builder_step_sauces = 0x7f0a000d;

        public static int builder_step_size = 0x7f0a000e;

        public static int builder_sub = 0x7f0a000f;

        public static int builder_summary = 0x7f0a0010;

        public static int builder_title = 0x7f0a0011;

        public static int builder_total = 0x7f0a0012;

        public static int cart_back = 0x7f0a001a;

        public static int cart_badge = 0x7f0a001b;

        public static int cart_content_description = 0x7f0a001c;

        public static int cart_empty = 0x7f0a001d;

        public static int cart_lines = 0x7f0a001e;

        public static int cart_payment = 0x7f0a001f;

        public static int cart_quantity = 0x7f0a0020;

        public static int cart_send = 0x7f0a0021;

        public static int cart_title = 0x7f0a0022;

        public static int cart_total = 0x7f0a0023;

        public static int checkout_error = 0x7f0a0024;

        public static int credits_intro = 0x7f0a0027;

        public static int credits_license = 0x7f0a0028;

        public static int credits_link = 0x7f0a0029;

        public static int credits_note = 0x7f0a002a;

        public static int credits_source = 0x7f0a002b;

        public static int credits_title = 0x7f0a002c;

        public static int cta_menu = 0x7f0a002d;

        public static int cta_order = 0x7f0a002e;

        public static int cta_whatsapp = 0x7f0a002f;

        public static int demo_credit = 0x7f0a0032;

        public static int dish_image = 0x7f0a0033;

        public static int find_address_label = 0x7f0a0035;

        public static int find_call = 0x7f0a0036;

        public static int find_delivery = 0x7f0a0037;

        public static int find_delivery_label = 0x7f0a0038;

        public static int find_dine_in = 0x7f0a0039;

        public static int find_dine_in_label = 0x7f0a003a;

        public static int find_directions = 0x7f0a003b;

        public static int find_email_label = 0x7f0a003c;

        public static int find_hours_label = 0x7f0a003d;

        public static int find_note = 0x7f0a003e;

        public static int find_title = 0x7f0a003f;

        public static int free = 0x7f0a00a1;

        public static int hero_image = 0x7f0a0040;

        public static int hero_kicker = 0x7f0a0041;

        public static int hero_rating = 0x7f0a0042;

        public static int hero_sub = 0x7f0a0043;

        public static int hero_title = 0x7f0a0044;

        public static int menu_sub = 0x7f0a008a;

        public static int menu_title = 0x7f0a008b;

        public static int nav_compose = 0x7f0a008c;

        public static int nav_find = 0x7f0a008d;

        public static int nav_home = 0x7f0a008e;

        public static int nav_menu = 0x7f0a008f;

        public static int order_address_label = 0x7f0a0092;

        public static int order_address_placeholder = 0x7f0a0093;

        public static int order_hint = 0x7f0a0094;

        public static int order_name_label = 0x7f0a0095;

        public static int order_name_placeholder = 0x7f0a0096;

        public static int order_phone_label = 0x7f0a0097;

        public static int order_phone_placeholder = 0x7f0a0098;

        public static int order_sending = 0x7f0a0099;

        public static int order_success = 0x7f0a009a;

        public static int promise_cheese_body = 0x7f0a009b;

        public static int promise_cheese_title = 0x7f0a009c;

        public static int promise_delivery_body = 0x7f0a009d;

        public static int promise_delivery_title = 0x7f0a009e;

        public static int promise_fresh_body = 0x7f0a009f;

        public static int promise_fresh_title = 0x7f0a00a0;

        private string() {
        }
    }

    public static final class style {

        public static int AppTheme = 0x7f0b0000;

        private style() {
        }
    }
}
