/*
 * Shows the match management panel and reports whether an active playbook is available for
 * guidance. onCreate configures the store with playbooks enabled, empties the shared items list
 * before binding it, runs the guidance check and then shows the panel. The guidance check either
 * shows the active playbook at once or stores a pending callback and schedules the view's failure
 * hook. loadActivePlaybook passes the fetched detail straight to the view.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.live.liveinteract.match.ui.fragment.MatchManagementFragment
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchPlaybooksGuidanceSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import webcast.data.multi_guest_play.Playbook

class MatchPlaybookPresenter(
    fragment: MatchManagementFragment,
    private val dataChannel: DataChannel,
) : MatchManagementController(fragment) {

    private val playbookStore: PlaybookStore = PlaybookStore()

    private var pendingPlaybookCallback: ((Playbook) -> Unit)? = null

    override fun onCreate() {
        playbookStore.configure(
            enablePlaybook = true
        )
        // The list is cleared before binding, so the store always starts from an empty list on
        // create.
        items.clear()
        playbookStore.bindItems(items)
        checkPlaybookGuidance()
        this.view?.showManagementPanel()
    }

    override fun onRelease() {
    }

    override fun loadActivePlaybook() {
        playbookStore.loadActivePlaybook(items) {
            this.view?.onFetchPlaybookDetail(it)
        }
    }

    override fun checkPlaybookGuidance() {
        if (!LiveMatchPlaybooksGuidanceSetting.isEnabled) {
            return
        }

        val onGuidanceAvailable: (Playbook) -> Unit = {
            this.view?.showPlaybookGuidance(it)
        }

        val service = PlaybookHelper.getAnchorService(this.dataChannel)
        val activePlaybook = service?.getActivePlaybook()
        val playbook = activePlaybook?.playbook
        // Guidance shows at once only when the status is exactly 1 and a playbook is present; any
        // other status, or a missing service, takes the deferred branch.
        if (activePlaybook?.playStatus == 1 && playbook != null) {
            this.pendingPlaybookCallback = null
            onGuidanceAvailable.invoke(playbook)
        } else {
            this.pendingPlaybookCallback = { pending -> onGuidanceAvailable(pending) }
            // The failure hook runs on the main thread 800 ms after this check, and only if a view
            // is attached by then.
            BPEAHandler(Looper.getMainLooper()).postDelayed({
                this.view?.onFetchPlaybackFailed()
            }, 800)
        }
    }
}
