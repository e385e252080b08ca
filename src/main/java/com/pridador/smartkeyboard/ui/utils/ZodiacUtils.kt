/*
 * Computes an age from a birth date and joins it with the Western zodiac sign name for that month
 * and day. Both methods take 1-based months; computeAge converts to Calendar's 0-based month
 * internally. A month and day that match no sign range, such as month 13, give an empty sign.
 */
package com.pridador.smartkeyboard.ui.utils

import java.util.Calendar

/**
 * 星座工具类
 */
object ZodiacUtils {

    /**
     * 根据出生日期计算年龄
     * @param birthYear 出生年
     * @param birthMonth 出生月
     * @param birthDay 出生日
     * @return 当前年龄
     */
    fun computeAge(birthYear: Int, birthMonth: Int, birthDay: Int): Int {
        // 获取当前日期
        val current = Calendar.getInstance()
        // Calendar is lenient by default, so an out-of-range day rolls over: February 30 in a
        // non-leap year compares as March 2.
        val birthday = Calendar.getInstance()
        birthday.set(birthYear, birthMonth - 1, birthDay) // 月份从 0 开始，所以减 1

        // Example: for someone born 2000-05-10, on 2025-03-01 this gives 25; March comes before
        // May, so the check below lowers it to 24.
        var age = current.get(Calendar.YEAR) - birthYear

        // 如果当前日期还没过生日，年龄减 1
        if (current.get(Calendar.MONTH) < birthday.get(Calendar.MONTH) ||
            (current.get(Calendar.MONTH) == birthday.get(Calendar.MONTH) &&
                    current.get(Calendar.DAY_OF_MONTH) < birthday.get(Calendar.DAY_OF_MONTH))) {
            age--
        }
        // A birth year later than the current year yields a negative age.
        return age
    }

    /**
     * 根据出生日期计算对应星座及年龄
     * @param year 出生年
     * @param month 出生月
     * @param day 出生日
     * @return 星座及对应的年龄（例如："25岁 白羊座"）
     */
    fun describeZodiac(year: Int, month: Int, day: Int): String {
        // 计算年龄
        val age = computeAge(year, month, day)

        // 根据月份和日期判断星座
        val zodiac = when {
            (month == 3 && day >= 21) || (month == 4 && day <= 19) -> "白羊座"
            (month == 4 && day >= 20) || (month == 5 && day <= 20) -> "金牛座"
            (month == 5 && day >= 21) || (month == 6 && day <= 20) -> "双子座"
            (month == 6 && day >= 21) || (month == 7 && day <= 22) -> "巨蟹座"
            (month == 7 && day >= 23) || (month == 8 && day <= 22) -> "狮子座"
            (month == 8 && day >= 23) || (month == 9 && day <= 22) -> "处女座"
            (month == 9 && day >= 23) || (month == 10 && day <= 22) -> "天秤座"
            (month == 10 && day >= 23) || (month == 11 && day <= 21) -> "天蝎座"
            (month == 11 && day >= 22) || (month == 12 && day <= 21) -> "射手座"
            (month == 12 && day >= 22) || (month == 1 && day <= 19) -> "摩羯座"
            (month == 1 && day >= 20) || (month == 2 && day <= 18) -> "水瓶座"
            (month == 2 && day >= 19) || (month == 3 && day <= 20) -> "双鱼座"
            else -> ""
        }

        // 返回对应的描述
        return "${age}岁 $zodiac"
    }
}
