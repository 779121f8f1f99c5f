/*
 * Writes debug logs for the BFF tab flow and formats values for them. log takes a lambda, so the
 * message text is built only when the channel is local_test. The helpers render lists as
 * bracketed, comma-separated text and a null input as the word null.
 */
package app.ui

object EcSimpleTabLogger {

    fun log(message: () -> String) {

        if (AppContextHolder.channel == "local_test") {
            PaymentLogger.log("EcSimpleTabBff: ${message()}")
        }
    }

    fun listToString(favoriteTypes: List<TabType>): String {
        return favoriteTypes.joinToString(prefix = "[", postfix = "]") { it.tabName }
    }

    fun setToString(favoriteTypes: Set<TabType>?): String {
        return favoriteTypes?.joinToString(prefix = "[", postfix = "]") {
            it.tabName
        } ?: "null"
    }

    fun dataToString(bffData: EcSimpleTabBffData?): String {
        return bffData?.let { "items=${itemsToString(it.items)}" } ?: "null"
    }

    fun itemsToString(items: List<EcSimpleTabBffItemData>?): String {
        // Each item prints as (key=..., type=...).
        return items?.joinToString(prefix = "[", postfix = "]") { item -> "(key=${item.key}, type=${item.type}" + ")" } ?: "null"
    }

    fun typesToString(bffItemTypes: List<EcSimpleTabItemType>?): String {
        return bffItemTypes?.joinToString(prefix = "[", postfix = "]") { item -> "type = ${item}" } ?: "null"
    }

}
