package dorrerix.stopwatch.freev;

/* Generated class */
public final class R {

    private R() {
    }

    public static final class array {
        private array() {
        }

        public static int list_array = 2130903040;
        public static int list_array_totaltime = 2130903041;
    }

    public static final class color {
        private color() {
        }

        public static int colorAccent = 2131099700;
        public static int colorPrimary = 2131099701;
        public static int colorPrimaryDark = 2131099702;
        public static int md_black_1000 = 2131100361;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int bottom_margin = 2131165268;
        public static int button_margin = 2131165271;
        public static int font_size = 2131165337;
        public static int font_size_labels = 2131165338;
        public static int font_size_landscape = 2131165339;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int buttonlap = 2131230853;
        public static int buttonlapstates = 2131230854;
        public static int buttonresetdisabled = 2131230855;
        public static int buttonresetpressed = 2131230856;
        public static int buttonresetstates = 2131230857;
        public static int buttonstart = 2131230858;
        public static int buttonstartnormal = 2131230859;
        public static int buttonstartpressed = 2131230860;
        public static int buttonstopnormal = 2131230861;
        public static int buttonstoppressed = 2131230862;
        public static int divider = 2131230887;
        public static int ic_launcher_background = 2131230902;
        public static int removeads = 2131230988;
        public static int rotate = 2131230989;
        public static int round_buttons = 2131230990;
        public static int round_corners = 2131230991;
        public static int round_corners_scrollview = 2131230992;
        public static int round_corners_textview = 2131230993;
        public static int settings = 2131230994;
        public static int share = 2131230995;
        public static int view = 2131230999;
    }

    public static final class id {
        private id() {
        }

        public static int action_rotate = 2131296324;
        public static int action_settings = 2131296325;
        public static int action_share = 2131296326;
        public static int adView = 2131296330;
        public static int btn_lap = 2131296372;
        public static int btn_start = 2131296373;
        public static int lapView = 2131296518;
        public static int layout = 2131296519;
        public static int linearLayout = 2131296527;
        public static int linearLayout2 = 2131296528;
        public static int stopwatch_view = 2131296721;
    }

    public static final class layout {
        private layout() {
        }

        public static int activitystopwatch = 2131492892;
    }

    public static final class menu {
        private menu() {
        }

        public static int main = 2131623937;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131886108;
        public static int btnlap = 2131886116;
        public static int btnreset = 2131886117;
        public static int btnstart = 2131886118;
        public static int btnstop = 2131886119;
        public static int buy = 2131886120;
        public static int buy_message = 2131886121;
        public static int buy_title = 2131886122;
        public static int displaylabels = 2131886161;
        public static int displaylabels2 = 2131886162;
        public static int displaystopwatch = 2131886163;
        public static int maindisplay = 2131886191;
        public static int menu_rotate = 2131886214;
        public static int menu_settings = 2131886215;
        public static int menu_share = 2131886216;
        public static int precision = 2131886298;
        public static int precision_1_1000_second = 2131886299;
        public static int precision_1_100_second = 2131886300;
        public static int precision_1_10_second = 2131886301;
        public static int precision_1_second = 2131886302;
        public static int pref_display = 2131886303;
        public static int pref_general = 2131886304;
        public static int pref_hotkeys = 2131886305;
        public static int pref_lap = 2131886306;
        public static int pref_rate = 2131886307;
        public static int pref_share = 2131886308;
        public static int pref_sounds = 2131886309;
        public static int pref_start = 2131886310;
        public static int rateapp = 2131886311;
        public static int raterecorder = 2131886312;
        public static int remove_ads = 2131886313;
        public static int share_message = 2131886326;
        public static int share_summary = 2131886327;
        public static int share_title = 2131886328;
        public static int time = 2131886332;
        public static int version = 2131886334;
        public static int versionnumber = 2131886335;
        public static int volumedown = 2131886336;
        public static int volumeup = 2131886337;
    }

    public static final class style {
        private style() {
        }

        public static int ActionButtonStyle = 2131951616;
        public static int AppTheme = 2131951628;
        public static int PreferenceTheme = 2131951943;
    }

    public static final class xml {
        private xml() {
        }

        public static int preferences = 2132082691;
    }
}
