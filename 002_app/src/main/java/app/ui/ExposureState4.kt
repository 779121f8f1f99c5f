/*
 * Tracks whether one ad is on screen, how often it appeared and disappeared and when, and uses
 * that state to tag its impressions. Only onExpose and onDisappear change the state, and only when
 * the event's ad equals the tracked ad, yet both record the page name for any ad. applyReshowFlags
 * reads this state to add first-show, reshow and out-of-exposure markers to an Impression. Its
 * result therefore reflects only the events delivered before it is called.
 */
package app.ui

class ExposureState4(val ad: AdModel) : ExposureListener {
    // expose status
    var exposing = false
    // expose count
    var exposeCount = 0
    // epoch milliseconds
    var exposeRecentAt = 0L
    // disappear status
    var disappeared = false
    // disappear count
    var disappearCount = 0
    // epoch milliseconds
    var disappearRecentAt = 0L
    // relative page
    val relativePages = mutableSetOf<String>()

    /**
     * relative_page holds the live mutable set, not a copy, so later events change maps already
     * returned.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        "expose_status" to exposing,
        "expose_count" to exposeCount,
        "expose_recent_at" to exposeRecentAt,
        "disappear_status" to disappeared,
        "disappear_count" to disappearCount,
        "disappear_recent_at" to disappearRecentAt,
        "relative_page" to relativePages,
    )

    override fun onStartSession(pageName: String, key: String) = Unit

    override fun onExpose(ad: AdModel, pageName: String, extras: Map<String, Any?>) {
        relativePages.add(pageName)
        if (this.ad == ad) {
            // Each matching event sets exposing and disappeared to opposite values, so both are
            // false only before the first one.
            exposing = true
            exposeCount++
            exposeRecentAt = System.currentTimeMillis()
            disappeared = false
        }
    }

    override fun onDisappear(ad: AdModel, pageName: String, extras: Map<String, Any?>) {
        relativePages.add(pageName)
        if (this.ad == ad) {
            disappeared = true
            disappearCount++
            disappearRecentAt = System.currentTimeMillis()
            exposing = false
        }
    }

    override fun onPlay(ad: AdModel, pageName: String, extras: Map<String, Any?>) = Unit

    override fun onOver(ad: AdModel, pageName: String, extras: Map<String, Any?>) = Unit

    override fun onBreak(ad: AdModel, pageName: String, extras: Map<String, Any?>) = Unit

    override fun onSkip(ad: AdModel, pageName: String, extras: Map<String, Any?>) = Unit

    override fun onClick(ad: AdModel, pageName: String, extras: Map<String, Any?>) = Unit

    override fun onEndSession(pageName: String, key: String) = Unit

    override fun onReset(pageName: String, key: String) = Unit

    /**
     * Branch order matters: show, play, over and break match before the ReshowEventNames check, so
     * those names keep their own branch even if the set contains them. Before any event, show gets
     * first_show. Right after a disappear, show gets first_show_in_period and is_reshow. After
     * expose, disappear and expose again, show gets only is_reshow.
     */
    fun applyReshowFlags(c: Impression) {
        when(c.eventName) {
            // 原始事件不在曝光区且发生过dis
            "show" -> {
                if (!exposing && disappearCount == 0)
                    c.extras["first_show"] = 1
                if (!exposing && disappeared)
                    c.extras["first_show_in_period"] = 1
                if (disappearCount > 0)
                    c.extras["is_reshow"] = 1
            }
            // not expose || disappear
            "play" -> {
                if (!exposing || disappeared) c.flags["not_in_exposing"] = 1
                if (disappearCount > 0) c.extras["is_reshow"] = 1
            }
            // not expose || disappear
            "over" -> {
                if (!exposing || disappeared) c.flags["not_in_exposing"] = 1
                if (disappearCount > 0) c.extras["is_reshow"] = 1
            }
            // dup disappear, not expose || disappeared
            "break" -> {
                if (!exposing && disappeared) c.flags["is_dup_disappear"] = 1
                if (!exposing || disappeared) c.flags["not_in_exposing"] = 1
                if (disappearCount > 0) c.extras["is_reshow"] = 1
            }
            in ReshowEventNames -> {
                if (disappearCount > 0) c.extras["is_reshow"] = 1
            }
        }
    }
}
