// Stand-in for indexablerv (not served by the registry). Holds the entities of an IndexableLayout:
// setDatas() groups them by the first letter of getFieldIndexBy() (A-Z, anything else under "#"),
// sorts them, and the subclass creates and binds the title rows and the content rows.
package me.yokeyword.indexablerv;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    /** Receives a click on a content row. */
    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition the entity's position in the list given to setDatas
         * @param currentPosition  the row's position in the displayed list (titles and headers included)
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    /** One index letter with its entities, already sorted. */
    static final class Group {
        final String title;
        final List<Object> entities = new ArrayList<>();
        final List<Integer> originalPositions = new ArrayList<>();

        Group(String title) {
            this.title = title;
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final AtomicInteger generation = new AtomicInteger();
    private List<Group> groups = Collections.emptyList();
    private OnItemContentClickListener<T> contentClickListener;
    /** Set by the IndexableLayout showing this adapter; run on the main thread after new data. */
    Runnable onDataChanged;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * Replaces the shown entities. May be called from any thread: the grouping runs on the
     * caller's thread and the list is updated on the main thread; the newest call wins.
     */
    public void setDatas(List<T> datas) {
        List<Group> built = buildGroups(datas);
        int gen = generation.incrementAndGet();
        Runnable publish = () -> {
            if (gen != generation.get()) {
                return; // a newer setDatas already replaced this one
            }
            groups = built;
            if (onDataChanged != null) {
                onDataChanged.run();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            publish.run();
        } else {
            MAIN.post(publish);
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    List<Group> getGroups() {
        return groups;
    }

    @SuppressWarnings("unchecked")
    void bindContent(RecyclerView.ViewHolder holder, Object entity) {
        onBindContentViewHolder(holder, (T) entity);
    }

    @SuppressWarnings("unchecked")
    void dispatchContentClick(View v, int originalPosition, int currentPosition, Object entity) {
        if (contentClickListener != null) {
            contentClickListener.onItemClick(v, originalPosition, currentPosition, (T) entity);
        }
    }

    /** "A".."Z" for a name starting with a Latin letter (either case), else "#". */
    static String indexLetterOf(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private static <T extends IndexableEntity> List<Group> buildGroups(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return Collections.emptyList();
        }
        // Letters in order A..Z, "#" last.
        Map<String, List<Object[]>> byLetter = new TreeMap<>((a, b) -> {
            if (a.equals(b)) return 0;
            if (a.equals("#")) return 1;
            if (b.equals("#")) return -1;
            return a.compareTo(b);
        });
        for (int i = 0; i < datas.size(); i++) {
            T entity = datas.get(i);
            if (entity == null) {
                continue;
            }
            String name = entity.getFieldIndexBy();
            String key = name == null ? "" : name.trim();
            if (name != null && !key.equals(name)) {
                entity.setFieldIndexBy(key);
            }
            entity.setFieldPinyinIndexBy(key);
            byLetter.computeIfAbsent(indexLetterOf(key), k -> new ArrayList<>())
                    .add(new Object[]{key, i, entity});
        }
        List<Group> result = new ArrayList<>();
        for (Map.Entry<String, List<Object[]>> e : byLetter.entrySet()) {
            List<Object[]> items = e.getValue();
            // Stable sort: equal names keep their original order.
            items.sort((a, b) -> String.CASE_INSENSITIVE_ORDER.compare((String) a[0], (String) b[0]));
            Group group = new Group(e.getKey());
            for (Object[] item : items) {
                group.originalPositions.add((Integer) item[1]);
                group.entities.add(item[2]);
            }
            result.add(group);
        }
        return Collections.unmodifiableList(result);
    }
}
