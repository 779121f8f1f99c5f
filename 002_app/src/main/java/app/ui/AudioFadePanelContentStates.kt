/*
 * State read by the fade panel: its context data, current fade lengths and optional event holders.
 */
package app.ui

data class AudioFadePanelContentStates(
    val contextData: AudioFadeContextData,
    val curFadeInLength: Int,
    val curFadeOutLength: Int,
    val sheetShownEvent: ValueHolder2<Unit>?,
    val sliderUpdateEvent: ValueHolder2<Unit>?
)
