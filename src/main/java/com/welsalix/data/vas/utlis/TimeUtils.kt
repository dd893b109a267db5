/*
 * Formats LocalDateTime values and epoch-millisecond timestamps as display text in the system time
 * zone. toTimeText picks relative text (just now, minutes ago), a clock time, a yesterday label or
 * a date, depending on how long ago the time was. The isYesterday and isYear helpers back those
 * choices. convertIsoToChineseFormat rewrites an ISO string with an offset into the same slash
 * pattern that formatDateTime uses.
 */
package com.welsalix.data.vas.utlis

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit

object TimeUtils {
fun formatDateTime(dateTime: LocalDateTime?): String {
    val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
    // A null input gives an empty string instead of throwing.
    return dateTime?.format(formatter)?:""
}
 fun toTimeText(timestamp: Long, onlyMonthDay: Boolean = false): String {
    // 1. 将时间戳转换为LocalDateTime（系统默认时区）
    val givenMillis = Instant.ofEpochMilli(timestamp)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()

    // 2. 获取当前时间
    val nowMillis = LocalDateTime.now()

    // 3. 计算毫秒差（核心优化：避免秒取整带来的偏差）
    val diffMillis = ChronoUnit.MILLIS.between(givenMillis, nowMillis)

    // 4. 按毫秒范围分类返回
    return when {
        // ≤1分钟：返回「刚刚」
        diffMillis <= 60_000 -> "刚刚"

        // 1分钟 < 差值 < 1小时：返回「X分钟前」（X=向下取整）
        diffMillis in 60_001..<3_600_000 -> {
            // Integer division floors the result, so 150000 ms gives 2 minutes.
            val minutes = diffMillis / 60_000
            "${minutes}分钟前"
        }

        // 1小时 ≤ 差值 < 24小时：返回「HH:mm」，属于昨天则返回「昨天 HH:mm」
        diffMillis in 3_600_000..<86_400_000 ->    if (!isYesterday(givenMillis)){
                givenMillis.format(DateTimeFormatter.ofPattern("HH:mm"))
        } else {
            "昨天 ${givenMillis.format(DateTimeFormatter.ofPattern("HH:mm"))}"
        }

        //昨天
        isYesterday(givenMillis) -> {
            "昨天 ${givenMillis.format(DateTimeFormatter.ofPattern("HH:mm"))}"
        }

        // 今年内：MM/dd HH:mm:ss（仅月日时为 MM/dd）
        isYear(givenMillis) ->   givenMillis.format(DateTimeFormatter.ofPattern(if (onlyMonthDay){"MM/dd"} else {"MM/dd HH:mm:ss"}))
        // 其他：yyyy/MM/dd HH:mm:ss
        else ->
            givenMillis.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")).let {
                // With onlyMonthDay, indexes 2 to 9 of yyyy/MM/dd HH:mm:ss keep a two-digit year,
                // the month and the day, giving yy/MM/dd.
                if (onlyMonthDay) it.substring(2,10) else it
            }
    }
}

    // 是否属于昨天
    fun isYesterday(date: LocalDateTime): Boolean {
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        return date.toLocalDate() == yesterday
    }

    // 是否属于今年
    fun isYear(date: LocalDateTime): Boolean {
        val currentYear = LocalDate.now().year
        return date.year == currentYear
    }

    // 是否属于本月
    fun isMonth(date: LocalDateTime): Boolean {
        if (!isYear(date)) return false

        val currentMonth = LocalDate.now().monthValue
        return date.monthValue == currentMonth
    }

    // 是否属于本周
    fun isWeek(date: LocalDateTime): Boolean {
        val today = LocalDate.now()
        // 计算本周一（ISO标准：周一为一周第一天）
        val weekStart = today.minusDays((today.dayOfWeek.value - 1).toLong())
        // 判断给定日期是否在本周区间（周一至周日，共7天）
        val givenDate = date.toLocalDate()
        val daysDiff = ChronoUnit.DAYS.between(weekStart, givenDate)
        return daysDiff in 0..6 // 0=周一，1=周二，...，6=周日
    }

  fun convertIsoToChineseFormat(isoDateTime: String): String? {
        try {
            // 定义ISO格式（包含时区）
            val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            // 定义输出格式
            val outputFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
            // 直接解析为 LocalDateTime（忽略时区偏移）
            val localDateTime = LocalDateTime.parse(isoDateTime, inputFormatter)
            // 格式化为目标格式
            return localDateTime.format(outputFormatter)
        } catch (e: DateTimeParseException) {
            // 处理解析异常
            e.printStackTrace()
            // A string that does not fit the pattern, such as one without milliseconds, returns
            // null after the stack trace is printed.
            return null
        }
    }
}
