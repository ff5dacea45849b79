package app.king.mylibrary.ktx

/**
 * Drops every whitespace character, inside the text as well as around it. Null gives "".
 * For example, "0912 345 6789" gives "09123456789".
 */
fun CharSequence?.removeWhitespaces(): String =
    this?.filterNot { it.isWhitespace() }?.toString().orEmpty()

/**
 * Replaces Persian (U+06F0..U+06F9) and Arabic-Indic (U+0660..U+0669) digits with ASCII digits,
 * leaving every other character as it is. For example, "۱۲۳" gives "123".
 */
fun String.persianToEnglish(): String = buildString(length) {
    for (char in this@persianToEnglish) {
        append(
            when (char) {
                in '\u06F0'..'\u06F9' -> '0' + (char - '\u06F0')
                in '\u0660'..'\u0669' -> '0' + (char - '\u0660')
                else -> char
            }
        )
    }
}

/**
 * True when the text parses as a finite number, so toDouble() on it cannot throw. Null, blank
 * text and "NaN" give false.
 */
fun String?.isNumber(): Boolean = this?.toDoubleOrNull()?.isFinite() == true
