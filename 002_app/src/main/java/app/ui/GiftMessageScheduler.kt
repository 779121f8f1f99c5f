/*
 * Schedules preparation of gift effects for FlowRequest messages and reports each one to listener
 * as prepared or dropped. enqueueGiftMessage either queues the message in the background, syncs
 * asset models through syncAssetModel when a request is supplied, or runs or posts
 * downloadLynxGift. downloadLynxGift builds a GiftDownloadState with tracking params and either
 * loads a Lynx channel on a background dispatcher or goes to downloadGiftEffects.
 * downloadGiftEffects finishes through dequeueAndDownload when no assets are needed, or starts a
 * preload with a DownloadCompletionCallback. handlePrepareSuccess, handlePrepareFailure and
 * dropGiftMessage each notify listener, set running to false and call downloadOrWait. Every method
 * except cancel and dropGiftMessage first drops the message when shouldDownload reports true.
 */
package app.ui

import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.livesetting.gift.GiftDownloadEffectBeforeMsgEnqueueMockFailSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting
import com.bytedance.android.livesdk.livesetting.gift.LynxUrlStorage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.mt.protector.impl.UriProtector

import kotlin.jvm.internal.AwS28S0401000_39_I1
import kotlin.jvm.internal.AwS435S0200000_39_I1
import kotlin.jvm.internal.AwS75S0301000_39_I1

import kotlin.text.b0

import java.util.concurrent.ConcurrentHashMap

abstract class GiftMessageScheduler : BasePreDownloader() {
    /**
     * A null token removes every pending callback and message on mainHandler, including prepare
     * tasks posted by enqueueGiftMessage.
     */
    override fun cancel() {
        mainHandler.removeCallbacksAndMessages(null)
        running = false
    }

    fun downloadGiftEffects(
        listenerHash: Int,
        metadata: FlowRequest,
        request: CompositionRequest,
        downloadState: GiftDownloadState,
    ) {
        // Passing a null reason lets dropGiftMessage work out the cause from the current channel
        // and screen state.
        if (shouldDownload(listenerHash)) {
            dropGiftMessage(listenerHash, metadata, null)
            return
        }
        val requiredAssetIds = LinkedHashSet<Long>()
        // Unlike the dispatcher variant, ids are not filtered here by whether they already resolve
        // locally.
        requiredAssetIds.addAll(getDownloadableAssetIds(metadata, request))
        val primaryAssetModel = findAssetsModel(request.effectId)
        if (primaryAssetModel?.resourceType == AssetsModel.RESOURCE_TYPE_LYNX) {
            // If resolveRequestEffectId gives 0 or a negative id, request.effectId is used. The
            // Lynx main effect is left out of the preload set.
            val lynxEffectId = GiftEffectIds.resolveRequestEffectId(metadata).takeIf { it > 0L } ?: request.effectId
            requiredAssetIds.remove(lynxEffectId)
        }
        if (GiftDownloadEffectBeforeMsgEnqueueMockFailSettings.mockDownloadEffectFail()) {
            downloadState.complete(
                success = false,
                error = GiftDownloadError(
                    errorCode = -13,
                    errorMsg = "mock download effect fail",
                    downloadErrorInfo = null,
                ),
                fromCache = false,
            )
            // A mock download failure completes the state with code -13 and is reported as a
            // failure with status 1003.
            handlePrepareFailure(
                listenerHash,
                metadata,
                request,
                "mock download effect fail",
                downloadState.params,
            )
            return
        }
        val timeoutTimer = DownloadTimers.getTimer(request.effectId)
        // A timed-out timer completes with code -14 and drops the message with the explicit reason
        // TIMEOUT.
        if (timeoutTimer.isTimedOut()) {
            downloadState.complete(
                success = false,
                error = GiftDownloadError(
                    errorCode = -14,
                    errorMsg = "cancelByTimeout",
                    downloadErrorInfo = null,
                ),
                fromCache = false,
            )
            dropGiftMessage(listenerHash, metadata, DropReason.TIMEOUT)
            return
        }
        // With no assets to fetch, the timer is stopped and load status "0" is recorded.
        // Preparation succeeds through dequeueAndDownload with source "dequeue_download".
        if (requiredAssetIds.isEmpty()) {
            timeoutTimer.stop()
            downloadState.assetsReady = true
            downloadState.params?.put("effect_load_status", "0")
            dequeueAndDownload(listenerHash, metadata, request, downloadState)
            return
        }
        downloadState.params?.put("effect_load_status", "1")
        // These steps run only when a real download starts: the trigger is flagged in extraInfo
        // and the queue entry's key is invalidated before the preload begins.
        request.extraInfo?.put("gift_receive_download_triggered", "true")
        metadata.getQueueHolder().queueEntry?.invalidateQueueKey()
        val callback = DownloadCompletionCallback(
            timeoutTimer = timeoutTimer,
            downloadState = downloadState,
            scheduler = this,
            listenerHash = listenerHash,
            metadata = metadata,
            request = request,
        )
        // Priority queueing wins over the label setting. For example, a priority message with the
        // queue off and the label fix on gets 4, and with both settings off gets 0.
        val priority = when {
            LiveGiftResourceOptSetting.enableDownloadPriorityQueue && metadata.isPriority() -> 11
            LiveGiftResourceOptSetting.fixDownloadRequestSourceLabel -> 4
            else -> 0
        }
        GiftPreloadUtils.preloadAssets(requiredAssetIds, callback, priority, lifecycleOwner)
    }

