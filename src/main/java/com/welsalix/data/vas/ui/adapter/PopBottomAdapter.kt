/*
 * Renders bottom-sheet options as single text rows from item_bottom_sheet_recycler and colours the
 * selected option differently from the rest.
 */
package com.welsalix.data.vas.ui.adapter

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welsalix.data.vas.R
import com.welsalix.data.vas.ui.adapter.entity.PopBottomBean

class PopBottomAdapter: BaseQuickAdapter<PopBottomBean, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PopBottomBean?) {

        holder.setText(R.id.tv_item, item?.title)

        // Both branches set the colour so a recycled row never keeps an earlier highlight; a null
        // item shows in the unselected colour.
        if (item?.isSelected == true){
            holder.setTextColor(R.id.tv_item, context.getColor(R.color.color_3594FF))
        }else{
            holder.setTextColor(R.id.tv_item, context.getColor(R.color.color_666))
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_bottom_sheet_recycler, parent)
    }
}
