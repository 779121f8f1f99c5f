/*
 * Routes values emitted by reactive streams and event buses to the object stored in target, with
 * one static handler per subscribing call site. Each handler wraps its work in a TraceLogger
 * begin/end pair and casts target, and usually the value, to the type it expects. It then
 * refreshes a list, clears moderator state, shows an error dialog or toast, hands stickers or
 * questions onward, animates a view or checks memory. Apart from target, the handlers only touch
 * shared global state such as the moderator-limit dialog flag and
 * SuggestQuestionDataStore.isFetching.
 */
package Y

import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import X.ActivityTaskHolder
import X.AlertDialogBuilder
import X.BlockWordPresenter
import X.BroadcastImportanceMonitor
import X.BroadcastStatusBar
import X.CloseRoomEvent
import X.Consumer2
import X.ContextHolder
import X.CopyPushStreamInfoDialog
import X.ErrorReporter16
import X.EventBus7
import X.EventFactory
import X.EventFactory2
import X.HostConfig
import X.HostConfigBuilder
import X.HostType
import X.LiveFileServices
import X.LiveSettings5
import X.Logger13
import X.MainHandler2
import X.MemoryProbe
import X.ModeratorChangeEvent
import X.ModeratorInfo
import X.ModeratorInfoFactory
import X.MultiGuestPropsStickerHandler
import X.PromptException
import X.QuestionPresenter
import X.Result2
import X.ResultFailure
import X.ResourceUtils
import X.StickerTipHelper
import X.StringBuilderUtils
import X.SuggestQuestionDataStore
import X.ToastUtils
import X.TraceLogger
import X.ViewUtils
import X.ViewUtils4
import X.ViolationStatusManager

import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv1.GuestMediaManageFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv1.MultiGuestPreviewFragment
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.broadcast.voicechat.VoiceChatBroadcastFragment
import com.bytedance.android.livesdk.livesetting.ModeratorAddFailAppendToastSetting
import com.bytedance.android.livesdk.model.UserAttr
import com.bytedance.android.livesdk.moderator.AddModeratorFragmentSheet
import com.bytedance.android.livesdk.moderator.AddModeratorFragmentSheetNew
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragment
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragmentSheet
import com.bytedance.android.livesdk.performance.memory.AnchorMemoryOptimizeSetting
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector

import online.lihon.tiktok.R

import org.json.JSONException
import org.json.JSONObject

import alrelin.api.anchor.AdminOverallTabResponse

// Consumer callbacks shared by many screens. Each static callback takes the dispatcher
// and the emitted value, and refreshes lists, handles errors, animates views or checks memory.
class CallbackDispatcher5 : Consumer2 {
    /**
     * Receiver each handler casts to its own expected type (fragment, presenter, helper or
     * lambda); a handler reached with the wrong kind of object fails with a ClassCastException at
     * its cast.
     */
    var target: Any? = null

