/*
 * Fans each ad lifecycle event out in a fixed order: every listener in before, then the delegate,
 * then every listener in after, all with the same ad, page name and extras. Session events (start,
 * end, reset) reach only the delegate, so the before and after listeners see ad events but never
 * session boundaries. The calls are plain sequential loops, so an exception from any listener
 * stops the rest of that event. If the exception comes from a before listener, the delegate is
 * skipped too.
 */
package app.ui

class CompositeExposureListener(
    val delegate: ExposureListener,
    before: List<ExposureListener>?,
    after: List<ExposureListener>?
): ExposureListener {
    /**
     * The nullable constructor lists become non-null properties here, so null means no extra
     * listeners and the loops below need no null checks.
     */
    val before = before.orEmpty()
    val after = after.orEmpty()

    override fun onStartSession(pageName: String, key: String) {
        delegate.onStartSession(pageName, key)
    }

    override fun onExpose(ad: AdModel, pageName: String, extras: Map<String, Any?>) {
        // Recorded before any listener runs, so the trace entry exists even when a listener below
        // throws.
        ListenerTrace.record(this, null) { "$ad $pageName" }
        before.forEach { it.onExpose(ad, pageName, extras) }
        delegate.onExpose(ad, pageName, extras)
        after.forEach { it.onExpose(ad, pageName, extras) }
    }

    override fun onDisappear(ad: AdModel, pageName: String, extras: Map<String, Any?>) {
        ListenerTrace.record(this, null) { "$ad $pageName" }
        before.forEach { it.onDisappear(ad, pageName, extras) }
        delegate.onDisappear(ad, pageName, extras)
        after.forEach { it.onDisappear(ad, pageName, extras) }
    }

    override fun onPlay(ad: AdModel, pageName: String, extras: Map<String, Any?>) {
        ListenerTrace.record(this, null) { "$ad $pageName" }
        before.forEach { it.onPlay(ad, pageName, extras) }
        delegate.onPlay(ad, pageName, extras)
        after.forEach { it.onPlay(ad, pageName, extras) }
    }

    override fun onOver(ad: AdModel, pageName: String, extras: Map<String, Any?>) {
        ListenerTrace.record(this, null) { "$ad $pageName" }
        before.forEach { it.onOver(ad, pageName, extras) }
        delegate.onOver(ad, pageName, extras)
        after.forEach { it.onOver(ad, pageName, extras) }
    }

    override fun onBreak(ad: AdModel, pageName: String, extras: Map<String, Any?>) {
        ListenerTrace.record(this, null) { "$ad $pageName" }
        before.forEach { it.onBreak(ad, pageName, extras) }
        delegate.onBreak(ad, pageName, extras)
        after.forEach { it.onBreak(ad, pageName, extras) }
    }

    override fun onSkip(ad: AdModel, pageName: String, extras: Map<String, Any?>) {
        ListenerTrace.record(this, null) { "$ad $pageName" }
        before.forEach { it.onSkip(ad, pageName, extras) }
        delegate.onSkip(ad, pageName, extras)
        after.forEach { it.onSkip(ad, pageName, extras) }
    }

    override fun onClick(ad: AdModel, pageName: String, extras: Map<String, Any?>) {
        ListenerTrace.record(this, null) { "$ad $pageName" }
        before.forEach { it.onClick(ad, pageName, extras) }
        delegate.onClick(ad, pageName, extras)
        after.forEach { it.onClick(ad, pageName, extras) }
    }

    override fun onEndSession(pageName: String, key: String) {
        delegate.onEndSession(pageName, key)
    }

    override fun onReset(pageName: String, key: String) {
        delegate.onReset(pageName, key)
    }
}
