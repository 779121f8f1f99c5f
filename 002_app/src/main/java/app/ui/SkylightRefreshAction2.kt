/*
 * Runs one skylight refresh when invoked. Signed-out users only get a tracked state update.
 * Otherwise any running coordinator job is cancelled and a new one is launched on the widget's
 * lifecycle scope. That job loads data through the list view model and rebuilds the widget's
 * combine pod from the result and the previous pod's rerank values. It renders only usable data,
 * then updates tracking, refresh state and the UI. Failures are logged, reported and shown as an
 * error, while cancellation is rethrown.
 */
package app.ui

import X._03Sq

import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.activestatus.api.service.IMActiveStatusApi
import com.ss.android.ugc.aweme.inbox.skylight.InboxSkylightWidgetV2
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter
import com.ss.android.ugc.aweme.services.story.forward.ICelebrationCreateService
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SkylightRefreshAction2(
    private val widget: InboxSkylightWidgetV2,
    private val listModel: SkylightListViewModel,
    private val forceRefresh: Boolean,
    private val pullType: Int,
) : () -> Unit {
    override fun invoke() {
        // Without a login no request is made: the refresh is tracked with code 11 and refreshState
        // is set to 2, the value every path below also ends with.
        if (!ServiceLocator.userService().isLogin) {
            SkylightTracker.track(SkylightListHelper.refreshTracker, 11)
            SkylightListHelper.refreshState.update(2)
        } else {
            val enabled = SkylightTypeGate.isEnabled()
            InboxEventBus.post(SkylightEvent(enabled))

            widget.headerData = null
            widget.footerData = null
            widget.emptyData = null

            // A still running coordinator is cancelled before the new one starts.
            val old = widget.coordinatorJob
            // Clearing the field before cancelling drops the old handle; the loading flags reset
            // here are set again just below.
            if (old != null) {
                widget.coordinatorJob = null
                old.cancel(null)
                widget.loading = false
                listModel.setRefreshing(false)
            }

            listModel.setRefreshing(true)
            widget.loading = true

            val coordinatorJob = widget.lifecycleScope.launch(_03Sq.LIZJ) {
                beginSection("InboxSkylightWidgetV2@8936.makeSkylightRequestViaCoordinator\$1\$coordinatorJob\$1")

                try {
                    val l = widget.buildItems(pullType, forceRefresh)
                    val mapParams = FetchRequest(3, LoadType5.REFRESH, null, l, 108)
                    val requestResult: LoadDataOutcome = listModel.loadData(mapParams)
                    val list = ArrayList(requestResult.items)
                    // Only a PipelineCancelled status counts as failure; any other status marks
                    // the data loaded and notifies the refresh listener.
                    val isSuccess = requestResult.status != PipelineCancelled

                    if (isSuccess) {
                        SkylightListHelper.dataLoaded = true
                        SkylightListHelper.dataRefreshed = true
                        FeedConfig2.instance.refreshListener().onRefreshSucceeded()
                    }
                    val updateTs = System.currentTimeMillis()
                    val seqId = if (requestResult.hasMore) requestResult.seqId else null
                    val ILiveOuterService = IMActiveStatusApi.getActiveStatusService()
                    val status = ILiveOuterService.currentStatus()
                    // The head banner shows only when a status exists and reports active; a null
                    // status gives false.
                    val isShowHeadBanner = status?.isActive() == true
                    val headStoryUid = widget.storyInsert
                        ?.userId
                        ?.toString()

                    val combinePod = widget.combinePod
                    // Rerank values carry over from the previous pod, defaulting to 0 and the
                    // DEFAULT type when there was none.
                    val searchAccessId = combinePod?.reRankSequence ?: 0
                    val searchAccessIdType = combinePod?.reRankType
                        ?: ExitSource2.DEFAULT.type

                    val newCombinePod = InboxHorizontalTopListCombinePod(
                        updateTs = updateTs,
                        seqId = seqId,
                        isShowHeadBanner = isShowHeadBanner,
                        headStoryUid = headStoryUid,
                        reRankSequence = searchAccessId,
                        reRankType = searchAccessIdType,
                        dataSource = list,
                    )

                    // Story items of priority 1500 alone do not count as skylight data.
                    val hasData = list.any {
                        // An empty list, or one holding only priority-1500 story items, gives
                        // hasData false, so nothing renders even on success; one other item is
                        // enough to render.
                        it !is StoryInboxItem || it.priority != 1500
                    }
                    var shouldRender = isSuccess
                    if (!hasData) {
                        Logger4.warn(
                            "InboxSkylightWidgetV2",
                            "coordinator refresh: no skylight data, skip widget update",
                        )
                        shouldRender = false
                    }

                    SkylightListHelper.refreshTracker.markDataReceived()
                    // The new pod is stored whether or not it is rendered.
                    widget.combinePod = newCombinePod
                    if (shouldRender) {
                        // The widget update runs as a block on the IO dispatcher, and this
                        // coroutine waits for it before launching the optional post-update task.
                        withContext(IoDispatcher.dispatcher, SkylightWidgetUpdate(widget))
                        if (PostUpdateSwitch.enabled.value) {
                            widget.lifecycleScope.launch(block = SkylightPostUpdateTask(widget))
                        }
                    }
                    SkylightTracker.track(SkylightListHelper.refreshTracker, 15)
                    SkylightListHelper.refreshState.update(2)
                    // Only forced refreshes with the inbox live refresh config enabled ask the
                    // fragment ability to refresh too.
                    if (forceRefresh && SkylightConfigHolder.liveRefreshConfig.value.inboxEnable) {
                        val ability = AbilityLocator.containerOf(widget).getAbility(
                            InboxAbilityCenter.IInboxFragmentAbility::class.java,
                            null,
                        )
                        ability?.onRefresh()
                    }
                    widget.refreshUi()
                    if (FeatureFlags.isFeedTipEnabled()) widget.showFeedTip()
                } catch (err2: CancellationException) {
                    Logger4.warn(
                        "InboxSkylightWidgetV2",
                        "makeSkylightRequestViaCoordinator cancelled",
                    )
                    // Rethrowing keeps cancellation reaching the job. This catch must stay before
                    // the Exception one, since CancellationException is itself an Exception and
                    // would otherwise be swallowed.
                    throw err2
                } catch (err: Exception) {
                    Logger4.error(
                        "InboxSkylightWidgetV2",
                        "makeSkylightRequestViaCoordinator failed: $err",
                    )
                    FeedConfig2.instance.skylightCommonService().reportException(
                        "notification_page",
                        err,
                        mapOf(
                            "checkpoint" to "InboxSkylightWidgetV2#makeSkylightRequestViaCoordinator",
                            "pull_type" to pullType.toString(),
                        ),
                    )
                    // Errors end with the same refresh state 2 as success, then the widget shows
                    // the error.
                    SkylightListHelper.refreshState.update(2)
                    widget.showError(err)
                }
                endSection("InboxSkylightWidgetV2@8936.makeSkylightRequestViaCoordinator\$1\$coordinatorJob\$1")
            }
            // Storing the job lets the next invoke cancel it; the celebration material load after
            // this runs at once rather than after the job.
            widget.coordinatorJob = coordinatorJob
            coordinatorJob.invokeOnCompletion(SkylightCoordinatorCompletionAction(widget, coordinatorJob, listModel))

            (pluggableSpi(ICelebrationCreateService::class.java) as ICelebrationCreateService?)
                ?.loadCelebrationMaterial(widget.context, 5)
        }
    }
}
