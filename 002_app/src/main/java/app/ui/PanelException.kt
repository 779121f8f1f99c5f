/*
 * Each panel state object maps to one error scene. The message and code are read from that scene.
 * The message falls back from message to defaultMessage to an empty string.
 */
package app.ui

sealed class PanelException : Exception() {
    /**
     * The when is exhaustive over the sealed subtypes, so adding a subtype forces a new branch
     * here.
     */
    val scene: PanelErrorScene
        get() = when (this) {
            PanelStateStarting -> PanelErrorScenes.idleScene
            PanelStateOpening -> PanelErrorScenes.loadingScene
            PanelStateWaiting -> PanelErrorScenes.emptyScene
            PanelStateRetrying -> PanelErrorScenes.retryScene
            PanelStateLoading -> PanelErrorScenes.errorScene
            PanelStateClosed -> PanelErrorScenes.readyScene
            PanelStateIdle -> PanelErrorScenes.closedScene
            PanelStateHidden -> PanelErrorScenes.hiddenScene
        }

    val errorMsg: String
        get() = this.scene.message ?: this.scene.defaultMessage ?: ""

    val errorCode: Int
        get() = this.scene.code()
}
