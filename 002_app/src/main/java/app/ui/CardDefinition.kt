/*
 * Describes a card by its class, a factory that builds its BaseCard2, whether it uses a theme, and
 * an optional tracking event name.
 */
package app.ui

internal data class CardDefinition(
    val clazz: Class<*>,
    val factory: () -> BaseCard2<*>,
    val useTheme: Boolean = false,
    val trackEventName: String? = null
)
