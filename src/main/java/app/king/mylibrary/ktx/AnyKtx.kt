/*
 * Adds isNotNull, a null check usable on any value, nullable or not.
 */
package app.king.mylibrary.ktx

fun Any?.isNotNull(): Boolean = this != null
