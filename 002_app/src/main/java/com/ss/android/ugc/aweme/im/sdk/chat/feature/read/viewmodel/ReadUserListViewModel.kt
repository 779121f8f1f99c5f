/*
 * Loads the seen-tab active statuses for a conversation's members and publishes them. onPrepared
 * subscribes eventObserver to MEMBER_STATUS events for conversationId, then starts a coroutine in
 * assemVMScope that asks the seen-tab controller for the statuses of memberIds and stores the
 * result in the coroutineScope flow. The controller is held either through a Lazy or in the
 * seenTab field, depending on the sign of LazyInitConfig.mode.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.feature.read.viewmodel

import app.ui.ActiveStatusController
import app.ui.ActiveStatusScene
import app.ui.ActiveStatusServiceProvider
import app.ui.ImEventBus
import app.ui.ImEventChannel
import app.ui.LazyInitConfig
import app.ui.ReadUserListState
import app.ui.ReadUserStatusObserver
import app.ui.ViewModelState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ReadUserListViewModel(
    val conversationId: String,
    val memberIds: List<Long>
) : AssemViewModel<ViewModelState>() {

    @JvmField
    var seenTab: ActiveStatusController? = null
    @JvmField
    var loadJob: Job? = null

    // A negative mode resolves the seen tab through a lazy delegate; otherwise it is cached in seenTab.
    val lazyMode = LazyInitConfig.mode

    /**
     * Holds an empty list until the first fetch completes; each completed fetch replaces the whole
     * value.
     */
    val coroutineScope: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())

    /**
     * Exists only when lazyMode is negative, matching the !! in getSeenTab.
     */
    val seenTabLazy: Lazy<ActiveStatusController>? = if (lazyMode < 0) lazy {
        ActiveStatusServiceProvider.get().getStatusController(ActiveStatusScene.DM_SEEN_TAB, false) as ActiveStatusController
    } else null

    val eventObserver = ReadUserStatusObserver(this)

    override fun defaultState(): ViewModelState {
        return ReadUserListState(0)
    }

    fun getSeenTab(): ActiveStatusController {
        if (lazyMode < 0) {
            return seenTabLazy!!.value
        }
        var controller = seenTab
        // Both paths request the DM_SEEN_TAB controller with the same false flag and keep the
        // first one obtained.
        if (controller == null) {
            controller = ActiveStatusServiceProvider.get().getStatusController(ActiveStatusScene.DM_SEEN_TAB, false) as ActiveStatusController
            seenTab = controller
        }
        return controller
    }

    override fun onPrepared() {
        super.onPrepared()
        ImEventBus.subscribe(ImEventChannel.MEMBER_STATUS, conversationId, eventObserver)
        // Cancelling the previous job means only the newest load can write to the flow when
        // onPrepared runs again.
        loadJob?.cancel(null)
        loadJob = assemVMScope.launch {
            coroutineScope.value = getSeenTab().fetchStatuses(memberIds)
        }
    }

}
