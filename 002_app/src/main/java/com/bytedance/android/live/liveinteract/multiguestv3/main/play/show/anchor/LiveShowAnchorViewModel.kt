/*
 * Anchor-side live show view model that builds on MidLiveShowViewModel. It subscribes to
 * next-guest and zoom events, loads show content either from the local guest list or from the live
 * show service, and asks the service to end a guest's showing. Audio unmute, calibration and
 * backup calibration each run a one-shot delayed Single that fires after a configured number of
 * seconds. The two calibration handles are kept in fields so onClear can dispose them, and network
 * subscriptions are added to compositeDisposable.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.anchor

import app.ui.AnchorUserManager
import app.ui.CachedSingle
import app.ui.Disposable
import app.ui.ErrorHandlerA
import app.ui.ErrorHandlerB
import app.ui.GuestListHolder
import app.ui.LazyValue6
import app.ui.LiveShowServiceHelper
import app.ui.ResponseMapper
import app.ui.ScopedLinkInjector
import app.ui.Single

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.common.BaseLiveShowViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.common.LiveShowNextGuestEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.common.LiveShowZoomEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.common.MidLiveShowViewModel
import com.bytedance.android.live.liveinteract.multilive.model.FinishShowingGuestParams
import com.bytedance.android.live.liveinteract.multilive.model.GetShowContentParams
import com.bytedance.android.live.liveinteract.multiguestv3.main.zoom.common.IZoomInterface
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.bytedance.android.livesdk.userservice.UserService

import java.util.concurrent.TimeUnit

class LiveShowAnchorViewModel: MidLiveShowViewModel() {
    /**
     * Handle of the pending calibration timer; onClear disposes it and sets it to null.
     */
    @JvmField
    var calibrateDisposable: Disposable? = null
    /**
     * Handle of the pending backup calibration timer, cleared the same way in onClear.
     */
    @JvmField
    var backupCalibrationDisposable: Disposable? = null
    private val zoomService: IZoomInterface? by LazyValue6("ZOOM_SERVICE")

    override fun getAnchorUserManager(): AnchorUserManager? {
        return ScopedLinkInjector.instance.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorUserManager?
    }

    override fun onInit() {
        super.onInit()
        // Routes each LiveShowNextGuestEvent to nextGuest.
        creationVmLazy?.u53(debugMatcherView, LiveShowNextGuestEvent::class.java, ::nextGuest)
        creationVmLazy?.u53(debugMatcherView, LiveShowZoomEvent::class.java) { data ->
            val params = data.mParams ?: return@u53
            zoomService?.previewZoom(params)
        }
    }

    override fun scheduleAudioUnmute() {
        val setting = MultiGuestLiveShowConfigSetting.getSettingValue()
        val muteTime = setting.muteAudioImBackUp
        // For example, a muteAudioImBackUp of 5 schedules unmuteAudioBackUp 5 seconds later, while
        // 0 or a negative value schedules nothing.
        if (muteTime <= 0) {
            return//mute 时间小于等于0 则表示无需执行
        }
        // Nothing is scheduled if editExitApi has no value yet.
        val config = editExitApi.getValue() ?: return
        if (config.allowOpenMicFreely) {
            return//允许麦上观众自由开麦 则无需执行
        }
        val disposable = Single.just(1)
            .delay(muteTime.toLong(), TimeUnit.SECONDS)
            .map {
                unmuteAudioBackUp()
            }
        // Subscribing is what starts the delay; the resulting Disposable is not stored.
        CachedSingle(disposable).cache().subscribe()
    }

    fun loadShowContent(byCompensation: Boolean) {
        // Status 0 builds the list locally from the anchor user manager; any other status fetches
        // the show content from the service.
        if (LiveShowServiceHelper.getLiveShowService()?.getShowStatus() == 0) {
            val list = displayViewers2
            val anchorUserManager = ScopedLinkInjector.instance.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as GuestListHolder?
            val userList = anchorUserManager?.userListValue
            val viewers2 = userList?.viewers2
            // If the manager, its user list or viewers2 is missing, null is posted; otherwise
            // viewers A, B and the current user give [A, B].
            val filterList = if (anchorUserManager == null || userList == null || viewers2 == null) {
                null
            } else {
                viewers2.filter { it.mUser.id != UserService.getInstance().user().currentUserId }
            }
            list.postValue(filterList)
        } else {
            val paramsBuilder = GetShowContentParams()
            paramsBuilder.showId = BaseLiveShowViewModel.currentShowId()
            paramsBuilder.channelId = this.channelId
            paramsBuilder.roomId = this.buildFlag
            val subscribe=LiveShowServiceHelper.getLiveShowService()?.getShowContent(paramsBuilder)?.compose(ResponseMapper())?.subscribe({
                val info = it
                if (info != null) {
                    // Compensation loads go to triggerFrameCallback, and other loads go through
                    // showChangeTaskExecutor.
                    if (byCompensation) {
                        triggerFrameCallback(info)
                    } else {
                        showChangeTaskExecutor.dProcessor(info, false, "loadShowContent 手动接口调用")
                    }
                }
            }, ErrorHandlerA.defaultHandler)
            // The subscription is null when no live show service exists, and then no request was
            // made.
            if (subscribe != null) {
                compositeDisposable.add(subscribe)
            }
        }
    }

    override fun scheduleCalibration(calibrationTime: Int) {
        val setting = MultiGuestLiveShowConfigSetting.getSettingValue()
        val calibrateContentTime = setting.calibrateContentTime
        // Scheduling is skipped only when calibrateContentTime is negative and backup IM is off;
        // with backup IM on, a negative value shortens the delay, e.g. 30 + (-2) = 28 seconds.
        if (calibrateContentTime < 0 && !MultiGuestLiveShowConfigSetting.isBackUpIm()) {
            //不开启补偿关闭
        } else {
            val disposable = Single.just(1)
                .delay((calibrationTime + calibrateContentTime).toLong(), TimeUnit.SECONDS)
                .map {
                    onCalibrationTimeout()
                }
            calibrateDisposable = CachedSingle(disposable).cache().subscribe()
        }
    }

    override fun scheduleBackupCalibration(calibrateMillis: Int) {
        val setting = MultiGuestLiveShowConfigSetting.getSettingValue()
        val calibrateContentTime = setting.calibrateContentTime
        if (calibrateContentTime < 0 && !MultiGuestLiveShowConfigSetting.isBackUpIm()) {
            //不开启补偿关闭
        } else {
            // The argument is added to calibrateContentTime and the sum is used as seconds, like
            // in scheduleCalibration.
            val disposable = Single.just(1)
                .delay((calibrateMillis + calibrateContentTime).toLong(), TimeUnit.SECONDS)
                .map {
                    onBackupCalibrationTimeout()
                }
            backupCalibrationDisposable = CachedSingle(disposable).cache().subscribe()
        }


    }

    override fun onClear(reason: String) {
        super.onClear(reason)
        avatarView.setValue(null)
        editPreviewApi.setValue(null)
        // Disposing both timers here keeps their timeout handlers from running after the view
        // model is cleared.
        calibrateDisposable?.dispose()
        calibrateDisposable = null
        backupCalibrationDisposable?.dispose()
        backupCalibrationDisposable = null
    }


    /**
     * method runs only after the finishGuest response succeeds; errors go to
     * ErrorHandlerB.defaultHandler and method is not called.
     */
    fun finishShowingGuest(targetUserId: Long, method: () -> Unit) {
        //执行接口 根据结果 真实下麦
        val finishShowingGuestPB = FinishShowingGuestParams()
        finishShowingGuestPB.roomId = this.buildFlag
        finishShowingGuestPB.channelId = this.channelId
        finishShowingGuestPB.showId = BaseLiveShowViewModel.currentShowId()
        finishShowingGuestPB.targetUserId = targetUserId
        // When no live show service exists, no request is sent and method is never invoked.
        val subscribe=LiveShowServiceHelper.getLiveShowService()?.finishGuest(finishShowingGuestPB)?.compose(ResponseMapper())?.subscribe({
            method.invoke()
        }, ErrorHandlerB.defaultHandler)
        if (subscribe != null) {
            compositeDisposable.add(subscribe)
        }
    }
}
