/*
 * Delivers results of asynchronous work and bus events (share reports, viewer-mark failures, admin
 * lists, effect lists, location attributes, capture recording and upload, donation sessions and
 * user reports) to the object that started that work. Each static acceptNNN method receives the
 * dispatcher and one result value, and casts the shared target field to the type it serves. A
 * dispatcher is therefore tied to a single handler, and a target of the wrong type throws
 * ClassCastException. Every method brackets its work with TraceLogger beginSection and endSection
 * using the same label. Nothing wraps that work in try/finally, so an exception thrown between the
 * two calls leaves the section open.
 */
package Y

import android.os.Bundle
import app.ui.AppContext
import app.ui.CacheEffectListener
import app.ui.CancellableContinuation2
import app.ui.CaptureUploadController
import app.ui.CloseRoomEvent
import app.ui.Consumer2
import app.ui.DonationLogger
import app.ui.DonationSource
import app.ui.EffectLogger
import app.ui.EffectManagerFacade
import app.ui.EffectUpdateListener
import app.ui.ErrorEventFactory
import app.ui.EventFactory
import app.ui.EventFactory2
import app.ui.ExchangeEventData
import app.ui.FeatureFlagHolder
import app.ui.FragmentUtils4
import app.ui.KeyboardStatusEvent
import app.ui.LinkPanel
import app.ui.LiveSettings5
import app.ui.LocationBubbleKey
import app.ui.LocationSwitchKey
import app.ui.LocationToggleHolder
import app.ui.Logger7
import app.ui.MemberMessageFactory
import app.ui.MessageManagerKey
import app.ui.ModeratorEventListener
import app.ui.ModeratorInfo
import app.ui.ModeratorInfoFactory
import app.ui.PromptException
import app.ui.RemoteEffectListener
import app.ui.ReportRequest
import app.ui.ResourceUtils
import app.ui.Result2
import app.ui.RxBusEvent
import app.ui.ServiceLocator7
import app.ui.StringBuilderUtils
import app.ui.ToastUtils
import app.ui.TraceLogger
import app.ui.UserReportKey
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.usermanage.model.AdminUserBean
import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment
import com.bytedance.android.livesdk.broadcast.video.VideoWidget
import com.bytedance.android.livesdk.chatroom.model.ShareReportResult
import com.bytedance.android.livesdk.chatroom.ui.LiveStickerDonationDialog
import com.bytedance.android.livesdk.chatroom.viewmodule.DonationStickerWrapperWidget
import com.bytedance.android.livesdk.dataChannel.LiveAudienceLocationBubbleSwitchUnchecked
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCaptureVideoRecordDurationSetting
import com.bytedance.android.livesdk.model.Extra
import com.bytedance.android.livesdk.model.UserAttrResponse
import com.bytedance.android.livesdk.share.LiveShareWidget
import com.bytedance.android.livesdk.usermanage.model.AdminListExtra
import com.bytedance.android.livesdk.usermanage.model.AdminResponse
import com.bytedance.android.livesdkapi.depend.model.live.DonationTokenModel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import alrelin.api.anchor.AnchorAdminInfo
import alrelin.api.anchor.AnchorAdminListResponse
import java.io.File
import java.lang.ref.WeakReference

// Static handlers that react to results from live room,
// admin, effect, location and capture requests.
class CallbackDispatcher5 : Consumer2 {
    /**
     * Context object for the handler in use: a widget, fragment, listener, file, continuation or a
     * WeakReference to a listener. It must be set before the matching accept method runs, because
     * each method casts it without a null check.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Handles a share report. It inserts a member message only when the reported intimacy gain
         * is positive, the widget still has a shared room and the data channel holds a message
         * manager. A deltaIntimacy of 0, or a null response body, inserts nothing.
         */
        @JvmStatic
        fun accept111(dispatcher: CallbackDispatcher5, result: Any?) {
            val widget = dispatcher.target as LiveShareWidget
            val response = result as BaseResponse<*>
            TraceLogger.beginSection("LiveShareWidget@c8f1.reportShare\$1L")
            val shareReportResult = response.data as ShareReportResult?
            if (shareReportResult != null && shareReportResult.deltaIntimacy > 0L && widget.sharedRoom != null) {
                val iMessageManager = widget.dataChannel.get(MessageManagerKey::class.java) as IMessageManager?
                if (iMessageManager != null) {
                    // The true flag is passed through to insertMessage together with the message
                    // built from the room id, display text and share flag.
                    iMessageManager.insertMessage(MemberMessageFactory.create(widget.sharedRoom!!.id, shareReportResult.displayText, widget.shareFlag), true)
                }
            }
            TraceLogger.endSection("LiveShareWidget@c8f1.reportShare\$1L")
        }

