/*
 * Carries out the interest steps of the new-user journey: flushing the interest tracker, dropping
 * a preloaded feed, flagging that a selection happened, and uploading a payload.
 * markInterestSelected sets either a KMP flag or a legacy flag, depending on the KMP gate.
 * uploadInterest first stages the registry's selected interests as JSON on the current journey
 * session, then hands the payload to the uploader and turns its outcome into a boolean callback.
 */
package com.ss.android.ugc.aweme.refactor.business.interest

import app.ui.InterestFlags
import app.ui.InterestRegistry
import app.ui.InterestUploader
import app.ui.InterestsTracker
import app.ui.KmpFlags
import app.ui.KmpGate
import app.ui.NewUserDebugLogger
import app.ui.NewUserInterestMapper
import app.ui.NujManager
import app.ui.PreloadState
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.GsonBuilder
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.SelectedInterestListV2
import com.tiktok.kmp.nuj.IKMPNewUserJourneyService
import com.tiktok.kmp.nuj.InterestSubmitService

class InterestSubmitServiceImpl : InterestSubmitService {

    override fun flushInterests() {
        InterestsTracker.flush()
    }

    override fun dropPreloadedInterestFeed() {
        NewUserDebugLogger.log("dropPreloadedInterestFeed: first pick was dropped")
        // Sets the dropped marker and clears the cached feed together, so no stale preload remains
        // behind the flag.
        PreloadState.feedDropped = true
        PreloadState.preloadedFeed = null
    }

    override fun markInterestSelected() {
        if (KmpGate.isKmp()) {
            val service = pluggableSpi(IKMPNewUserJourneyService::class.java)
            // When no KMP service resolves, neither flag is set, though the log still runs.
            if (service != null) {
                service.notifyInterestSelected()
                KmpFlags.kmpSelected = true
            }
        } else {
            InterestFlags.legacySelected = true
        }
        NewUserDebugLogger.log("markInterestSelected: kmp=${KmpGate.isKmp()}")
    }

    override fun uploadInterest(payload: String, callback: (Boolean) -> Unit) {
        // An empty payload reports failure at once, and no staging or upload happens.
        if (payload.isEmpty()) {
            NewUserDebugLogger.log("uploadInterest: nothing to upload")
            callback(false)
            return
        }
        NewUserDebugLogger.log("uploadInterest: start, payload=$payload")

        // Stage the selected interests as a feed parameter.
        val staged = NewUserInterestMapper.toNewUserInterests(
            InterestRegistry.selectedItems
        )
        // When nothing maps, staging is skipped and the session keeps its previous interestJson.
        if (staged.isNotEmpty()) {
            val ss = NujManager.current()
            ss.interestJson = GsonProtectorUtils.toJson(
                GsonBuilder().disableHtmlEscaping().create(),
                SelectedInterestListV2(
                    staged,
                    ss.sessionId,
                    InterestRegistry.trackType,
                    0
                )
            )
            NewUserDebugLogger.log(
                "stageFeedParam: ${staged.size} interests staged for feed"
            )
        }

        // The uploader's success and failure lambdas map to true and false for the caller.
        InterestUploader.upload(payload, null, { callback(true) }, { callback(false) }, 2)
    }
}
