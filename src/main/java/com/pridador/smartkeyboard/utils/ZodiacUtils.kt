/*
 * Computes an age in whole years from a birth year, month and day, and pairs it with a localized
 * sign name chosen by month/day range. getAgeAndConstellation calls getAge for the number and
 * picks the sign from fixed inclusive ranges. It then joins age, years-old suffix, a space and the
 * sign.
 */
package com.pridador.smartkeyboard.utils

import com.pridador.smartkeyboard.R
import java.util.Calendar

object ZodiacUtils {
    // 计算年龄
    fun getAge(birthYear: Int, birthMonth: Int, birthDay: Int): Int {
        // Calendar months are zero-based, hence birthMonth - 1. Calendar is lenient by default, so
        // an out-of-range day such as 31 in a 30-day month rolls into the next month, and that
        // rolled month and day are what get compared.
        val cal = Calendar.getInstance()
        val birthCal = Calendar.getInstance()
        birthCal.set(birthYear, birthMonth - 1, birthDay)

        val currentYear = cal.get(Calendar.YEAR)
        val currentMonth = cal.get(Calendar.MONTH)
        val currentDay = cal.get(Calendar.DAY_OF_MONTH)

        // Example: birth month 6, day 15, with today in month 6 on day 10, so currentYear -
        // birthYear drops by one because the birthday has not come yet. On day 15 itself there is
        // no drop. A birth year in the future gives a negative age.
        var age = currentYear - birthYear

        // 检查当前日期是否已经过了今年的生日
        if (currentMonth < birthCal.get(Calendar.MONTH) ||
            (currentMonth == birthCal.get(Calendar.MONTH) && currentDay < birthCal.get(Calendar.DAY_OF_MONTH))
        ) {
            age--
        }

        return age
    }

    fun getAgeAndConstellation(
        birthYear: Int,
        birthMonth: Int,
        birthDay: Int
    ): String {
        val age = getAge(birthYear, birthMonth, birthDay)
        // Branches are checked top to bottom with inclusive bounds. Month 3 day 21 matches the
        // third branch (constellation_1), while month 3 day 20 matches the second
        // (constellation_12). For months 1 to 12 every day value, even 0 or negative, falls into
        // exactly one branch.
        val constellation = when {
            birthMonth == 1 && birthDay >= 20 || birthMonth == 2 && birthDay <= 18 -> getLocalizedString(
                R.string.constellation_11
            )

            birthMonth == 2 && birthDay >= 19 || birthMonth == 3 && birthDay <= 20 -> getLocalizedString(
                R.string.constellation_12
            )

            birthMonth == 3 && birthDay >= 21 || birthMonth == 4 && birthDay <= 19 -> getLocalizedString(
                R.string.constellation_1
            )

            birthMonth == 4 && birthDay >= 20 || birthMonth == 5 && birthDay <= 20 -> getLocalizedString(
                R.string.constellation_2
            )

            birthMonth == 5 && birthDay >= 21 || birthMonth == 6 && birthDay <= 20 -> getLocalizedString(
                R.string.constellation_3
            )

            birthMonth == 6 && birthDay >= 21 || birthMonth == 7 && birthDay <= 22 -> getLocalizedString(
                R.string.constellation_4
            )

            birthMonth == 7 && birthDay >= 23 || birthMonth == 8 && birthDay <= 22 -> getLocalizedString(
                R.string.constellation_5
            )

            birthMonth == 8 && birthDay >= 23 || birthMonth == 9 && birthDay <= 22 -> getLocalizedString(
                R.string.constellation_6
            )

            birthMonth == 9 && birthDay >= 23 || birthMonth == 10 && birthDay <= 22 -> getLocalizedString(
                R.string.constellation_7
            )

            birthMonth == 10 && birthDay >= 23 || birthMonth == 11 && birthDay <= 21 -> getLocalizedString(
                R.string.constellation_8
            )

            birthMonth == 11 && birthDay >= 22 || birthMonth == 12 && birthDay <= 21 -> getLocalizedString(
                R.string.constellation_9
            )

            birthMonth == 12 && birthDay >= 22 || birthMonth == 1 && birthDay <= 19 -> getLocalizedString(
                R.string.constellation_10
            )

            else -> ""
        }
        // Only a month outside 1..12 reaches the empty else, which leaves a trailing space after
        // the years-old suffix.
        return "${age}${getLocalizedString(R.string.years_old)} $constellation"
    }
}