        /**
         * Failure path for marking a viewer. It reports a toast event with status "on" and type
         * "fail", then shows a toast.
         */
        @JvmStatic
        fun accept112(dispatcher: CallbackDispatcher5, result: Any?) {
            TraceLogger.beginSection("MarkUserManager@3cea.mark\$2")
            val throwable = result as Throwable?
            val event = EventFactory.create("livesdk_anchor_mark_viewer_toast")
            val eventData = dispatcher.target as ExchangeEventData
            // The event carries the exchange data from target only when it has an extra. Otherwise
            // the event is reported without that data.
            event.extra?.attach(eventData)
            event.put("on", "status")
            event.put("fail", "type")
            event.report()
            // A PromptException supplies its own server text. Any other throwable, including null,
            // falls back to a fixed string resource.
            if (throwable is PromptException) {
                ToastUtils.showText(throwable.prompt)
            } else {
                ToastUtils.showRes(2131857068)
            }
            TraceLogger.endSection("MarkUserManager@3cea.mark\$2")
        }

        /**
         * Success path for the admin list. It converts every AdminResponse into a ModeratorInfo
         * flagged as admin and hands the bundle to a listener that is held weakly.
         */
        @JvmStatic
        fun accept113(dispatcher: CallbackDispatcher5, result: Any?) {
            TraceLogger.beginSection("AdminManager@fd5f.fetchAdminList\$1")
            val response = result as BaseListResponse<*>
            val adminUserBean = AdminUserBean()
            val admins = ArrayList<ModeratorInfo>()
            // response.data is dereferenced here without a null check, so a null list throws
            // before the listener is called.
            val s = response.data.iterator()
            while (s.hasNext()) {
                val adminResponse = s.next() as AdminResponse
                val moderatorInfo = ModeratorInfoFactory.fromUser(adminResponse.mUser, adminResponse.userTag)
                moderatorInfo.isAdmin = true
                moderatorInfo.userTag = adminResponse.userTag
                admins.add(moderatorInfo)
            }
            adminUserBean.adminList = admins
            val extra: Extra? = response.extra
            // The server limit is used only when extra is present and positive. For example, a
            // maxCount of 5 gives 5, while 0 or a missing extra gives 30.
            adminUserBean.mMaxCount = if (extra != null && (extra as AdminListExtra).maxCount > 0) (response.extra as AdminListExtra).maxCount else 30
            response.data?.size
            // The listener sits behind a WeakReference. If it has been collected, the result is
            // dropped, but the fetch event below is still sent.
            val moderatorEventListener = (dispatcher.target as WeakReference<*>).get() as ModeratorEventListener?
            moderatorEventListener?.onResult(adminUserBean, null)
            val event = EventFactory2.create("ttlive_fetch_admin")
            // A null data list is reported as a list_size of 0.
            event.putInt(response.data?.size ?: 0, "list_size")
            event.send()
            TraceLogger.endSection("AdminManager@fd5f.fetchAdminList\$1")
        }

        /**
         * Failure path for the admin list. The listener gets a null bean and the error.
         */
        @JvmStatic
        fun accept114(dispatcher: CallbackDispatcher5, result: Any?) {
            TraceLogger.beginSection("AdminManager@fd5f.fetchAdminList\$2")
            val throwable = result as Throwable?
            val moderatorEventListener = (dispatcher.target as WeakReference<*>).get() as ModeratorEventListener?
            moderatorEventListener?.onResult(null, if (throwable is Exception) throwable else null)
            // The error event is sent only when there is a throwable to attach.
            if (throwable != null) {
                ErrorEventFactory.create("ttlive_fetch_admin", throwable).send()
            }
            TraceLogger.endSection("AdminManager@fd5f.fetchAdminList\$2")
        }

