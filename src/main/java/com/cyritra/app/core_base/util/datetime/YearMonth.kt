/*
 * Holds a year and a month as a value type with equality, and works out the last calendar day of
 * that month as a LocalDate.
 */
package com.cyritra.app.core_base.util.datetime

import java.time.Month

import kotlinx.datetime.LocalDate

class YearMonth(year: Int, month: Month) {
    /**
     * The year.
     */
    val year: Int

    /**
     * The month-of-year.
     */
    val month: Month

    init {
        this.year = year
        this.month = month
    }

    fun atEndOfMonth(): LocalDate {
        val monthNumber = month.ordinal + 1
        // Gregorian rule: 2024 and 2000 are leap years, and 1900 is not.
        val isLeapYear = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)
        val daysInMonth = when (monthNumber) {
            // For example, February 2023 ends on day 28.
            2 -> if (isLeapYear) 29 else 28
            4, 6, 9, 11 -> 30
            else -> 31
        }
        return LocalDate(
            year = year,
            month = month,
            dayOfMonth = daysInMonth,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YearMonth) return false
        if (year != other.year) return false
        if (month != other.month) return false
        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal values hash alike.
     */
    override fun hashCode(): Int {
        var result = year
        result = 31 * result + month.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalYearMonth(year=$year, month=$month)"
    }
}
