/*
 * Groups integer resource identifiers for an app update dialog into nested holders by kind: a
 * layout, styles, drawables, attributes, view ids, a raw file and strings. The outer class and
 * every nested class have private constructors, so only the static constants are ever used.
 */
package app.util;

public final class AppUpdateResources {
	
	private AppUpdateResources() {}
	
	 public static final class Layout2 {

        private Layout2() {
        }

        public static final int app_update_dialog_update = 0x7f0d006a;

    }
    
    public static final class Style {

        private Style() {
        }

        public static final int AppUpdate_DialogActivity = 0x7f15000d;

        public static final int AppUpdate_UpdateDialog = 0x7f15000e;

    }

    public static final class Drawable2 {

        private Drawable2() {
        }
    
        public static final int app_update_bg_button = 0x7f080078;

        public static final int app_update_bg_white_radius_6 = 0x7f080079;


        public static final int app_update_dialog_close = 0x7f08007a;

        public static final int app_update_dialog_default = 0x7f08007b;
    }

    /**
     * Attribute ids for a progress bar's reached colour, text colour, text size and unreached
     * colour; the same four values appear, in this order, in
     * Styleable.AppUpdate_NumberProgressBar.
     */
    public static final class Attr {

        private Attr() {
        }

        public static final int progress_reached_color = 0x7f0404b9;

        public static final int progress_text_color = 0x7f0404ba;

        public static final int progress_text_size = 0x7f0404bb;

        public static final int progress_unreached_color = 0x7f0404bc;
    }

    public static final class Styleable {

        private Styleable() {
        }
    
        /**
         * Positions in the AppUpdate_NumberProgressBar array below. For example, index 2 selects
         * 0x7f0404bb, which equals Attr.progress_text_size, so the array order and these indices
         * must change together.
         */
        public static final int AppUpdate_NumberProgressBar_progress_reached_color = 0;

        public static final int AppUpdate_NumberProgressBar_progress_text_color = 1;

        public static final int AppUpdate_NumberProgressBar_progress_text_size = 2;

        public static final int AppUpdate_NumberProgressBar_progress_unreached_color = 3;

        /**
         * Order matters here: each entry must sit at the index given by its matching constant
         * above, with the reached colour first and the unreached colour last.
         */
        public static final int[] AppUpdate_NumberProgressBar = {
                0x7f0404b9, 0x7f0404ba, 0x7f0404bb, 0x7f0404bc
        };
    }

    /**
     * Identifiers for eight views. Like every constant here, each is a compile-time int constant,
     * so it can be used as a switch case label.
     */
    public static final class Id {

        private Id() {
        }
    
        public static final int btn_update = 0x7f0a00cf;

        public static final int ib_close = 0x7f0a0204;

        public static final int iv_bg = 0x7f0a0257;

        public static final int line = 0x7f0a02a0;

        public static final int np_bar = 0x7f0a0382;

        public static final int tv_description = 0x7f0a04ee;

        public static final int tv_size = 0x7f0a0545;

        public static final int tv_title = 0x7f0a054f;

    }

    public static final class Raw {

        private Raw() {
        }

        public static final int app_update_file = 0x7f170001;
    }
    
    /**
     * Thirteen string identifiers, numbered one after another from 0x7f1400bc to 0x7f1400c8 in
     * declaration order.
     */
    public static final class StringRes2 {

        private StringRes2() {
        }
    
        public static final int app_update_background_downloading = 0x7f1400bc;

        public static final int app_update_click_hint = 0x7f1400bd;

        public static final int app_update_close = 0x7f1400be;

        public static final int app_update_continue_downloading = 0x7f1400bf;

        public static final int app_update_dialog_new = 0x7f1400c0;

        public static final int app_update_dialog_new_size = 0x7f1400c1;

        public static final int app_update_download_completed = 0x7f1400c2;

        public static final int app_update_download_error = 0x7f1400c3;

        public static final int app_update_latest_version = 0x7f1400c4;

        public static final int app_update_start_download = 0x7f1400c5;

        public static final int app_update_start_download_hint = 0x7f1400c6;

        public static final int app_update_start_downloading = 0x7f1400c7;

        public static final int app_update_update = 0x7f1400c8;
    }
}
