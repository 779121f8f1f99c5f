/*
 * Callbacks the fade panel invokes for closing, live slider changes, final slider values, and a
 * String click.
 */
package app.ui

data class AudioFadePanelActions(
    val onPanelClose: () -> Unit ,
    val onFadeInSliderChanging: (Int) -> Unit,
    val onFadeOutSliderChanging: (Int) -> Unit,
    val onFadeInSliderChanged: (Int) -> Unit,
    val onFadeOutSliderChanged: (Int) -> Unit,
    val onMobFadePanelClick: (String) -> Unit

)
