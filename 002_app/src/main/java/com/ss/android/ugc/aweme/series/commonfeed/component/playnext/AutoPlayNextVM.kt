/*
 * Manages preloading of the next item for series playback and picks the source that will supply
 * it. Each parameter sync cancels any preload in progress, unregisters the old listeners and
 * clears the failure state, then chooses a repository. It picks a drama request for paid content
 * whose info is missing or has a nonzero collection id, a playlist controller when a non-empty
 * mixId exists, and otherwise nothing. startPreload registers a listener and a player callback
 * with DownloadManager, and onPreloadFinished records the outcome. isPreloading, failureCount and
 * lastErrorTime decide whether another preload may start. Every stage is reported with the same
 * drama/playlist classification.
 */
package com.ss.android.ugc.aweme.series.commonfeed.component.playnext

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import app.ui.AudioPreloader
import app.ui.DramaNextRequest
import app.ui.DownloadManager
import app.ui.EventTracker2
import app.ui.PlayNextState
import app.ui.PlayerManager2
import app.ui.PlaylistAutoPlayNextController
import app.ui.PreloadListener
import app.ui.PreloadPlayListener
import app.ui.PreloadPlayerCallback
import app.ui.PreloadRepository
import app.ui.SingleSettingKappa
import app.ui.ViewState
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import org.json.JSONObject

class AutoPlayNextVM : FeedBaseViewModel() {
    var failureCount = 0
    var lastErrorTime = 0L
    var isPreloading = false
    var playListener: PreloadPlayListener? = null
    var playerCallback: PreloadPlayerCallback? = null
    var repository: PreloadRepository? = null

    override fun defaultState() = PlayNextState()

    override fun paramSync2StateAccept(rq: ViewState, params: VideoItemParams?): ViewState {
        repository?.reset()
        // getItem is read before super.paramSync2StateAccept runs, so the cancelled preload
        // belongs to the item held at that moment.
        if (isPreloading) {
            getItem()?.aweme?.let { curr ->
                AudioPreloader.getUrlModel(curr)?.let { infoLocal -> DownloadManager.getInstance().cancelPreload(infoLocal) }
            }
        }
        isPreloading = false
        playListener?.let { DownloadManager.getInstance().removePreloadListener(it) }
        playerCallback?.let { DownloadManager.getInstance().removePlayerCallback(it) }
        failureCount = 0
        lastErrorTime = 0L

        repository = when {
            params == null -> null
            params.aweme == null -> null
            // Paid content with a collection id of 0 falls through to the same playlist check that
            // unpaid content uses.
            params.aweme!!.isPaidContent -> if (params.aweme!!.mPaidContentInfo.let { it == null || it.paidCollectionId != 0L }) {
                DramaNextRequest(params, viewModelScope)
            } else {
                params.aweme!!.playlist_info?.let { list -> if (list.mixId?.isNotEmpty() == true) PlaylistAutoPlayNextController(params, viewModelScope) else null }
            }
            else -> params.aweme!!.playlist_info?.let { list -> if (list.mixId?.isNotEmpty() == true) PlaylistAutoPlayNextController(params, viewModelScope) else null }
        }
        super.paramSync2StateAccept(rq, params)
        return rq
    }

    override fun onCleared() {
        super.onCleared()
        repository?.clearCache()
    }

    /**
     * Uses integer division, so a duration of 60000 with a limit of 15000 gives 4. A non-positive
     * limit or a missing video gives 10000.
     */
    fun getChunkCount(): Int {
        val limit = SingleSettingKappa.setting.value as Int
        if (limit > 0) {
            getItem()?.aweme?.video?.let { video -> return video.duration / limit }
        }
        return 10_000
    }

    /**
     * For example, a duration of 60000 at position 20000 and speed 2 gives 20000. Videos shorter
     * than 5000 return null.
     */
    fun getRemainingPlayTime(): Float? {
        getItem()?.aweme?.video?.let { video ->
            if (video.duration < 5000) return null
            val playable = video.duration - PlayerManager2.currentPlayer().currentPosition
            return playable / PlayerManager2.currentPlayer().speed
        }
        return null
    }

