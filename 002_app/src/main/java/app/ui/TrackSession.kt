/*
 * Process-wide tracking session shared across product pages, kept in volatile fields and changed
 * under one lock. startTrack raises activeDepth. decrementDepth lowers it and clears the whole
 * session at zero. recordClick notes a clicked creative; when no page is active and a different
 * creative is clicked, it starts a fresh session. Track ids take the form
 * "<firstTrackId>.<millis>". Apart from the pageName assignment in startTrack, every method does
 * nothing while AbTestGate.isAnyEnabled() is false.
 */
package app.ui

import android.os.SystemClock
import java.util.UUID

internal object TrackSession {

    @Volatile
    private var firstTrackId: String? = null

    @Volatile
    private var trackId: String? = null

    @Volatile
    private var trackNonce: String? = null

    @Volatile
    private var sourcePageType: String? = null

    @Volatile
    private var pageName: String? = null
    @Volatile
    private var creativeId: String? = null

    @Volatile
    private var clickTimestamp: Long = 0L

    /**
     * Track id reserved by a click or by the first startTrack without a mode, so both see the same
     * id until the session is cleared.
     */
    @Volatile
    private var pendingTrackId: String? = null

    //正在使用中的页面数量
    @Volatile
    private var activeDepth: Int = 0

    @Volatile
    private var lastClickRecord: PdpAnchor? = null

    private val lock = Any()

    /**
     * The caller's trackId counts only when it starts with "<firstTrackId>.". With first id "abc",
     * "abc.5" passes and "xyz.5" is dropped.
     */
    private fun prepareTrack(
        mode: TrackStartMode,
        pageName: String,
        firstTrackId: String?,
        trackId: String?,
        fallbackSourcePage: String?,
        now: Long
    ) {
        val normalizedFirstTrackId = firstTrackId?.takeIf { it.isNotBlank() }
        val normalizedTrackId = trackId?.takeIf { normalizedFirstTrackId != null && it.startsWith("$normalizedFirstTrackId.") }
        val normalizedFallbackSourcePage = fallbackSourcePage?.takeIf { it.isNotBlank() }
        when (mode) {
            // INHERIT keeps a non-blank caller first id but always stamps a new track id. The
            // fallback source page is used only when that first id was inherited.
            TrackStartMode.INHERIT -> {
                this.firstTrackId = normalizedFirstTrackId ?: UUID.randomUUID().toString()
                this.trackId = "${this.firstTrackId}.${now}"
                this.sourcePageType = if (normalizedFirstTrackId != null && normalizedFallbackSourcePage != null) {
                    normalizedFallbackSourcePage
                } else {
                    pageName
                }
            }

            // START_NEW ignores every caller id and source page.
            TrackStartMode.START_NEW -> {
                this.firstTrackId = UUID.randomUUID().toString()
                this.trackId = "${this.firstTrackId}.${now}"
                this.sourcePageType = pageName
            }

            // Caller ids are taken only as a matching pair; otherwise this behaves like START_NEW.
            TrackStartMode.REUSE_PREPARED_TRACK -> {
                if (normalizedFirstTrackId != null && normalizedTrackId != null) {
                    this.firstTrackId = normalizedFirstTrackId
                    this.trackId = normalizedTrackId
                    this.sourcePageType = normalizedFallbackSourcePage ?: pageName
                } else {
                    this.firstTrackId = UUID.randomUUID().toString()
                    this.trackId = "${this.firstTrackId}.${now}"
                    this.sourcePageType = pageName
                }
            }
        }
        // Every mode sets a fresh nonce. A later startTrack without a mode then mints a new track
        // id instead of using the pending one.
        this.trackNonce = UUID.randomUUID().toString()
    }

