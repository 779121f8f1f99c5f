package app.ui

object ListHelper {
    /** The first item, or null for an empty list. */
    @JvmStatic
    fun <T> pickOrNull(list: List<T>): T? = list.firstOrNull()
}
