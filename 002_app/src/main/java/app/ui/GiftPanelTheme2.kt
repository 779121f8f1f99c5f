/*
 * Groups fifteen Modifier2 values that each default to Modifier2.Default, so callers set only the
 * ones they need by name or through the generated copy.
 */
package app.ui

/**
 * Two themes compare equal only when all fifteen modifiers are equal.
 */
data class GiftPanelTheme2(
    val background: Modifier2 = Modifier2.Default,
    val border: Modifier2 = Modifier2.Default,
    val inset: Modifier2 = Modifier2.Default,
    val gutter: Modifier2 = Modifier2.Default,
    val divider: Modifier2 = Modifier2.Default,
    val shadow: Modifier2 = Modifier2.Default,
    val ripple: Modifier2 = Modifier2.Default,
    val tint: Modifier2 = Modifier2.Default,
    val padding: Modifier2 = Modifier2.Default,
    val margin: Modifier2 = Modifier2.Default,
    val elevation: Modifier2 = Modifier2.Default,
    val corner: Modifier2 = Modifier2.Default,
    val alignment: Modifier2 = Modifier2.Default,
    val spacing: Modifier2 = Modifier2.Default,
    val overlay: Modifier2 = Modifier2.Default
)