        @JvmStatic
        fun accept115(dispatcher: CallbackDispatcher5, result: Any?) {
            TraceLogger.beginSection("MarkUserManager@3cea.unmark\$2")
            val throwable = result as Throwable?
            val event = EventFactory.create("livesdk_anchor_mark_viewer_toast")
            val eventData = dispatcher.target as ExchangeEventData
            event.extra?.attach(eventData)
            event.put("off", "status")
            event.put("fail", "type")
            event.report()
            if (throwable is PromptException) {
                ToastUtils.showText(throwable.prompt)
            } else {
                ToastUtils.showRes(2131857068)
            }
            TraceLogger.endSection("MarkUserManager@3cea.unmark\$2")
        }

        /**
         * Success path for the newer admin list API. It builds the same AdminUserBean, and also
         * copies suggested moderators and each admin's recent watch status.
         */
        @JvmStatic
        fun accept116(dispatcher: CallbackDispatcher5, result: Any?) {
            TraceLogger.beginSection("AdminManager@fd5f.fetchAdminListNew\$1")
            val response = result as BaseResponse<*>
            val adminUserBean = AdminUserBean()
            val res = ArrayList<ModeratorInfo>()
            for (anchorAdminInfo in (response.data as AnchorAdminListResponse.Data).admins) {
                val userInfo = anchorAdminInfo.userInfo
                // Admins without userInfo are skipped. list_size below still counts them, so three
                // admins with one missing userInfo yield two ModeratorInfo entries and a list_size
                // of 3.
                if (userInfo != null) {
                    val moderatorInfo = ModeratorInfoFactory.fromUser(userInfo, anchorAdminInfo.userTag)
                    moderatorInfo.recentWatchStatus = anchorAdminInfo.recentWatchStatus
                    moderatorInfo.isAdmin = true
                    res.add(moderatorInfo)
                }
            }
            adminUserBean.adminList = res
            val data = response.data as AnchorAdminListResponse.Data
            adminUserBean.suggestedModerators = data.suggestedModerators
            val adminMaxCount = data.adminMaxCount
            // A non-positive adminMaxCount falls back to 30. For example, 0 gives 30 and 12 gives
            // 12.
            adminUserBean.mMaxCount = if (adminMaxCount <= 0) 30 else adminMaxCount
            val admins: List<AnchorAdminInfo>? = data.admins
            admins?.size
            val listener = (dispatcher.target as WeakReference<*>).get() as ModeratorEventListener?
            listener?.onResult(adminUserBean, null)
            val event = EventFactory2.create("ttlive_fetch_admin")
            val currentAdmins: List<AnchorAdminInfo>? = (response.data as AnchorAdminListResponse.Data).admins
            event.putInt(currentAdmins?.size ?: 0, "list_size")
            event.send()
            TraceLogger.endSection("AdminManager@fd5f.fetchAdminListNew\$1")
        }

        /**
         * Failure path for the newer admin list. It mirrors the older one, with a different trace
         * label.
         */
        @JvmStatic
        fun accept117(dispatcher: CallbackDispatcher5, result: Any?) {
            TraceLogger.beginSection("AdminManager@fd5f.fetchAdminListNew\$2")
            val throwable = result as Throwable?
            val listener = (dispatcher.target as WeakReference<*>).get() as ModeratorEventListener?
            listener?.onResult(null, if (throwable is Exception) throwable else null)
            // Unlike the older failure path, this one sends the error event even when the
            // throwable is null.
            ErrorEventFactory.create("ttlive_fetch_admin", throwable).send()
            TraceLogger.endSection("AdminManager@fd5f.fetchAdminListNew\$2")
        }

