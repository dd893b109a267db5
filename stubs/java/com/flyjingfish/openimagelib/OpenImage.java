// Stand-in for OpenImage (com.flyjingfish.openimagelib, not served by the registry). Collects the
// items and options, and show() opens a full-screen viewer dialog paging through the items
// (images loaded with Glide, videos shown by their cover image) starting at the click position.
package com.flyjingfish.openimagelib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.enums.MediaType;

import java.util.ArrayList;
import java.util.List;

public class OpenImage {
    private final Context context;
    private final List<OpenImageUrl> items = new ArrayList<>();
    private int clickPosition;
    private int errorResId;

    private OpenImage(Context context) {
        this.context = context;
    }

    public static OpenImage with(Context context) {
        return new OpenImage(context);
    }

    /** The viewer opens without a shared-element transition from a clicked view. */
    public OpenImage setNoneClickView() {
        return this;
    }

    public OpenImage setImageUrlList(List<? extends OpenImageUrl> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        return this;
    }

    /** Each string is the item's URL, all of the given type. */
    public OpenImage setImageUrlList(List<String> list, MediaType type) {
        items.clear();
        if (list != null) {
            for (String url : list) {
                items.add(new SimpleUrl(url, type));
            }
        }
        return this;
    }

    /** The real library's exit animation option; this viewer just closes. */
    public OpenImage setWechatExitFillInEffect(boolean enabled) {
        return this;
    }

    /** The real library's option to scroll the source list along; there is no source list here. */
    public OpenImage setAutoScrollScanPosition(boolean enabled) {
        return this;
    }

    /** Index into the item list of the item shown first. */
    public OpenImage setClickPosition(int position) {
        this.clickPosition = position;
        return this;
    }

    /** Drawable shown when an image fails to load (0: none). */
    public OpenImage setErrorResId(int resId) {
        this.errorResId = resId;
        return this;
    }

    /** Opens the viewer; does nothing for an empty list. Needs an Activity (or a wrapper of one). */
    public void show() {
        if (items.isEmpty()) {
            return;
        }
        int start = Math.max(0, Math.min(clickPosition, items.size() - 1));
        new ImageViewerDialog(findActivityContext(context), new ArrayList<>(items), start, errorResId).show();
    }

    private static Context findActivityContext(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return context;
    }

    private static final class SimpleUrl implements OpenImageUrl {
        private final String url;
        private final MediaType type;

        SimpleUrl(String url, MediaType type) {
            this.url = url;
            this.type = type == null ? MediaType.IMAGE : type;
        }

        @Override
        public String getImageUrl() {
            return url;
        }

        @Override
        public String getVideoUrl() {
            return type == MediaType.VIDEO ? url : null;
        }

        @Override
        public String getCoverImageUrl() {
            return type == MediaType.VIDEO ? url : null;
        }

        @Override
        public MediaType getType() {
            return type;
        }
    }
}
