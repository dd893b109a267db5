/*
 * Exposes resource IDs from the generated R class under uninstantiable nested holders: view IDs in
 * a, layout IDs in b and string IDs in c_2. Each field copies the R constant of the same name, so
 * other code can reach these resources through this class.
 */
package com.chad.library.adapter4;

public final class c {
    /**
     * The private constructor stops the outer holder from being instantiated, and each nested
     * holder does the same.
     */
    private c() {
    }

    public static final class a {
        /**
         * View IDs: the BaseQuickAdapter_ group first, then the load-more state views and the
         * loading progress and text views.
         */
        public static final int BaseQuickAdapter_databinding_support = R.id.BaseQuickAdapter_databinding_support;
        public static final int BaseQuickAdapter_dragging_support = R.id.BaseQuickAdapter_dragging_support;
        public static final int BaseQuickAdapter_empty_view = R.id.BaseQuickAdapter_empty_view;
        public static final int BaseQuickAdapter_key_multi = R.id.BaseQuickAdapter_key_multi;
        public static final int BaseQuickAdapter_swiping_support = R.id.BaseQuickAdapter_swiping_support;
        public static final int BaseQuickAdapter_viewholder_support = R.id.BaseQuickAdapter_viewholder_support;

        public static final int load_more_load_complete_view = R.id.load_more_load_complete_view;
        public static final int load_more_load_end_view = R.id.load_more_load_end_view;
        public static final int load_more_load_fail_view = R.id.load_more_load_fail_view;
        public static final int load_more_loading_view = R.id.load_more_loading_view;
        public static final int loading_progress = R.id.loading_progress;
        public static final int loading_text = R.id.loading_text;

        private a() {
        }
    }

    public static final class b {
        /**
         * Layout resources for the leading and trailing load-more rows.
         */
        public static final int brvah_leading_load_more = R.layout.brvah_leading_load_more;
        public static final int brvah_trailing_load_more = R.layout.brvah_trailing_load_more;

        private b() {
        }
    }

    public static final class c_2 {
        /**
         * String resources, one for each load state: complete, end, failed and loading.
         */
        public static final int brvah_load_complete = R.string.brvah_load_complete;
        public static final int brvah_load_end = R.string.brvah_load_end;
        public static final int brvah_load_failed = R.string.brvah_load_failed;
        public static final int brvah_loading = R.string.brvah_loading;

        private c_2() {
        }
    }
}
