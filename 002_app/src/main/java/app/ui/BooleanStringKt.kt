/*
 * Maps a nullable Boolean to "1" only for true; false and null both give "0".
 */
package app.ui

fun Boolean?.toFlagString(): String {
    return if (this == true) "1" else "0"
}