        /**
         * Receives effects that were loaded from cache for one panel. It logs the count first so
         * that empty results are visible in the log.
         */
        @JvmStatic
        fun accept118(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("LiveEffectDataProvider\$LiveFetchEffectChannelFromCacheListener@bd48.onSuccess\$2")
            val list = value as List<*>
            val listener = dispatcher.target as CacheEffectListener
            EffectLogger.setTag("LiveEffectDataProvider")
            EffectLogger.info(StringBuilderUtils.build(StringBuilderUtils.obtain().append("panel:").append(listener.panel)
                    .append(", fetch from cache and process success, size: ").append(list.size)))
            // An empty cache result is treated as a failure with code -1. The success callback and
            // the update check are then skipped.
            if (list.isEmpty()) {
                listener.onFail(ExceptionResult(-1))
            } else {
                // The callback is optional. When it is null, the list is dropped, but resources
                // are still prepared and the update check can still run.
                listener.callback?.onSuccess(list)
                ResourceUtils.prepare()
                // A failing flag lookup skips the update check
                val checkUpdate = try {
                    FeatureFlagHolder.INSTANCE.isEnabled()
                } catch (e: Exception) {
                    false
                }
                if (checkUpdate) {
                    EffectLogger.setTag("LiveEffectDataProvider")
                    EffectLogger.info(StringBuilderUtils.build(StringBuilderUtils.obtain().append(listener.panel).append(" try to check need update effect")))
                    // The update check runs against the same panel. Its outcome goes to an
                    // EffectUpdateListener wrapping this listener.
                    EffectManagerFacade.getEffectManager().checkedEffectListUpdate(listener.panel, EffectUpdateListener(listener))
                }
            }
            TraceLogger.endSection("LiveEffectDataProvider\$LiveFetchEffectChannelFromCacheListener@bd48.onSuccess\$2")
        }

        /**
         * Receives effects fetched from the remote source. An empty list becomes a failure with
         * code -1, and a non-empty list is delivered and followed by an update check.
         */
        @JvmStatic
        fun accept119(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("LiveEffectDataProvider\$LiveFetchEffectChannelFromRemoteListener@1c4f.onSuccess\$2")
            val list = value as List<*>
            val listener = dispatcher.target as RemoteEffectListener
            if (list.isEmpty()) {
                EffectLogger.setTag("LiveEffectDataProvider")
                EffectLogger.info("fetch and process from remote empty")
                listener.onFail(ExceptionResult(-1))
            } else {
                EffectLogger.setTag("LiveEffectDataProvider")
                EffectLogger.info("fetch and process from remote success")
                listener.callback?.onSuccess(list)
                // The second argument here is true, and the check goes through the listener rather
                // than the effect manager used by the cache path.
                listener.checkUpdate(listener.panel, true)
            }
            TraceLogger.endSection("LiveEffectDataProvider\$LiveFetchEffectChannelFromRemoteListener@1c4f.onSuccess\$2")
        }

        /**
         * Opens the sticker donation dialog after a session token request. A null model or a null
         * sessionUrl becomes an empty string.
         */
        @JvmStatic
        fun accept12(dispatcher: CallbackDispatcher5, result: Any?) {
            TraceLogger.beginSection("DonationStickerWrapperWidget@238d.donate\$1")
            val donationTokenModel = result as DonationTokenModel?
            val donationStickerWrapperWidget = dispatcher.target as DonationStickerWrapperWidget
            val str = donationTokenModel?.sessionUrl ?: ""
            // An empty URL is only logged as a failure, with room id 0 when no room is set.
            // Execution continues, so the dialog can still open with an empty URL.
            if (str.length == 0) {
                val sparkEnabled = donationStickerWrapperWidget.sparkEnabled
                val room = donationStickerWrapperWidget.room
                DonationLogger.logFailure(room?.id ?: 0L, "session url is empty", null, sparkEnabled)
            }
            // The dialog is shown only if a fragment manager can be found for the widget's
            // context. Otherwise nothing is displayed and nothing is logged.
            val fragmentManager = FragmentUtils4.getFragmentManager(donationStickerWrapperWidget.context, false)
            if (fragmentManager != null) {
                val source = DonationSource.INSTANCE
                val liveStickerDonationDialog = LiveStickerDonationDialog()
                liveStickerDonationDialog.sessionUrl = str
                liveStickerDonationDialog.callback = null
                liveStickerDonationDialog.source = source
                liveStickerDonationDialog.isPreview = false
                liveStickerDonationDialog.isLandscape = false
                // The dialog's canonical class name serves as the fragment tag.
                liveStickerDonationDialog.show(fragmentManager, LiveStickerDonationDialog::class.java.canonicalName)
            }
            TraceLogger.endSection("DonationStickerWrapperWidget@238d.donate\$1")
        }