    /**
     * activeDepth rises on every gated call, with or without a mode, so the session clears only
     * after the same number of decrementDepth calls.
     */
    fun startTrack(
        pageName: String,
        firstTrackId: String?,
        trackId: String?,
        fallbackSourcePage: String?,
        mode: TrackStartMode? = null,
        forceNonce: Boolean = false
    ) {
        this.pageName = pageName
        if (!AbTestGate.isAnyEnabled()) return
        synchronized(lock) {
            val now = System.currentTimeMillis()
            activeDepth++
            if (mode != null) {
                prepareTrack(
                    mode,
                    pageName,
                    firstTrackId,
                    trackId,
                    fallbackSourcePage,
                    now
                )
                return@synchronized
            }
            // Without a mode, an existing first id and source page type are never replaced; caller
            // values only fill them when they are empty.
            if (this.firstTrackId == null) {
                this.firstTrackId = firstTrackId?.takeIf {
                    it.isNotBlank()
                } ?: UUID.randomUUID().toString()
            }
            if (this.sourcePageType == null) {
                this.sourcePageType = fallbackSourcePage?.takeIf { it.isNotBlank() } ?: pageName
            }
            // With forceNonce and a nonce already set, the current track id and nonce stay as they
            // are.
            if (forceNonce && this.trackNonce != null) {
                return@synchronized
            }
            // On the first call in a session, with no nonce yet, a non-blank caller trackId wins.
            // Otherwise the pending id is used, created as "<first>.<now>" if missing. Later calls
            // always mint "<first>.<now>".
            this.trackId = when {
                this.trackNonce == null -> {
                    if (trackId.isNullOrBlank()) {
                        if (pendingTrackId == null) {
                            pendingTrackId = "${this.firstTrackId}.${now}"
                        }
                        pendingTrackId
                    } else {
                        trackId
                    }
                }

                else -> "${this.firstTrackId}.${now}"
            }
            this.trackNonce = UUID.randomUUID().toString()
        }
    }

    fun recordClick(creativeId: String?) {
        if (!AbTestGate.isAnyEnabled()) return
        synchronized(lock) {
            val now = System.currentTimeMillis()
            // Repeated clicks on the same creative within 500 ms are ignored
            if (creativeId == this.creativeId && (now - clickTimestamp) < 500) return
            // A different creative clicked while no page is active ends the old session. All
            // fields are cleared first, so this click gets a fresh first id and pending id.
            if (activeDepth == 0 && this.firstTrackId != null && creativeId != null && creativeId != this.creativeId) {
                firstTrackId = null
                trackId = null
                trackNonce = null
                sourcePageType = null
                pageName = null
                this.creativeId = null
                clickTimestamp = 0L
                pendingTrackId = null
                activeDepth = 0
                lastClickRecord = null
            }
            this.creativeId = creativeId
            clickTimestamp = now
            if(creativeId != null) {
                // Stores the track id as it was before this click's assignment below, together
                // with elapsedRealtime.
                lastClickRecord =
                    PdpAnchor(creativeId, trackId, SystemClock.elapsedRealtime())
            }
            // The click fills and adopts the pending id, so a following startTrack without a mode,
            // nonce or track id gets this same track id.
            if (firstTrackId == null) {
                firstTrackId = UUID.randomUUID().toString()
            }
            if (pendingTrackId == null) {
                pendingTrackId = "$firstTrackId.$now"
            }
            trackId = pendingTrackId
            "onClickEvent: creativeId=$creativeId, livePdp=$activeDepth, firstTrackId=$firstTrackId, trackId=$trackId"
        }
    }



    /**
     * activeDepth never drops below zero. Reaching zero, or already being zero, clears the whole
     * session.
     */
    fun decrementDepth() {
        if (!AbTestGate.isAnyEnabled()) return
        synchronized(lock) {
            if (activeDepth > 0) {
                activeDepth--
            }
            if (activeDepth == 0) {
                firstTrackId = null
                trackId = null
                trackNonce = null
                sourcePageType = null
                pageName = null
                creativeId = null
                clickTimestamp = 0L
                pendingTrackId = null
                activeDepth = 0
                lastClickRecord = null
            }
        }
    }
}
