/*
 * Builds date strings for display. getDateLabels turns a relative-day word into one localized
 * month/day/weekday label, or into today's month and day when the word is blank. getCurrentTime
 * formats the current instant as a timestamp. Both take the java.time path only on API 26 and up.
 * Below that, getDateLabels returns an empty list and getCurrentTime falls back to the shared
 * dateFormat in the device's default zone, with no offset suffix.
 */
package com.pridador.smartkeyboard.utils

import android.os.Build
import com.pridador.smartkeyboard.R
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlin.math.abs

object TimeUtils {
    // 创建一个 SimpleDateFormat 对象来格式化日期和时间
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    // 定义日期映射
    private val dayOffsets = hashMapOf(
        "大前天" to -3,
        "前天" to -2,
        "昨天" to -1,
        "今天" to 0,
        "明天" to 1,
        "后天" to 2,
        "大后天" to 3
    )

    fun getDateLabels(
        day: String
    ): List<String> {
        val dateList = mutableListOf<String>()
        if (Build.VERSION.SDK_INT >= 26) {
            if (day.isNotBlank()) {
                val monthDayWeek = StringBuilder()
                // Indexed by the java.time weekday value minus one (Monday is 1, Sunday is 7), so
                // the last entry is used for Sunday.
                val weekNumberDay = arrayOf(
                    getLocalizedString(R.string.one),
                    getLocalizedString(R.string.two),
                    getLocalizedString(R.string.three),
                    getLocalizedString(R.string.four),
                    getLocalizedString(R.string.five),
                    getLocalizedString(R.string.six),
                    getLocalizedString(R.string.day)
                )
                // 根据非标准日期映射，计算对应的动态日期
                val offset = dayOffsets[day] ?: 0 // 如果找不到，返回0表示今天日期
                // With offset -2, abs gives 2 and minusDays(2) goes two days back; offset 0 also
                // takes the else branch and subtracts zero days.
                val targetDate = if (offset > 0) {
                    LocalDate.now().plusDays(offset.toLong())
                } else {
                    LocalDate.now().minusDays(abs(offset.toLong()))
                }
                val targetDay = targetDate.dayOfMonth
                val targetMonth = targetDate.monthValue
                val targetWeekDay = targetDate.dayOfWeek.value
                // The label is wrapped in parentheses; for a Friday the weekday value is 5, so
                // weekNumberDay[4] follows the week string.
                monthDayWeek.append("(${targetMonth}${getLocalizedString(R.string.month)}${targetDay}${
                    getLocalizedString(
                        R.string.day
                    )
                }${getLocalizedString(R.string.week)}${weekNumberDay[targetWeekDay - 1]})")
                dateList.add(monthDayWeek.toString())
            } else {
                // Blank input gives today's month and day only, without weekday or parentheses.
                val today = LocalDate.now()
                val currentDay =
                    today.dayOfMonth
                val month =
                    today.monthValue
                dateList.add("$month${getLocalizedString(R.string.month)}${currentDay}${
                    getLocalizedString(
                        R.string.day
                    )
                }")
            }
        }
        // Holds exactly one label on API 26 and up, and is empty below it.
        return dateList
    }


    fun getCurrentTime():String{
        return if (Build.VERSION.SDK_INT >= 26) {
            // 设置时区为假定的东八区
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssXXX")
            // Uses this fixed zone rather than the device zone, so the XXX suffix is that zone's
            // current offset, e.g. +08:00.
            val chinaZoneId = ZoneId.of("Asia/Shanghai")
            ZonedDateTime.now(chinaZoneId).format(formatter)
        } else {
            dateFormat.format(Date())
        }
    }
}
