/*
 * Shows a one-time auto-accept guide bubble to audience members. It is driven both by
 * AutoAcceptState updates and by a bubble host attached through setHost. Both paths go through
 * tryShow, which shows the bubble only if every state flag allows it and a persisted config flag
 * shows it has never been displayed. The exposed field tracks whether a shown bubble is still on
 * screen, so losing exposure dismisses it.
 */
package app.ui

/**
 * 观众端自动通过引导气泡。
 */
class AudienceAutoAcceptBubble(
    val toolbarContext: ToolbarContext2,
) : AutoAcceptListener {

    private var host: BubbleHost2? = null
    /**
     * shown is never reset, so each instance displays the bubble at most once.
     */
    private var shown = false
    private var exposed = false

    override fun onStateUpdate(newState: AutoAcceptState) {
        // 曝光丢失时关闭已显示的气泡
        if (exposed && !newState.isExposed) {
            Logger13.debug(
                "MGAudienceAutoAcceptBubble",
                "exposure lost, dismiss auto-accept guide bubble"
            )
            exposed = false
            host?.dismiss()
            return
        }
        tryShow(newState)
    }

    fun setHost(host: BubbleHost2?) {
        // Detaching the host dismisses any bubble it is showing, but shown stays true.
        if (host == null) {
            this.host?.let {
                it.dismiss()
                exposed = false
            }
        }
        this.host = host
        if (host != null) {
            tryShow(toolbarContext.currentState())
        }
    }

    fun tryShow(newState: AutoAcceptState) {
        if (!newState.isBubbleEnabled) return
        if (shown) return
        if (!newState.isExposed) return
        if (newState.isSuppressed) return
        if (!newState.canShowBubble) return
        if (AppConfig3.autoAcceptBubbleShown.get() == true) return
        val currentHost = host ?: return
        val linkType = newState.linkType
        val success = currentHost.show(
            ResourceUtils.getString(2131856226),
            AutoAcceptBubbleCallback(linkType),
        )
        // After a failed show, neither shown nor the persisted flag is set, so a later state
        // update or host can try again.
        if (!success) {
            Logger13.debug("MGAudienceAutoAcceptBubble", "skip bubble mark: host failed to show")
            return
        }
        shown = true
        exposed = true
        AppConfig3.autoAcceptBubbleShown.set(true)
        Logger13.debug("MGAudienceAutoAcceptBubble", "show auto-accept guide bubble")
        GuideTracker3.reportBubble(linkType, "show")
    }
}
