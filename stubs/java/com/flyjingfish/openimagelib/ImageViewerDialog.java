// Stand-in for OpenImage (com.flyjingfish.openimagelib, not served by the registry). The viewer:
// a full-screen black Dialog with a ViewPager2 of images loaded by Glide and a "n / total" label.
// Video items show their cover image with a play mark (no playback). Tapping an image closes it.
package com.flyjingfish.openimagelib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.enums.MediaType;

import java.util.List;

final class ImageViewerDialog extends Dialog {

    ImageViewerDialog(Context context, List<OpenImageUrl> items, int startPosition, int errorResId) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(new PageAdapter(items, errorResId, this));
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(16);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        counterParams.bottomMargin = (int) (32 * context.getResources().getDisplayMetrics().density);
        root.addView(counter, counterParams);

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + " / " + items.size());
            }
        });
        pager.setCurrentItem(startPosition, false);
        counter.setText((startPosition + 1) + " / " + items.size());

        setContentView(root);
    }

    /** The URL of the picture to show for an item: a video's cover, else its image. */
    static String displayUrl(OpenImageUrl item) {
        if (item.getType() == MediaType.VIDEO) {
            String cover = item.getCoverImageUrl();
            if (cover != null && !cover.isEmpty()) {
                return cover;
            }
            String image = item.getImageUrl();
            return image != null && !image.isEmpty() ? image : item.getVideoUrl();
        }
        return item.getImageUrl();
    }

    private static final class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        private final List<OpenImageUrl> items;
        private final int errorResId;
        private final Dialog dialog;

        PageAdapter(List<OpenImageUrl> items, int errorResId, Dialog dialog) {
            this.items = items;
            this.errorResId = errorResId;
            this.dialog = dialog;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PageHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int position) {
            OpenImageUrl item = items.get(position);
            holder.playMark.setVisibility(item.getType() == MediaType.VIDEO ? ImageView.VISIBLE : ImageView.GONE);
            RequestBuilder<?> request = Glide.with(holder.image).load(displayUrl(item));
            if (errorResId != 0) {
                request = request.error(errorResId);
            }
            request.into(holder.image);
            holder.image.setOnClickListener(v -> dialog.dismiss());
        }

        @Override
        public void onViewRecycled(PageHolder holder) {
            Glide.with(holder.image).clear(holder.image);
        }
    }

    private static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView playMark;

        PageHolder(Context context) {
            super(new FrameLayout(context));
            FrameLayout page = (FrameLayout) itemView;
            // ViewPager2 requires pages that fill it.
            page.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            playMark = new ImageView(context);
            playMark.setImageResource(android.R.drawable.ic_media_play);
            page.addView(playMark, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }
}