    fun dequeueAndDownload(
        listenerHash: Int,
        metadata: FlowRequest,
        request: CompositionRequest,
        downloadState: GiftDownloadState,
    ) {
        if (shouldDownload(listenerHash)) {
            dropGiftMessage(listenerHash, metadata, null)
            return
        }
        // The state is marked as a successful download that did not come from cache before success
        // is reported.
        downloadState.complete(success = true, error = null, fromCache = false)
        handlePrepareSuccess(listenerHash, metadata, request, "dequeue_download", downloadState.params)
    }

    fun downloadLynxGift(
        listenerHash: Int,
        metadata: FlowRequest,
        request: CompositionRequest,
    ) {
        if (shouldDownload(listenerHash)) {
            dropGiftMessage(listenerHash, metadata, null)
            return
        }
        val assetsModel = findAssetsModel(request.effectId)
            ?: run {
                handlePrepareFailure(
                    listenerHash,
                    metadata,
                    request,
                    build(
                        newBuilder().append("downloadFromGeckoForLynxGift fail, assetsModel is null, effectId:").append(request.effectId),
                    ),
                    null,
                )
                return
            }
        // The receiver id falls back from the user to the monitor info and then to 0L, so
        // isCurrentUser is false for a message with neither.
        val receiverId = metadata.getUser()?.id
            ?: metadata.getMonitorInfo()?.to_user_id
            ?: 0L
        // Tracking params are layered: base and common params first, then shared track params,
        // then fields that overwrite any earlier value under the same key. Flags are stored as "1"
        // or "0".
        val trackParams = GiftTrackParams.buildBaseParams(metadata)
        GiftTrackParams.fillCommonParams(trackParams)
        trackParams.putAll(CommonTrackParams.getParams())
        trackParams["scene"] = GiftScene.getScene().toString()
        trackParams["disable_gift_tracking"] = if (metadata.isGiftTrackingDisabled()) "1" else "0"
        trackParams["revenue_unified_overload_score"] =
            ServiceLocator.getService(IGiftService::class.java).getOverloadScoreRetriever().getScore()
        trackParams["is_interactive_gift"] = (if (isInteractiveGiftType(getGiftType(metadata))) 1 else 0).toString()
        trackParams["is_background"] =
            (if (ServiceLocator.getService(IHostAppContext::class.java).isAppBackground) 1 else 0).toString()
        // The params are copied into a concurrent map with initial capacity 64. This copy is the
        // map held by the download state and passed on to listener.
        val statisticsParams = ConcurrentHashMap<String, String>(64)
        statisticsParams.putAll(trackParams)
        val downloadState = GiftDownloadState(
            assetsModel = assetsModel,
            isPriority = metadata.isPriority(),
            isCurrentUser = receiverId == UserService.getInstance().user().currentUserId,
            logId = metadata.logId,
            messageId = metadata.messageId,
            params = statisticsParams,
        ).apply { setTracked(false) }
        if (assetsModel.resourceType == AssetsModel.RESOURCE_TYPE_LYNX) {
            val callback = AwS28S0401000_39_I1(this, listenerHash, metadata, request, downloadState, 1)
            if (assetsModel.resourceType != AssetsModel.RESOURCE_TYPE_LYNX) {
                callback.invoke(true, "")
                return
            }
            // A missing settings key or a missing URL entry both become "", and the channel query
            // parameter then also falls back to "".
            val lynxUrlKey = assetsModel.lynxUrlSettingsKey ?: ""
            val lynxUrl = (LynxUrlStorage.getValue()[lynxUrlKey] as String?) ?: ""
            LynxGiftMonitor.reportStage(metadata, request, 2, 2)
            val channel = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                UriProtector.parse(lynxUrl),
                "channel",
            ) ?: ""
            if (!b0.LJJJJIZL(channel)) {
                // The channel load runs on a scope created over the background dispatcher and is
                // given the same callback. This method returns without waiting for it.
                TaskLauncher.launch(
                    GiftScopes.create(BackgroundDispatcher.INSTANCE),
                    null,
                    null,
                    LynxChannelLoadTask(channel, assetsModel, metadata, request, 0, callback, 1, null),
                    3,
                )
                return
            }
            // This branch reports stage 3 and invokes the callback synchronously with false and
            // "channel is empty".
            LynxGiftMonitor.reportStage(metadata, request, 3, 1)
            callback.invoke(false, "channel is empty")
            return
        }
        // Non-Lynx resources go straight to downloadGiftEffects with the state built above.
        downloadGiftEffects(listenerHash, metadata, request, downloadState)
    }

    fun dropGiftMessage(
        listenerHash: Int,
        metadata: FlowRequest,
        reason: DropReason?,
    ) {
        // An explicit reason always wins. Otherwise the first matching case is used: for example,
        // with a room present but a different listener hash, the reason is ROOM_INVALID even when
        // clearScreenMode is set.
        val resolvedReason = reason ?: when {
            dataChannel == null -> DropReason.WIDGET_UNLOAD
            dataChannel?.get(RoomChannel::class.java) == null -> DropReason.ROOM_INVALID
            listenerHash != this.listenerHash -> DropReason.ROOM_INVALID
            clearScreenMode -> DropReason.CLEAR_SCREEN
            else -> DropReason.UNKNOWN
        }
        logInfo(build(newBuilder().append("drop msg, reason=").append(resolvedReason.value)))
        listener?.onDropped(metadata, resolvedReason)
        // Clearing running before downloadOrWait lets the scheduler move on to the next message
        // after a drop.
        running = false
        downloadOrWait()
    }

    fun handlePrepareFailure(
        listenerHash: Int,
        metadata: FlowRequest,
        request: CompositionRequest?,
        failMsg: String?,
        params: ConcurrentHashMap<String, String>?,
    ) {
        if (shouldDownload(listenerHash)) {
            dropGiftMessage(listenerHash, metadata, null)
            return
        }
        logWithTag(
            this,
            build(
                newBuilder().append("onPrepareFail, giftId:").append(metadata.giftId).append(", messageId:").append(metadata.messageId).append(", failMsg:").append(failMsg),
            ),
        )
        // request may be null, as on a mock create failure. Only a non-null request gets status
        // 1003 and the failure text.
        if (request != null) {
            request.statusCode = 1003
            request.statusMessage = failMsg
        }
        listener?.onPrepared(metadata, request, params)
        running = false
        downloadOrWait()
    }

    fun handlePrepareSuccess(
        listenerHash: Int,
        metadata: FlowRequest,
        request: CompositionRequest,
        source: String,
        params: ConcurrentHashMap<String, String>?,
    ) {
        if (shouldDownload(listenerHash)) {
            dropGiftMessage(listenerHash, metadata, null)
            return
        }
        build(newBuilder().append("onPrepareSuccess, source=").append(source))
        // The source, such as "dequeue_download", is recorded in extraInfo, and status 1002 marks
        // success for listener.
        request.extraInfo?.put("gift_receive_download_source", source)
        request.statusCode = 1002
        request.statusMessage = ""
        listener?.onPrepared(metadata, request, params)
        running = false
        downloadOrWait()
    }

    fun syncAssetModel(
        listenerHash: Int,
        metadata: FlowRequest,
        request: CompositionRequest,
    ) {
        if (shouldDownload(listenerHash)) {
            dropGiftMessage(listenerHash, metadata, null)
            return
        }
        // A mock asset-model failure is reported before any unsynced ids are looked up.
        if (GiftDownloadEffectBeforeMsgEnqueueMockFailSettings.mockAssetModelFail()) {
            handlePrepareFailure(listenerHash, metadata, request, "mock sync asset model fail", null)
            return
        }
        val unsyncedAssetIds = getUnsyncedAssetIds(metadata, request)
        // When every asset model is already synced, preparation continues directly in
        // downloadLynxGift. Otherwise ensureAssetsReady gets one callback for the ready case and
        // one for the missing case.
        if (unsyncedAssetIds.isEmpty()) {
            downloadLynxGift(listenerHash, metadata, request)
            return
        }
        ensureAssetsReady(
            assetIds = unsyncedAssetIds,
            onReady = AwS75S0301000_39_I1(this, listenerHash, metadata, request, 2),
            onMissing = AwS75S0301000_39_I1(this, listenerHash, metadata, request, 3),
        )
    }

    fun enqueueGiftMessage(metadata: FlowRequest, request: CompositionRequest?) {
        // This uses the scheduler's stored listenerHash, so a later change to that field makes
        // shouldDownload treat this message as stale.
        val listenerHash = this.listenerHash
        if (shouldDownload(listenerHash)) {
            dropGiftMessage(listenerHash, metadata, null)
            return
        }
        val hostAppContext = ServiceLocator.getService(IHostAppContext::class.java)
        // In the background, the message goes through runIfNotCancelled instead of being prepared.
        if (hostAppContext.isAppBackground) {
            runIfNotCancelled(
                AwS435S0200000_39_I1(this, metadata, 64),
            )
            return
        }
        if (GiftDownloadEffectBeforeMsgEnqueueMockFailSettings.mockCreateEffectFail()) {
            handlePrepareFailure(listenerHash, metadata, null, "mock create effect fail", null)
            return
        }
        // A supplied request is marked 1001 and goes through asset-model sync. Without one, a
        // fresh CompositionRequest is created for downloadLynxGift.
        if (request != null) {
            request.statusCode = 1001
            syncAssetModel(listenerHash, metadata, request)
            return
        }
        val prepareTask = Runnable { downloadLynxGift(listenerHash, metadata, CompositionRequest()) }
        // A non-priority message, shown outside an anchor room and sent by someone else, is posted
        // to mainHandler, where cancel can remove it. All other messages run synchronously.
        val shouldDownloadSynchronously = !metadata.isPriority() &&
            !BooleanUtils.isTrue(dataChannel?.get(UserIsAnchorChannel::class.java)) &&
            getSenderId(metadata) != UserService.getInstance().user().currentUserId
        if (shouldDownloadSynchronously) {
            postToHandler(mainHandler, prepareTask)
        } else {
            prepareTask.run()
        }
    }
}
