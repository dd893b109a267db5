// Stand-in for indexablerv (not served by the registry). A FrameLayout holding a RecyclerView that
// shows one title row per index letter followed by that letter's entities, as grouped by the
// IndexableAdapter. No side letter bar or overlay is drawn.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final RecyclerView recyclerView;
    private final RowAdapter rowAdapter = new RowAdapter();
    private IndexableAdapter<?> adapter;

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

    /** The real library shows the touched letter in a centred overlay; this stand-in has no letter bar. */
    public void setOverlayStyle_Center() {
    }

    /** The real library's letter bar option; this stand-in has no letter bar. */
    public void showAllLetter(boolean showAll) {
    }

    private void rebuildRows() {
        List<Row> rows = new ArrayList<>();
        if (adapter != null) {
            for (IndexableAdapter.Group group : adapter.getGroups()) {
                rows.add(Row.title(group.title));
                for (int i = 0; i < group.entities.size(); i++) {
                    rows.add(new Row(TYPE_CONTENT, null, group.entities.get(i),
                            group.originalPositions.get(i)));
                }
            }
        }
        rowAdapter.rows = rows;
        rowAdapter.notifyDataSetChanged();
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
