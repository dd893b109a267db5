/*
 * Turns messages into one flat list of group headers and message items, newest first, for display.
 * Each send time maps to a title: this week, this month, or year and month. A header is inserted
 * whenever that title differs from the previous message's title.
 */
package com.welsalix.data.vas.utlis

import com.welsalix.data.vas.model.im.TimeGroupItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeGroupHelper {
    private fun getGroupTitle(time: Long): String {
        // This week is tested before this month, so a day in the current week that lies in the
        // previous month still gets the this-week title; older times get a title in the yyyy年MM月
        // pattern.
        return when {
            isThisWeek(time) -> "本周"
            isThisMonth(time) -> "本月"
            else -> {
                // 分组值=年+月
                val sdf = SimpleDateFormat("yyyy年MM月", Locale.getDefault())
                sdf.format(Date(time))
            }
        }
    }

    private fun isThisMonth(time: Long): Boolean {
        val now = Calendar.getInstance()
        val timeCal = Calendar.getInstance().apply { timeInMillis = time }
        return now.get(Calendar.YEAR) == timeCal.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == timeCal.get(Calendar.MONTH)
    }

  private  fun isThisWeek(time: Long): Boolean {
        val now = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY // 定义周一为一周开始
        }
        val timeCal = Calendar.getInstance().apply {
            timeInMillis = time
            firstDayOfWeek = Calendar.MONDAY
        }
        // 获取本周的开始（周一）和结束（周日）的时间戳
        now.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        now.set(Calendar.HOUR_OF_DAY, 0)
        now.set(Calendar.MINUTE, 0)
        now.set(Calendar.SECOND, 0)
        now.set(Calendar.MILLISECOND, 0)
        val weekStart = now.timeInMillis
        now.add(Calendar.DAY_OF_MONTH, 6)
        now.set(Calendar.HOUR_OF_DAY, 23)
        now.set(Calendar.MINUTE, 59)
        now.set(Calendar.SECOND, 59)
        now.set(Calendar.MILLISECOND, 999)
        val weekEnd = now.timeInMillis
        return time in weekStart..weekEnd
    }

  fun groupMessagesByDate(messages: List<com.welsalix.data.vas.net.okWs.Message>): List<TimeGroupItem> {
        val result = mutableListOf<TimeGroupItem>()
        if (messages.isEmpty()) return result
        var lastGroupTitle: String? = null
        // 先按时间降序排序（最新在前）
        val sortedMessages = messages.sortedByDescending { it.sendTime }
        sortedMessages.forEach { message ->
            val currentGroupTitle = getGroupTitle(message.sendTime?:-1L)
            // 判断是否需要插入新分组（分组变化或第一条）
            if (lastGroupTitle == null || currentGroupTitle != lastGroupTitle) {
                result.add(TimeGroupItem.GroupHeader(currentGroupTitle))
                lastGroupTitle = currentGroupTitle
            }
            // 插入当前内容项
            result.add(TimeGroupItem.GroupContent(message))
        }
        return result
    }

}
