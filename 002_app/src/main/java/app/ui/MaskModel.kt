/*
 * Immutable mask state: icon, title, body text, optional accessory, background, action buttons and
 * tip.
 */
package app.ui

data class MaskModel(
    val icon: ContainerStyle,
    val title: TucTextContent,
    val content: TucTextContent,
    val accessory: ActionButton? = null,
    val background: ImageSpec? = null,
    val buttons: List<ActionButton> = emptyList(),
    val extraTip: StyledText? = null,
) : TucUiModel