        /**
         * Reads two user attributes after a location settings request, stores them in the global
         * data channel and resumes the waiting coroutine with the switch value.
         */
        @JvmStatic
        fun accept120(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("ShowLocationUtil@5031.initLocationSwitchInterval\$2\$status\$1\$1")
            val response = value as BaseResponse<*>
            // Only status 0 is handled. For any other status nothing is stored and the
            // continuation is not resumed here.
            if (response.statusCode == 0) {
                val data = response.data as UserAttrResponse?
                val switchValue: Long = data?.values?.get(18L) ?: 0L
                val global = DataChannelGlobal.INSTANCE
                global.update(LocationSwitchKey::class.java, switchValue)
                val data1 = response.data as UserAttrResponse?
                val bubbleValue: Long = data1?.values?.get(32L) ?: 0L
                global.update(LocationBubbleKey::class.java, bubbleValue)
                val cancellableContinuation2 = dispatcher.target as CancellableContinuation2
                Result2.constructor_impl(switchValue)
                // The coroutine receives the switch value, not the bubble value. Both values are
                // written to the channel before it resumes.
                cancellableContinuation2.resumeWith(switchValue)
            }
            TraceLogger.endSection("ShowLocationUtil@5031.initLocationSwitchInterval\$2\$status\$1\$1")
        }

        /**
         * Handles a tap on the location visibility toggle. It reports the tap, flips the checkbox,
         * then updates the bubble state from the new value.
         */
        @JvmStatic
        fun accept121(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("ShowLocationUtilSub@4c26.updateView\$clickListener\$1\$onClick\$1\$1")
            val holder = dispatcher.target as LocationToggleHolder
            val channel = holder.dataChannel
            val button = holder.toggle
            // isEnable is read before the flip below, so the event records the state before the
            // tap. An unchecked box reports toggle_off and then becomes checked.
            val isEnable = ViewUtils4.isTrue(button?.isChecked)
            val event = EventFactory.create("livesdk_location_visibility_setting_toggle")
            event.put(if (isEnable) "toggle_on" else "toggle_off", "toggle_status")
            // Without a data channel, room_id and anchor_id are reported as null.
            event.put(if (channel != null) ViewUtils4.getRoomId(channel) else null, "room_id")
            event.put(if (channel != null) ViewUtils4.getAnchorId(channel) else null, "anchor_id")
            event.attachDataChannel(channel)
            event.report()
            val checkBox = (dispatcher.target as LocationToggleHolder).toggle
            if (checkBox != null) {
                checkBox.isChecked = !checkBox.isChecked
            }
            val global = DataChannelGlobal.INSTANCE
            val button2 = (dispatcher.target as LocationToggleHolder).toggle
            // The value comes from the flipped state. Checked gives 1 and unchecked gives 2, so a
            // null toggle also gives 2.
            val bubbleValue = if (ViewUtils4.toBoolean(button2?.isChecked)) 1L else 2L
            global.update(LocationBubbleKey::class.java, bubbleValue)
            val button3 = (dispatcher.target as LocationToggleHolder).toggle
            // Unchecking publishes the unchecked signal and turns off the persisted bubble
            // setting.
            if (button3 != null && !button3.isChecked) {
                global.publish(LiveAudienceLocationBubbleSwitchUnchecked::class.java, true)
                LiveSettings5.showLocationBubble.set(false)
            }
            val button4 = (dispatcher.target as LocationToggleHolder).toggle
            // Checking resets both bubble counters to 0.
            if (button4 != null && button4.isChecked) {
                LiveSettings5.bubbleShowCount.set(0)
                LiveSettings5.bubbleCloseCount.set(0)
            }
            TraceLogger.endSection("ShowLocationUtilSub@4c26.updateView\$clickListener\$1\$onClick\$1\$1")
        }

