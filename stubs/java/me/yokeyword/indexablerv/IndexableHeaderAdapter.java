// Stand-in for indexablerv (not served by the registry): the library's header adapter, a block of
// rows with its own index title. Nothing in the app adds one to an IndexableLayout, so this
// stand-in only holds the block.
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class IndexableHeaderAdapter<T> {
    final String index;
    final String indexTitle;
    final List<T> datas;

    /**
     * @param index      the letter this block stands for in an index bar
     * @param indexTitle the title row shown above the block; null shows no title row
     * @param datas      the rows of the block
     */
    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas == null ? Collections.emptyList() : new ArrayList<>(datas);
    }

    /** The RecyclerView view type of every row in this block; must differ between blocks of different kinds. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);
}
