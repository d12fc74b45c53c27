package com.ixlalix.library;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int layout_yqz_library_default_title_view = 0x7f0b0178;

        private layout() {
        }
    }

    public static final class id {
        public static final int id_status_bar_content = 0x7f08028c;
        public static final int title_base_activity = 0x7f080945;
        public static final int title_default_left_arrow = 0x7f080946;
        public static final int title_default_left_container = 0x7f080947;
        public static final int title_default_right = 0x7f080948;
        public static final int title_default_right_container = 0x7f080949;
        public static final int title_default_title = 0x7f08094a;

        private id() {
        }
    }

    public static final class drawable {
        public static final int ic_yqz_library_back = 0x7f070151;

        private drawable() {
        }
    }
}
