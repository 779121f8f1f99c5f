package app.ui

object CollectionUtils {
    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.toList()
}
