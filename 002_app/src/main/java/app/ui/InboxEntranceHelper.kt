/*
 * Helpers for the inbox entrance action sheet. They turn an entrance pod into an archive target,
 * build updated copies of an entrance cell after archive or mute, show an error toast or an action
 * tooltip, and send status changes to the server. Rx requests are kept in one lazily created
 * DisposableBag. Archive service calls run on a shared scope with a SupervisorJob on the immediate
 * main dispatcher, so one failed job does not cancel the others. Callers learn results only
 * through the callbacks they pass in.
 */
package app.ui

import android.app.Activity
import android.view.View

import androidx.appcompat.view.ContextThemeWrapper

import archive.BulletinArchiveService

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.api.MultiApiManager
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntrancePod
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveAction
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveTarget
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceCell
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

object InboxEntranceHelper {

    val disposableBagLazy = lazy {
        DisposableBag()
    }
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Returns null when the entrance key is null or blank. The key fills both the first and third
     * target fields. An existing target keeps its entranceId; otherwise the target is built from
     * cellId, with an empty nickname when the cell has no title.
     */
    fun toArchiveTarget(pod: InboxEntrancePod): BulletinArchiveTarget? {
        val key = pod.entranceCell.entranceKey?.takeIf { !it.isBlank() } ?: return null
        return pod.bulletinArchiveEntranceInfo
            ?.target
            ?.let { it.copy(key, it.entranceId, key) }
            ?: BulletinArchiveTarget(
                key,
                pod.entranceCell.cellId,
                key,
                lastEnterTimeSec = 0L,
                avatarUrl = null,
                nickname = pod.entranceCell.uiInfo?.title.orEmpty(),
                isArchived = false,
                schemaUrl = null
            )
    }

    fun showArchiveError(code: Int, anchor: View) {
        AppLogger.e("InboxEntranceActionSheet", "action $code error ")
        val toast = ToastBuilder(anchor)
        toast.setText(2131836991)
        toast.show()
    }

    /**
     * Besides setting the archive function's status, this drops the cell's priority to 0 and
     * unpins it, also setting the pin function's status to 0.
     */
    fun applyArchiveStatus(state: Int, pod: InboxEntrancePod): InboxEntranceCell {
        val archived = pod.entranceCell.copy()
        val archiveFns = archived.functionList?.firstOrNull { it.functionType == ChannelEventType.ARCHIVE.type }
        archiveFns?.actionStatus = state
        archived.priority = 0
        archived.pinStatus = false
        val pinFns = archived.functionList?.firstOrNull { it.functionType == ChannelEventType.PIN.type }
        pinFns?.actionStatus = 0
        return archived
    }

    /**
     * The cell-level muteStatus is derived from the same action state that is written to the mute
     * function entry.
     */
    fun applyMuteStatus(state: Int, pod: InboxEntrancePod): InboxEntranceCell {
        val muted = pod.entranceCell.copy()
        muted.muteStatus = MuteStatusMapper.fromActionStatus(state)
        muted.functionList?.firstOrNull { it.functionType == ChannelEventType.MUTE.type }?.actionStatus = state
        return muted
    }

    /**
     * Tapping the end view runs onPositive and then dismisses the toast. toast is assigned only
     * after the builder is set up and is cleared on dismiss, so a tap after dismissal only runs
     * onPositive. The toast lasts 3000 ms and sits 48 dp plus the navigation bar height above the
     * bottom.
     */
    fun showTooltip(onPositive: () -> Unit, activity: Activity, title: String) {
        var toast: ToastBuilder2? = null
        val content = TuxTextView(activity, null, 6, 0).apply {
            setTextColor(AttrResolver.resolveColor(R.attr.a2g, ContextThemeWrapper(activity, R.style.y1)) ?: 0)
            setText(2131846713)
            setTuxFont(42)
            ViewClickHelper.setOnClickListener(this) {
                onPositive()
                toast?.dismiss()
            }
        }
        val toastBuilder = ToastBuilder2(activity).apply {
            setTheme(R.style.y1)
            config.iconRes = 0
            setText(title)
            config.endViewType = 3
            config.endViewProvider = { content }
            setDuration(3000L)
            val bottomPadding = DimenUtils.roundToInt(DpConverter.dpToPx(48)) +
                ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(activity)
            setBottomMargin(bottomPadding)
            setOnDismissListener { toast = null }
        }
        toast = toastBuilder
        toastBuilder.show()
    }

    /**
     * Success or failure is reported only through the callbacks, which run on the scheduler from
     * IoScheduler.get(). The subscription is stored in the shared bag.
     */
    fun updateEntranceStatus(
        entranceCell: InboxEntranceCell,
        status: Int,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        val disposable = MultiApiManager.getApi()
            .updateInboxEntrance(entranceCell.cellId, status, entranceCell.group, entranceCell.systemNoticeType, entranceCell.entranceKey)
            .subscribeOn(SchedulerProvider.get())
            .observeOn(IoScheduler.get())
            .subscribe({ onSuccess() }, { onFailure() })
        disposableBagLazy.value.add(disposable)
    }

    /**
     * Only LEAVE and RESUBSCRIBE are accepted. Any other action calls onFailure at once and sends
     * no request. The result counts as success only when the response's failed map is empty; a
     * thrown error counts as failure. Both callbacks run on the main dispatcher.
     */
    fun handleArchiveAction(
        target: BulletinArchiveTarget,
        action: BulletinArchiveAction,
        onArchived: () -> Unit,
        onFailure: () -> Unit
    ) {
        if (action != BulletinArchiveAction.LEAVE && action != BulletinArchiveAction.RESUBSCRIBE) {
            onFailure.invoke()
            return
        }
        scope.launch {
            val success = try {
                BulletinArchiveService.actionBatch(listOf(target), action).failed.isEmpty()
            } catch (e: Throwable) {
                false
            }
            if (success) {
                onArchived.invoke()
            } else {
                onFailure.invoke()
            }
        }
    }
}