        /**
         * Starts a capture recording. It packs the output paths, encoder choice and configured
         * duration into a Bundle, and the controller receives the recorder callbacks.
         */
        @JvmStatic
        fun accept122(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("CaptureVideoUploadController@4a9d.start\$1")
            Logger7.info("CaptureVideoUploadController", "catchVideo")
            val bundle = Bundle()
            // Mode is fixed at 0 for this start path.
            bundle.putInt("mode", 0)
            ViewUtils.putString("outputPathOrigin", (dispatcher.target as CaptureUploadController).getOriginPath(), bundle)
            ViewUtils.putString("outputPathWithEffect", (dispatcher.target as CaptureUploadController).getEffectPath(), bundle)
            bundle.putBoolean("hardwareEncode", (dispatcher.target as CaptureUploadController).hardwareEncode)
            bundle.putFloat("duration", LiveCaptureVideoRecordDurationSetting.value)
            val liveCaptureUploadController = dispatcher.target as CaptureUploadController
            // The controller is passed as its own recorder's callback, so it receives the
            // recording events.
            liveCaptureUploadController.recorder.startRecord(bundle, liveCaptureUploadController)
            TraceLogger.endSection("CaptureVideoUploadController@4a9d.start\$1")
        }

        /**
         * Routes bus events to the video widget. The type checks run in order, the first match
         * wins and any other type is ignored.
         */
        @JvmStatic
        fun accept123(dispatcher: CallbackDispatcher5, value: Any?) {
            val videoWidget = dispatcher.target as VideoWidget
            TraceLogger.beginSection("VideoWidget@44ef.registerRxBus\$1L")
            if (value is CloseRoomEvent) {
                videoWidget.onEvent(value)
            } else if (value is RxBusEvent) {
                videoWidget.previewPresenter?.onEvent(value)
            } else if (value is KeyboardStatusEvent) {
                // Keyboard status toggles the widget's root view. It is shown when the keyboard is
                // visible and hidden otherwise.
                if (value.visible) {
                    ViewUtils4.showView(videoWidget.view)
                } else {
                    ViewUtils4.hideView(videoWidget.view)
                }
            }
            TraceLogger.endSection("VideoWidget@44ef.registerRxBus\$1L")
        }

        /**
         * Failure path for a capture upload. It logs the error and then deletes the file held in
         * target, ignoring whether the delete succeeds.
         */
        @JvmStatic
        fun accept124(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("CaptureVideoUploadController@4a9d.uploadFile\$2")
            Logger7.error("CaptureVideoUploadController", value as Throwable?)
            (dispatcher.target as File).delete()
            TraceLogger.endSection("CaptureVideoUploadController@4a9d.uploadFile\$2")
        }

        /**
         * Forwards only CloseRoomEvent to the broadcast fragment. Any other bus value is ignored.
         */
        @JvmStatic
        fun accept125(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("LiveBroadcastFragment@d956.registerRxBus\$1")
            if (value is CloseRoomEvent) {
                (dispatcher.target as LiveBroadcastFragment).onEvent(value)
            }
            TraceLogger.endSection("LiveBroadcastFragment@d956.registerRxBus\$1")
        }

        /**
         * Opens the report sheet for a selected user. The user is stored on the panel and in the
         * data channel under UserReportKey before the sheet is requested.
         */
        @JvmStatic
        fun accept126(dispatcher: CallbackDispatcher5, value: Any?) {
            TraceLogger.beginSection("MultiGuestGiftLeaf@e6cd.openSetting\$1")
            val user = value as User?
            val linkPanel = dispatcher.target as LinkPanel
            linkPanel.linkedUser = user
            val channel = linkPanel.channel
            channel.put(UserReportKey::class.java, user)
            // The setting-showing flag is set before the fragment manager lookup, so it stays true
            // even when the sheet is not shown.
            AppContext.getInstance().isSettingShowing = true
            val reportRequest = ReportRequest()
            reportRequest.setReportType("report_user")
            val fragmentManager = FragmentUtils4.getFragmentManager((dispatcher.target as LinkPanel).activity, false)
            // Without a fragment manager for the panel's activity, the method only logs a warning,
            // and the stored user and flag remain in place.
            if (fragmentManager == null) {
                Logger7.warn("voice_chat",
                        StringBuilderUtils.build(StringBuilderUtils.obtain().append((dispatcher.target as LinkPanel).javaClass.simpleName)
                        .append(" openSetting return as activity is null!")))
            } else {
                ServiceLocator7.getService(IRoomFunctionService::class.java).showRoomSheet(reportRequest, fragmentManager)
            }
            TraceLogger.endSection("MultiGuestGiftLeaf@e6cd.openSetting\$1")
        }
    }
}
