/*
 * Event carrying an AiThemePromptWindow, with a custom toString label.
 */
package app.ui

data class PromptWindowChangedEvent(val window: AiThemePromptWindow) : IMarker {

    override fun toString(): String {
        return "PromptWindowChanged(window=$window)"
    }
}
