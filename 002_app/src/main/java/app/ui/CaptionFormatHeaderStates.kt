/*
 * Wraps the caption-format panel context as the header state.
 */
package app.ui

data class CaptionFormatHeaderStates(
    val contextData: CaptionFormatPanelContext,
)
