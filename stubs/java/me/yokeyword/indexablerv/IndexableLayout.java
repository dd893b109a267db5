// Stand-in for indexablerv (not served by the registry). A FrameLayout holding a RecyclerView that
// shows one title row per index letter followed by that letter's entities, as grouped by the
// IndexableAdapter, and on its right a bar of the index letters: touching a letter scrolls the list to
// that letter's title row and, with setOverlayStyle_Center, shows the letter in a centred square while
// the finger is down.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Flattens the adapter's letter groups into one RecyclerView row list: a title row for each group,
 * followed by that group's content rows. It records each title row's position in sections so the
 * letter bar can scroll to it. setAdapter registers rebuildRows as the adapter's onDataChanged
 * hook, so every setDatas that gets published redraws both the rows and the bar, and showAllLetter
 * rebuilds them too. A touch on the bar picks a letter by splitting the bar's height into equal
 * slices; a letter with no entities shows in the overlay but does not scroll. A content click
 * reports both the entity's position in the original data and its current row position.
 */
public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final RecyclerView recyclerView;
    private final RowAdapter rowAdapter = new RowAdapter();
    private IndexableAdapter<?> adapter;
    private final LinearLayout letterBar;
    /** The row of each letter's title, letters in the list's order. */
    private final Map<String, Integer> sections = new LinkedHashMap<>();
    private boolean showAllLetter = true;
    private TextView overlay;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(rowAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        letterBar = new LinearLayout(context);
        letterBar.setOrientation(LinearLayout.VERTICAL);
        letterBar.setOnTouchListener((v, event) -> onLetterTouch(event));
        addView(letterBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public IndexableAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(IndexableAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.onDataChanged = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.onDataChanged = this::rebuildRows;
        }
        rebuildRows();
    }

    /** The touched letter of the bar shows in a square in the middle of the list while touched. */
    public void setOverlayStyle_Center() {
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        overlay = new TextView(getContext());
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setBackgroundColor(0xAA333333);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** true: the bar lists A to Z and "#"; false: only the letters that have entities. */
    public void showAllLetter(boolean showAll) {
        showAllLetter = showAll;
        rebuildRows();
    }

    /** Down or move on the bar: the letter under the finger; up: the overlay hides. */
    private boolean onLetterTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (overlay != null) overlay.setVisibility(GONE);
            return true;
        }
        int n = letterBar.getChildCount();
        int i = Math.max(0, Math.min(n - 1, (int) (event.getY() * n / letterBar.getHeight())));
        String letter = ((TextView) letterBar.getChildAt(i)).getText().toString();
        Integer row = sections.get(letter);
        if (row != null) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(row, 0);
        }
        if (overlay != null) {
            overlay.setText(letter);
            overlay.setVisibility(VISIBLE);
        }
        return true;
    }

    private void rebuildRows() {
        List<Row> rows = new ArrayList<>();
        sections.clear();
        if (adapter != null) {
            for (IndexableAdapter.Group group : adapter.getGroups()) {
                sections.put(group.title, rows.size());
                rows.add(Row.title(group.title));
                for (int i = 0; i < group.entities.size(); i++) {
                    rows.add(new Row(TYPE_CONTENT, null, group.entities.get(i),
                            group.originalPositions.get(i)));
                }
            }
        }
        rowAdapter.rows = rows;
        rowAdapter.notifyDataSetChanged();
        letterBar.removeAllViews();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (String letter : showAllLetter ? Arrays.asList("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".split("")) : sections.keySet()) {
            TextView t = new TextView(getContext());
            t.setText(letter);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(0xFF666666);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            t.setPadding(pad, 0, pad, 0);
            // Equal weights: the letters keep their height while they fit, and share the height when not.
            letterBar.addView(t, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    private static final class Row {
        final int viewType;
        final String title;
        final Object entity;
        final int originalPosition;

        Row(int viewType, String title, Object entity, int originalPosition) {
            this.viewType = viewType;
            this.title = title;
            this.entity = entity;
            this.originalPosition = originalPosition;
        }

        static Row title(String title) {
            return new Row(TYPE_TITLE, title, null, -1);
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<Row> rows = new ArrayList<>();

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            return adapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.viewType == TYPE_TITLE) {
                holder.itemView.setOnClickListener(null);
                adapter.onBindTitleViewHolder(holder, row.title);
            } else {
                adapter.bindContent(holder, row.entity);
                holder.itemView.setOnClickListener(v -> {
                    int current = holder.getBindingAdapterPosition();
                    if (current == RecyclerView.NO_POSITION || current >= rows.size() || adapter == null) {
                        return;
                    }
                    Row clicked = rows.get(current);
                    adapter.dispatchContentClick(v, clicked.originalPosition, current, clicked.entity);
                });
            }
        }
    }
}