    fun startPreload(aweme: Aweme) {
        // After three failures in a row, preloading stops until the next sync. With a positive
        // setting, an error also blocks retries for 1000 ms. With a non-positive setting, an error
        // leaves isPreloading true, so no new preload starts until the next sync.
        if (!isPreloading && failureCount < 3) {
            if ((SingleSettingKappa.setting.value as Int) > 0) {
                if (SystemClock.elapsedRealtime() - lastErrorTime < 1000) return
                isPreloading = true
            } else {
                isPreloading = true
            }

            // The previous listener and callback are removed before they are replaced, so
            // DownloadManager never holds two of each from this view model.
            playListener?.let { DownloadManager.getInstance().removePreloadListener(it) }
            playerCallback?.let { DownloadManager.getInstance().removePlayerCallback(it) }

            playListener = PreloadPlayListener(aweme, this)
            playerCallback = PreloadPlayerCallback(aweme, this)

            DownloadManager.getInstance().addPlayerCallback(playerCallback)
            DownloadManager.getInstance().addPreloadListener(playListener)
            AudioPreloader.preload(819200, aweme)
            reportPreloadEvent(aweme, "preload_start", null)
        }
    }

    fun onPreloadFinished(aweme: Aweme, callback: PreloadListener, event: String) {
        // Only the preload listener is removed here. The player callback stays registered until
        // the next startPreload or sync.
        DownloadManager.getInstance().removePreloadListener(callback)
        playListener = null
        if (event == "preload_error") {
            if ((SingleSettingKappa.setting.value as Int) > 0) isPreloading = false
            failureCount++
            lastErrorTime = SystemClock.elapsedRealtime()
        } else {
            // A success leaves isPreloading true, which blocks further startPreload calls for this
            // item.
            isPreloading = true
            failureCount = 0
            lastErrorTime = 0L
        }
        reportPreloadEvent(aweme, event, null)
    }

    fun reportPreloadEvent(
        aweme: Aweme,
        event: String,
        extra: ((JSONObject) -> Unit)?
    ) {
        val json = JSONObject().apply {
            putOpt("aid", aweme.aid)
            putOpt("stage", event)
        }
        // This matches the repository choice: paid content counts as drama unless its info is
        // present with a collection id of 0.
        val isDrama = getItem()?.aweme?.isPaidContent == true &&
            !(getItem()?.aweme != null &&
              getItem()?.aweme?.mPaidContentInfo != null &&
              getItem()?.aweme?.mPaidContentInfo?.paidCollectionId == 0L)

        // When the paid info is null, the id becomes the string "null", because toString is called
        // on a nullable Long.
        val (type, id) = if (isDrama) {
            "drama" to getItem()?.aweme?.mPaidContentInfo?.paidCollectionId.toString()
        } else {
            val mixId = getItem()?.aweme?.playlist_info?.mixId
            // Non-drama items without a mixId are reported as "unknown" with an empty collection
            // id.
            val coll = if (mixId?.isNotEmpty() == true) mixId else ""
            (if (mixId?.isNotEmpty() == true) "playlist" else "unknown") to coll
        }

        json.putOpt("video_type", type)
        json.putOpt("collection_id", id)
        // Callers can add extra fields after the standard ones and before the event is sent.
        extra?.invoke(json)
        EventTracker2.onEvent("mini_drama_preload_event", json)
    }

    companion object {
        // A main address without url keys matches any key; otherwise the key must appear in either address
        @JvmStatic
        fun matchesUrlKey(aweme: Aweme, urlKey: String): Boolean {
            val bitRates = aweme.video?.playAddr?.bitRate
            val h264BitRates = aweme.video?.h264PlayAddr?.bitRate
            if (bitRates != null) {
                if (bitRates.isEmpty() || bitRates.all { it.urlKey == null }) return true
                if (bitRates.any { it.urlKey == urlKey }) return true
            }
            // The h264 list is checked only when the main list is missing or has keyed entries but
            // none match. If both lists are null, the result is false.
            if (h264BitRates != null && h264BitRates.any { it.urlKey == urlKey }) return true
            return false
        }
    }
}
