/*
 * Checks that Persian and Arabic-Indic digits become ASCII, and that formatPersianNumber groups
 * digits in threes with Persian digits, even from comma-grouped ASCII input.
 */
package ui.util

import org.junit.Assert.assertEquals
import org.junit.Test

class DigitsTest {

    @Test
    fun persianAndArabicDigitsBecomeAscii() {
        assertEquals("0123456789", toEnglishDigits("۰۱۲۳۴۵۶۷۸۹"))
        assertEquals("0123456789", toEnglishDigits("٠١٢٣٤٥٦٧٨٩"))
        assertEquals("12345", toEnglishNumber("۱۲٬۳۴۵"))
    }

    @Test
    fun pricesAreGroupedInPersianDigits() {
        assertEquals("۱۲٫۳۴۵", formatPersianNumber("۱۲۳۴۵"))
        assertEquals("۱٫۰۰۰٫۰۰۰", formatPersianNumber("1,000,000"))
    }
}
