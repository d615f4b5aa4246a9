/*
 * Converts between ASCII, Arabic-Indic and Persian digits, formats grouped Persian numbers, and
 * derives grid columns and padding from screen width.
 */
package ui.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

fun toEnglishNumber(str: String): String {
    return toEnglishDigits(str.replace("٫", "").replace("٬", ""))
}

fun formatPersianNumber(str: String): String {
    // Example: "۱۲۳۴۵۶۷" becomes 1234567, "%,d" gives "1,234,567" under a comma-grouping locale,
    // then "۱٫۲۳۴٫۵۶۷"; empty or non-numeric input throws NumberFormatException.
    return toPersianDigits(String.format("%,d", toEnglishDigits(str.replace("٫", "").replace(",", "").replace("٬", "")).toLong())).replace(",", "٫")
}

fun toPersianDigits(str: String): String {
    return str.replace("1", "۱").replace("2", "۲").replace("3", "۳").replace("4", "۴").replace("5", "۵").replace("6", "۶").replace("7", "۷").replace("8", "۸").replace("9", "۹").replace("0", "۰")
}

fun toEnglishDigits(str: String): String {
    return str.replace("٠", "0").replace("١", "1").replace("٢", "2").replace("٣", "3").replace("٤", "4").replace("٥", "5").replace("٦", "6").replace("٧", "7").replace("٨", "8").replace("٩", "9").replace("۱", "1").replace("۲", "2").replace("۳", "3").replace("۴", "4").replace("۵", "5").replace("۶", "6").replace("۷", "7").replace("۸", "8").replace("۹", "9").replace("۰", "0")
}

fun Float.toPx(): Float = DensityConverter.applyDimension(1, this)

fun getGridPadding(context: Context, itemWidth: Float): Int {

    val columnCount = getColumnCount(context, itemWidth)
    val itemWidthPX = 1f.toPx()

    // With the numbers below: (360 - 4 * 3) / 3 = 116, then toPx gives 348.
    return (((getScreenWidth(context) / itemWidthPX) - (4 * columnCount)) / columnCount).toPx().toInt()
}

fun getColumnCount(context: Context, itemWidth: Float): Int {
    val itemWidthPX = 1f.toPx()
    // Example: width 1080, 1f.toPx() = 3, itemWidth 120: 1080 / 3 = 360, / 120 = 3 columns,
    // floored.
    return Math.floor((getScreenWidth(context) / itemWidthPX / itemWidth)
        .toDouble()).toInt()
}

fun getScreenWidth(context: Context?): Int {
    // A null context fails with NullPointerException at the !! below.
    val displayMetrics = DisplayMetrics()
    (context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        .defaultDisplay
        .getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}
