/*
 * Holds fixed int identifiers in nested holder classes, one per resource kind: drawable, xml,
 * style, color, layout, string and id. Each field is a compile-time constant, so its value is
 * copied into every caller at compile time, and a changed number takes effect there only after
 * those callers are recompiled.
 */
package com.just.agentweb.download;

/**
 * @describe 内置资源
 */
public final class AgentWebResources {
    /**
     * The private constructor keeps the outer holder from being instantiated, so it is used only
     * through its nested classes.
     */
    private AgentWebResources() {

    }

    public static final class DrawableRes2 {
        private DrawableRes2() {
        }
        public static final int ic_file_download_black_24dp = 2131231068;
        public static final int ic_cancel_transparent_2dp = 2131231059;
    }

    public static final class XmlRes {
        private XmlRes() {
        }
        public static final int web_files_paths = 2132213766;
    }

    public static final class StyleRes {

        /**
         * The doubled braces form an empty block statement inside the constructor, so it does
         * nothing beyond blocking instantiation, like the other holders.
         */
        private StyleRes() {{
        }}
        public static final int actionActivity = 2132083934;

    }

    public static final class ColorRes2 {
        private ColorRes2() {
        }
        public static final int select_color = 2131100596;
        public static final int white = 2131100642;
        public static final int black = 2131099692;
    }

    public static final class LayoutRes {

        private LayoutRes() {
        }
        public static final int agentweb_error_page = 2131558505;
    }

    public static final class StringRes2 {


        private StringRes2() {
        }
        /**
         * The seventeen values here are distinct and run consecutively when the names are sorted
         * alphabetically, so no two names share an entry.
         */
        public static final int agentweb_download = 2132017316;
        public static final int agentweb_leave = 2132017322;
        public static final int agentweb_cancel = 2132017312;

        public static final int agentweb_loading = 2132017324;

        public static final int agentweb_file_chooser = 2132017319;

        public static final int agentweb_camera = 2132017311;

        public static final int agentweb_download_fail = 2132017317;

        public static final int agentweb_leave_app_and_go_other_page = 2132017323;
        public static final int agentweb_honeycomblow = 2132017321;

        public static final int agentweb_max_file_length_limit = 2132017325;



        public static final int agentweb_tips = 2132017326;
        public static final int agentweb_trickter = 2132017327;


        public static final int agentweb_current_downloading_progress = 2132017315;


        public static final int agentweb_download_task_has_been_exist = 2132017318;

        public static final int agentweb_file_download = 2132017320;

        public static final int agentweb_click_open = 2132017313;

        public static final int agentweb_coming_soon_download = 2132017314;

    }

    public static final class IdRes {
        private IdRes() {
        }
        public static final int web_parent_layout_id = 2131363206;
        public static final int agentweb_webview_id = 2131361920;
        public static final int mainframe_error_container_id = 2131362543;
        public static final int mainframe_error_viewsub_id = 2131362544;
    }

}