    companion object {
        @JvmStatic
        fun refreshFriendsList(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("AddModeratorFragmentSheet@e5a6.initFriendsList\$2")
            // The cast fails if target is null or another type; only the adapter may be null, in
            // which case the refresh is skipped.
            dispatcher.target.let { it as AddModeratorFragmentSheet }.let { it.adapter }.let { safeAdapter -> safeAdapter?.notifyDataSetChanged() }
            TraceLogger.end("AddModeratorFragmentSheet@e5a6.initFriendsList\$2")
        }
        @JvmStatic
        fun applyModeratorRemoved(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("ModeratorPermissionEditFragment@751f.removeModerator\$1")
            (dispatcher.target as ModeratorPermissionEditFragment).apply {
                // Admin permissions and the admin flag are cleared only for an existing moderator,
                // but apply returns the fragment, so onModeratorRemoved runs in both cases.
                if (!isNewModerator) {
                    (userAttr.value as UserAttr?)?.apply { adminPermissions = null; isAdmin = false }
                }
            }.onModeratorRemoved()
            TraceLogger.end("ModeratorPermissionEditFragment@751f.removeModerator\$1")
        }
        @JvmStatic
        fun applyAdminTabResponse(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("AddModeratorFragmentSheetNew@da36.fetchData\$1")
            (value as AdminOverallTabResponse?)?.data?.let { data ->
                (dispatcher.target as AddModeratorFragmentSheetNew).apply {
                    // The paging cursor and hasMore flag are stored before the items are
                    // processed, so the next page request uses this response's cursor even if an
                    // item fails below.
                    nextCursor = data.nextCursor; hasMore = data.hasMore
                    for (item in data.items) {
                        // Builds a log line per item such as "name: Ann, isAdmin: true"; a missing
                        // user logs an empty name.
                        val builder = StringBuilderUtils.obtain().append("name: ")
                        val user = item.user
                        Logger13.info("AdminMonitor#initF", StringBuilderUtils.release(builder.append(user?.nickName ?: "").append(", isAdmin: ").append(item.isAdmin)))
                        // Items without a user are skipped; every other item becomes a
                        // ModeratorInfo carrying the item's admin flag, tag and tagKey and is
                        // appended to the existing moderators list, so earlier pages stay in
                        // place.
                        item.user?.let { ModeratorInfoFactory.fromUser(it).apply { isAdmin = item.isAdmin; tag = item.tag; tagKey = item.tagKey } }?.let { (moderators as ArrayList<ModeratorInfo>).add(it) }
                    }
                    // The adapter receives the whole accumulated list once, after the loop, rather
                    // than once per item.
                    adapter?.setData(moderators, null, false)
                    // Subscribes a fresh dispatcher wrapping this sheet to ModeratorChangeEvent,
                    // with 150 passed as the second argument; the subscription is tied to this
                    // sheet as its lifecycle owner.
                    EventBus7.getInstance().observe(this, ModeratorChangeEvent::class.java).subscribe(CallbackDispatcher5(this, 150))
                    // The recycler view is shown only on this success path; a null response or
                    // null data leaves it as it was.
                    ViewUtils4.show(getRecyclerView())
                }
            }
            TraceLogger.end("AddModeratorFragmentSheetNew@da36.fetchData\$1")
        }
        @JvmStatic
        fun showAdminTabError(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("AddModeratorFragmentSheetNew@da36.fetchData\$2")
            ViewUtils4.show((dispatcher.target as AddModeratorFragmentSheetNew).run {
                // Reuses the cached empty-state layout, or looks it up by id in the fragment view
                // and caches it; if the view is gone the lookup yields null and nothing is cached.
                emptyStateLayout ?: view?.findViewById<View>(R.id.q0m).also { emptyStateLayout = it as LinearLayout? }
            })
            TraceLogger.end("AddModeratorFragmentSheetNew@da36.fetchData\$2")
        }
        @JvmStatic
        fun reportAddBlockWordError(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("BlockWordPresenter@434d.addBlockWord\$disposable\$2")
            (dispatcher.target as BlockWordPresenter).callback.onAddFailed(value as Throwable)
            TraceLogger.end("BlockWordPresenter@434d.addBlockWord\$disposable\$2")
        }
        @JvmStatic
        fun reportDeleteBlockWordError(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("BlockWordPresenter@434d.deleteBlockWord\$disposable\$2")
            (dispatcher.target as BlockWordPresenter).callback.onDeleteFailed()
            TraceLogger.end("BlockWordPresenter@434d.deleteBlockWord\$disposable\$2")
        }
        @JvmStatic
        fun refreshModeratorTitle(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("AddModeratorFragmentSheetNew@da36.initFriendsList\$3")
            (dispatcher.target as AddModeratorFragmentSheetNew).apply {
                // The title is a resource string followed by the counts in brackets, e.g. with 3
                // moderators of a 10 maximum it ends in "(3/10)".
                changeAvatarApi.setTitle(StringBuilderUtils.release(StringBuilderUtils.obtain().append(ResourceUtils.getString(2131844332)).append('(').append(moderatorCount).append('/').append(maxModeratorCount).append(')')))
                // Rebinds the list after the title so rows reflect the new moderator count.
                adapter?.notifyDataSetChanged()
            }
            TraceLogger.end("AddModeratorFragmentSheetNew@da36.initFriendsList\$3")
        }
        @JvmStatic
        fun handleCreateAdminError(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("ModeratorPermissionEditFragmentSheet@bb7d.createNewAdmin\$2")
            (value as Throwable).let { throwable ->
                (dispatcher.target as ModeratorPermissionEditFragmentSheet).apply sheet@{
                    // Both counts stay 0 when the error extra cannot be parsed, which the
                    // comparisons below then treat as within the limit.
                    var currentModerator = 0; var maxModerator = 0
                    // Stays true unless both counts are read from the JSON extra.
                    var errorCaught = true
                    // Defaults to true and becomes false only when the current count does not
                    // exceed the maximum.
                    var ignoreTips = true

                    // 20031 carries the current and maximum moderator counts in the error extra
                    if (!isNewModerator && throwable is PromptException && throwable.errorCode == 20031) {
                        // A JSONException is swallowed here; errorCaught remaining true is how the
                        // failure is reported below.
                        try {
                            JSONObject(throwable.extra).let { json ->
                                currentModerator = JSONObjectProtectorUtils.getInt(json, "current_count")
                                maxModerator = JSONObjectProtectorUtils.getInt(json, "current_max_count")
                                Logger13.info("ModeratorPermissionEditFragment", StringBuilderUtils.release(StringBuilderUtils.obtain().append("currentModerator").append(currentModerator).append(", maxModerator").append(maxModerator)))
                                errorCaught = false
                            }
                        } catch (exception: JSONException) {
                        }
                        if (errorCaught) Logger13.error("ModeratorPermissionEditFragment", "extra format wrong")
                        // The setting acts as a one-shot flag: the limit dialog is shown the first
                        // time it reads true, and later 20031 errors fall through to the plain
                        // error display.
                        val showLimitDialog = LiveSettings5.SHOW_MODERATOR_LIMIT_DIALOG
                        if (showLimitDialog.get()) {
                            showLimitDialog.set(false)
                            // E.g. current 5 and max 5 sets ignoreTips false; current 6 and max 5
                            // keeps it true; unparsed extras (0 and 0) also set it false.
                            if (currentModerator <= maxModerator) ignoreTips = false
                            val dialogBuilder = AlertDialogBuilder(context)
                            dialogBuilder.setTitle(2131842388)
                            dialogBuilder.setMessage(2131842387)
                            // Both buttons get a DialogClickDispatcher carrying the sheet, the
                            // current count and ignoreTips, and differ only in their last
                            // argument, 5 or 6.
                            dialogBuilder.setNegativeButton(2131842385, DialogClickDispatcher(this@sheet, currentModerator, ignoreTips, 5))
                            dialogBuilder.setPositiveButton(2131842386, DialogClickDispatcher(this@sheet, currentModerator, ignoreTips, 6))
                            // Not cancelable, so the dialog closes only through one of the two
                            // buttons.
                            dialogBuilder.cancelable = false
                            ViewUtils.showForced(dialogBuilder.create())
                            reportLimitDialog(currentModerator, "show", ignoreTips)
                        } else {
                            ErrorReporter16.showError(ResourceUtils.getContext(), throwable, 2131855318)
                            // Computes the same ignoreTips rule as the dialog branch inline,
                            // because ignoreTips itself is never updated on this path.
                            reportLimitDialog(currentModerator, "show", if (currentModerator <= maxModerator) false else ignoreTips)
                        }
                    } else if (ModeratorAddFailAppendToastSetting.enable() && throwable is PromptException && throwable.errorCode == 59001) {
                        // Only shown when the append-toast setting is enabled; otherwise a 59001
                        // error takes the generic branch below.
                        ToastUtils.show(ResourceUtils.getString(2131852927))
                    } else {
                        // Generic path for any other throwable, including a 20031 error for a new
                        // moderator, which skips the limit handling.
                        ErrorReporter16.showError(ResourceUtils.getContext(), throwable, 2131855318)
                        Logger13.error("ModeratorPermissionEditFragment", StringBuilderUtils.release(StringBuilderUtils.obtain().append("update moderator throwable:").append(throwable)))
                    }
                    // Runs after every branch, so the first button holder is reset whatever error
                    // arrived; it is skipped if there is no adData or button list.
                    adData?.buttonHolders?.let { ListProtector.get(it, 0) }?.reset()
                }
            }
            TraceLogger.end("ModeratorPermissionEditFragmentSheet@bb7d.createNewAdmin\$2")
        }
        @JvmStatic
        fun applySheetModeratorRemoved(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("ModeratorPermissionEditFragmentSheet@bb7d.removeModerator\$1")
            (dispatcher.target as ModeratorPermissionEditFragmentSheet).apply {
                ModeratorPermissionEditFragmentSheet._pnsPageId
                // Same clearing rule as the non-sheet fragment: only an existing moderator's
                // attributes are cleared, and onModeratorRemoved is always called.
                if (!isNewModerator) {
                    (userAttr.value as UserAttr?)?.apply { adminPermissions = null; isAdmin = false }
                }
            }.onModeratorRemoved()
            TraceLogger.end("ModeratorPermissionEditFragmentSheet@bb7d.removeModerator\$1")
        }
        @JvmStatic
        fun publishStickerBeans(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("MultiGuestPropsStickerHandler@980a.convertStickerBeanList\$2")
            (dispatcher.target as MultiGuestPropsStickerHandler).viewModel?.let { model ->
                (model.stickerListData.value as MutableLiveData<Any?>?)?.value = value
            }
            TraceLogger.end("MultiGuestPropsStickerHandler@980a.convertStickerBeanList\$2")
        }
        @JvmStatic
        fun resetViolationStatus(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("ReportViolationStatusManager@9edc.fetchViolationDataFromApi\$2")
            (dispatcher.target as ViolationStatusManager).updateViolationStatus(null, false)
            TraceLogger.end("ReportViolationStatusManager@9edc.fetchViolationDataFromApi\$2")
        }
        @JvmStatic
        fun dispatchVoiceChatEvent(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("VoiceChatBroadcastFragment@4fc.registerRxBus\$1")
            // Only CloseRoomEvent values are forwarded; any other event type is ignored.
            if (value is CloseRoomEvent) (dispatcher.target as VoiceChatBroadcastFragment).onEvent(value)
            TraceLogger.end("VoiceChatBroadcastFragment@4fc.registerRxBus\$1")
        }
        @JvmStatic
        fun deliverPreviewStickers(dispatcher: CallbackDispatcher5, value: Any?) {
            // Target and value are cast before the trace begins, so a wrong type throws before any
            // trace section is opened.
            val fragment = dispatcher.target as MultiGuestPreviewFragment
            val stickers = value as List<Any>
            TraceLogger.begin("MultiGuestPreviewFragment@e6e6.onSyncStickersSuccess\$1L")
            fragment.onStickersSynced(stickers)
            TraceLogger.end("MultiGuestPreviewFragment@e6e6.onSyncStickersSuccess\$1L")
        }
        @JvmStatic
        fun deliverMediaManageStickers(dispatcher: CallbackDispatcher5, value: Any?) {
            // Same flow as the preview fragment, but delivers the sticker list to the media-manage
            // fragment.
            val fragment = dispatcher.target as GuestMediaManageFragment
            val stickers = value as List<Any>
            TraceLogger.begin("GuestMediaManageFragment@1513.onSyncStickersSuccess\$1L")
            fragment.onStickersSynced(stickers)
            TraceLogger.end("GuestMediaManageFragment@1513.onSyncStickersSuccess\$1L")
        }
        @JvmStatic
        fun hideStickerTip(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("MultiGuestPreviewPublicFuncHelper@bc2d.tryShowStickerTip\$1")
            (dispatcher.target as StickerTipHelper).apply { ViewUtils4.hide(tipView); tipView.text = "" }
            TraceLogger.end("MultiGuestPreviewPublicFuncHelper@bc2d.tryShowStickerTip\$1")
        }
        @JvmStatic
        fun handleDrawGuessUploadError(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("DrawGuessUtil@bdeb.uploadImage\$2")
            (value as Throwable).let { throwable ->
                LiveFileServices.get()
                // Logs the throwable message under a tag built from two fixed parts.
                val message = StringBuilderUtils.release(StringBuilderUtils.obtain().append("onError ").append(throwable.message))
                Logger13.error(StringBuilderUtils.release(StringBuilderUtils.obtain().append("LiveFileService-").append("#saveDrawGuestImage")), message)
                (dispatcher.target as ((String) -> Unit)?)?.invoke("")
            }
            TraceLogger.end("DrawGuessUtil@bdeb.uploadImage\$2")
        }
        @JvmStatic
        fun deliverSuggestQuestions(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("SuggestQuestionDataStore@b2ec.getSuggestQuestions\$disposable\$2")
            // The fetching flag is cleared before the callback runs, so a fetch the callback
            // starts is not seen as already in flight.
            SuggestQuestionDataStore.isFetching = false
            (dispatcher.target as ((Any?) -> Unit)?)?.invoke(value)
            TraceLogger.end("SuggestQuestionDataStore@b2ec.getSuggestQuestions\$disposable\$2")
        }
        @JvmStatic
        fun pollBroadcastImportance(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("BgBroadcastImportancePoll@2a9d.startPoll\$1")
            try {
                // Fills a process info object with this process's current memory state, including
                // its importance value.
                val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(runningAppProcessInfo)
                val importance = runningAppProcessInfo.importance
                // A handler is posted to the main thread only for an importance above 125, e.g.
                // 200 posts and 100 does not; the runnable gets the importance and the monitor.
                if (importance > 125) ViewUtils.post(MainHandler2.get(), ImportancePollRunnable(importance, dispatcher.target as BroadcastImportanceMonitor, 18))
            } catch (exception: Throwable) {
            }
            TraceLogger.end("BgBroadcastImportancePoll@2a9d.startPoll\$1")
        }
        @JvmStatic
        fun reportQuickQuestionChange(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("QuickQuestionPinCardBehavior@62d7.initView\$2\$1\$runnable\$1\$subscribe\$1\$1")
            with((dispatcher.target as QuestionPresenter)) {
                val event = EventFactory.create("livesdk_anchor_qa_quick_question_change")
                event.attachParams(getBaseParams())
                // The recommendation request id falls back to an empty string when there is no
                // current question.
                event.putParam(currentQuestion?.recReqId ?: "", "rec_req_id")
                event.send()
            }
            TraceLogger.end("QuickQuestionPinCardBehavior@62d7.initView\$2\$1\$runnable\$1\$subscribe\$1\$1")
        }
        @JvmStatic
        fun startCameraFocusDismissAnim(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("CameraFocusView@292d.startDismissAnim\$1")
            (dispatcher.target as BroadcastStatusBar).apply {
                // Builds a two-step fade of editExitApi inside buildFlag: alpha 1.0 to 0.5 over
                // 1000 ms, then 0.5 to 0.0 over 500 ms, run one after the other for 1500 ms in
                // all.
                ObjectAnimator.ofFloat(editExitApi, View.ALPHA, 1.0f, 0.5f).setDuration(1000L).let { showBrandAnim -> ObjectAnimator.ofFloat(editExitApi, View.ALPHA, 0.5f, 0.0f).setDuration(500L).apply { buildFlag.playSequentially(showBrandAnim, this) } }
                buildFlag.start()
                // The listener is attached after start; it still receives the end of the sequence
                // because the animation runs asynchronously.
                buildFlag.addListener(DismissAnimListener(this, 13))
            }
            TraceLogger.end("CameraFocusView@292d.startDismissAnim\$1")
        }
        @JvmStatic
        fun invokeUserInfoCallback(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("InsertStickerManager@1b5f.getUserInfoById\$2")
            (dispatcher.target as (() -> Unit)?)?.invoke()
            TraceLogger.end("InsertStickerManager@1b5f.getUserInfoById\$2")
        }
        @JvmStatic
        fun checkAnchorMemory(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.begin("AnchorLiveMemoryOptimizer@ce3d.checkMemory\$disposable\$2")
            // The memory probes below read their data through this holder's context.
            val optimizer = dispatcher.target as ContextHolder
            // Dispatches the live-host config only when available memory is at or below the configured threshold
            run check@{
                try {
                    // Total memory chooses the threshold; available memory is what gets compared
                    // against it.
                    val totalMemory = MemoryProbe.getTotalMemory(optimizer.context)
                    val availableMemory = MemoryProbe.getAvailableMemory(optimizer.context)
                    val configThreshold = AnchorMemoryOptimizeSetting.getConfigThreshold(totalMemory)
                    // With no threshold for this device's total memory, the check ends without
                    // dispatching anything.
                    if (configThreshold == null) {
                        Result2.constructor_impl(null)
                        return@check
                    }
                    // The threshold is scaled by 1048576 (1024 × 1024) before comparing, e.g. a
                    // threshold of 300 gives 314572800; more available memory than that ends the
                    // check.
                    if (availableMemory > configThreshold * 1048576L) return@check
                } catch (exception: Throwable) {
                    // Any failure while probing memory or reading the setting also ends the check
                    // without dispatching.
                    Result2.constructor_impl(ResultFailure(exception))
                    return@check
                }
                // Reached only when a threshold exists and available memory is at or below it.
                val hostConfigBuilder = HostConfigBuilder()
                hostConfigBuilder.hostType = HostType.LIVE_HOST
                ActivityTaskHolder.INSTANCE.dispatch(HostConfig(hostConfigBuilder))
            }
            TraceLogger.end("AnchorLiveMemoryOptimizer@ce3d.checkMemory\$disposable\$2")
        }
        @JvmStatic
        fun updatePushStreamTips(dispatcher: CallbackDispatcher5, value: Any?) {
            val dialog = dispatcher.target as CopyPushStreamInfoDialog
            val response = value as BaseResponse<*>?
            TraceLogger.begin("CopyPushStreamInfoDialog@5942.queryAndUpdateTips\$1L")
            (response?.data as RoomCreateInfo?)?.let { ri ->
                if (!TextUtils.isEmpty(ri.mAdditionalPrompt)) {
                    dialog.apply {
                        // The prompt is stored before the report so the event carries the new
                        // value.
                        additionalPrompt = ri.mAdditionalPrompt
                        val event = EventFactory2.create("ttlive_fetch_room_info_all")
                        event.setSource("pc_broadcast")
                        event.put("addtional_prompt", additionalPrompt)
                        event.report()
                        // The prompt is shown only if the dialog is not already showing; the
                        // report is sent either way.
                        if (!isShowing) showPrompt()
                    }
                }
            }
            TraceLogger.end("CopyPushStreamInfoDialog@5942.queryAndUpdateTips\$1L")
        }
    }
}
