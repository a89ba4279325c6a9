package sunny_day.FoxvsTigerLite;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    //---------------------------------------------
    // custom resource
    //---------------------------------------------
    public static final class raw {
        public static final int double_attack = 0x7f030000;
        public static final int light_hit_cat = 0x7f030001;
        public static final int light_hit_dog = 0x7f030002;
        public static final int not_hit_cat = 0x7f030003;
        public static final int not_hit_dog = 0x7f030004;
        public static final int start_game = 0x7f030005;
        public static final int strong_hit = 0x7f030006;
        public static final int throw_bone = 0x7f030007;
        public static final int turn_change = 0x7f030008;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
