/*
 * Waits for avatarView if one is set, then passes the draft and sync mode to the presenter's
 * prepareResource inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo

suspend fun AMECorePresenter.prepareResource(draftId: CKEDraftInfo?, syncMode: Int) {
    TraceLogger.begin("AMECorePresenter@ee9a.prepareResource\$1")
    avatarView?.awaitReady()
    getPresenter().prepareResource(draftId, syncMode)
    TraceLogger.end("AMECorePresenter@ee9a.prepareResource\$1")
}
