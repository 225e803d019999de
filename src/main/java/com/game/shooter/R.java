package com.game.shooter;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int menu_settings=0x7f080000;
    }
    public static final class layout {
        public static final int activity_mid=0x7f030000;
    }
    public static final class menu {
        public static final int activity_mid=0x7f070000;
    }
    public static final class raw {
        public static final int anniu1=0x7f040000;
        public static final int anniu2=0x7f040001;
        public static final int anniu3=0x7f040002;
        public static final int baozha=0x7f040003;
        public static final int bg1=0x7f040004;
        public static final int opening_sound=0x7f040005;
        public static final int title=0x7f040006;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050001;
        public static final int menu_settings=0x7f050002;
        public static final int title_activity_mid=0x7f050003;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
