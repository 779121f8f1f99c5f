/*
 * Error card state with a title, subtitle and call-to-action. Every instance has the same fixed
 * stableKey, which hashCode folds in with the constructor fields.
 */
package app.ui

data class AutoPickErrorContent(
    val title: String,
    val subtitle: String,
    val cta: AutoPickErrorCta,
) : AutoPickCardState {
    override val stableKey: String = "error"

    override fun hashCode(): Int =
        ((title.hashCode() * 31 + subtitle.hashCode()) * 31 + cta.hashCode()) * 31 + stableKey.hashCode()

    override fun toString(): String =
        "Error(title=$title, subtitle=$subtitle, cta=$cta, stableKey=$stableKey)"
}
