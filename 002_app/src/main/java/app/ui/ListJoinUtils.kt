/*
 * Joins list elements into one comma-separated string using toString, so null elements appear as
 * "null".
 */
package app.ui

object ListJoinUtils {

    fun joinWithComma(list: List<*>): String {
        return list.joinToString(",") { it.toString() }
    }

}
