package com.pridador.smartkeyboard.utils

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 时间工具类.
 */
@SuppressLint("SimpleDateFormat")
object DateUtil {

    /**
     * 格式化日期
     *
     * @param pattern example：yyyy-MM-dd HH:mm:ss
     */
    fun formatDate(date: Date, pattern: String): String {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe; it uses
        // the default locale and time zone.
        val simpleDateFormat = SimpleDateFormat(pattern)
        return simpleDateFormat.format(date)
    }

    /**
     * 解析日期，失败时返回当前时间
     *
     * @param pattern example：yyyy-MM-dd HH:mm:ss
     */
    fun parseDate(date: String, pattern: String): Date {
        val format: DateFormat = SimpleDateFormat(pattern)
        // A parse failure falls back to the current time, so the getters below return parts of
        // today rather than -1.
        var ret: Date = Date()
        try {
            ret = format.parse(date) ?: Date()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     * 获取day
     *
     * @param date    example：2022-09-02 12:00:00
     * @param pattern example：yyyy-MM-dd HH:mm:ss
     * @return day example：2
     */
    fun getDayOfMonth(date: String, pattern: String): Int {
        return try {
            val c = Calendar.getInstance()
            c.time = parseDate(date, pattern)
            c[Calendar.DAY_OF_MONTH]
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * 获取最大day
     *
     * @param date    example：2022-09-02 12:00:00
     * @param pattern example：yyyy-MM-dd HH:mm:ss
     * @return day example：30
     */
    fun getMaxDayOfMonth(date: String, pattern: String): Int {
        return try {
            val c = Calendar.getInstance()
            c.time = parseDate(date, pattern)
            c.getActualMaximum(Calendar.DAY_OF_MONTH)
            c.getActualMaximum(Calendar.DAY_OF_MONTH)
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * 获取月
     *
     * @param date    example：2022-09-02 12:00:00
     * @param pattern example：yyyy-MM-dd HH:mm:ss
     * @return Month example：12
     */
    fun getMonth(date: String, pattern: String): Int {
        return try {
            val c = Calendar.getInstance()
            c.time = parseDate(date, pattern)
            // Calendar.MONTH is zero-based; adding 1 gives 1 to 12.
            c[Calendar.MONTH] + 1
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * 获取年
     *
     * @param date    example：2022-09-02 12:00:00
     * @param pattern example：yyyy-MM-dd HH:mm:ss
     * @return year example：2022
     */
    fun getYear(date: String, pattern: String): Int {
        return try {
            val c = Calendar.getInstance()
            c.time = parseDate(date, pattern)
            c[Calendar.YEAR]
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * 解析日期，为空或失败时返回当前时间
     * @param date String
     * @param pattern String
     * @return Date
     */
    fun parseDateSafe(date: String, pattern: String): Date {
        // An empty string returns the current time without attempting to parse.
        if (date.isEmpty()) {
            return Date()
        }
        return  try {
            SimpleDateFormat(pattern).parse(date)
        }catch(e: Exception){
            e.printStackTrace()
            Date()
        }
    }

}
