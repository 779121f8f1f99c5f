/*
 * Moves a GiftMessage from arrival to a prepared or dropped outcome. enqueueGiftMessage screens
 * out background and mock-failure cases, then runs or posts startGiftDownload. startGiftDownload
 * builds a GiftDownloadState and hands Lynx resources to LynxGiftDownloader; all other resources
 * go to prepareGiftEffects. prepareGiftEffects either finishes at once through onEffectReady or
 * starts a preload with an EnqueueCompletionCallback. onEffectReady, handlePrepareFailure and
 * dropGiftMessage each report to messageListener, reset clearScreenMode to false and call
 * downloadOrWait. Every method except dropGiftMessage first asks shouldDownload for the listener
 * hash and drops the message when it returns true.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.livesetting.gift.GiftDownloadEffectBeforeMsgEnqueueMockFailSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAppContext

import kotlin.jvm.internal.AwS28S0401000_39_I1

import java.util.concurrent.ConcurrentHashMap

abstract class GiftMessageDispatcher : GiftHandlerBase() {
    fun prepareGiftEffects(
        listenerHash: Int,
        message: GiftMessage,
        extra: CompositionRequest,
        downloadState: GiftDownloadState,
    ) {
        // A true result from shouldDownload for this hash ends the attempt as a drop before any
        // asset work is done.
        if (shouldDownload(listenerHash)) {
            dropGiftMessage(listenerHash, message)
            return
        }
        val needsDownload = LinkedHashSet<Long>()
        // Keeps only asset ids whose model does not resolve to a present value, so assets that are
        // already available are never requested again.
        val missingAssets = GiftPreloadUtils.collectDownloadableAssetIds(message, extra)
            .filterTo(LinkedHashSet()) { assetId ->
                val model = findAssetsModel(assetId)
                !ValueUtils.isPresent(AssetsResolver.getInstance().resolve(model, null))
            }
        needsDownload.addAll(missingAssets)
        val assetsModel = findAssetsModel(extra.effectId)
        if (assetsModel?.resourceType == AssetsModel.RESOURCE_TYPE_LYNX) {
            // If resolveEffectId gives 0 or a negative id, extra.effectId is used instead. Either
            // way, the Lynx main effect is never passed to preloadAssets here.
            val effectId = GiftEffectIds.resolveEffectId(message).takeIf { it > 0L } ?: extra.effectId
            needsDownload.remove(effectId)
        }
        // A mock failure still completes the state with code -13 and is reported as a prepare
        // failure with status 1003, not as a drop.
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
            handlePrepareFailure(
                listenerHash,
                message,
                extra,
                "mock download effect fail",
                downloadState.params,
            )
            return
        }
        val timeoutTimer = DownloadTimers.getTimer(extra.effectId)
        // Timeout is checked against the timer keyed by extra.effectId. Unlike the mock failure, a
        // timeout completes with code -14 and then drops the message.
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
            dropGiftMessage(listenerHash, message)
            return
        }
        // Nothing left to fetch: the timer is stopped, the assets are marked ready, load status
        // "0" is recorded, and preparation finishes synchronously.
        if (needsDownload.isEmpty()) {
            timeoutTimer.stop()
            downloadState.assetsReady = true
            downloadState.params?.put("effect_load_status", "0")
            onEffectReady(listenerHash, message, extra, downloadState)
            return
        }
        // Load status "1" marks that a real download was started. From here the outcome depends on
        // the callback.
        downloadState.params?.put("effect_load_status", "1")
        val callback = EnqueueCompletionCallback(
            timeoutTimer = timeoutTimer,
            downloadState = downloadState,
            dispatcher = this,
            listenerHash = listenerHash,
            message = message,
            extra = extra,
        )
        // Priority queueing takes precedence over the label setting. For example, a priority
        // message with the queue disabled and the label fix on gets 4, and one with both settings
        // off gets 0.
        val priority = when {
            LiveGiftResourceOptSetting.enableDownloadPriorityQueue && message.isPriority -> 11
            LiveGiftResourceOptSetting.fixDownloadRequestSourceLabel -> 4
            else -> 0
        }
        GiftPreloadUtils.preloadAssets(needsDownload, callback, priority, lifecycleOwner)
    }

    fun onEffectReady(
        listenerHash: Int,
        message: GiftMessage,
        extra: CompositionRequest,
        downloadState: GiftDownloadState,
    ) {
        if (shouldDownload(listenerHash)) {
            dropGiftMessage(listenerHash, message)
            return
        }
        // The state is completed as a success even when the recheck below goes on to drop the
        // message.
        downloadState.complete(success = true, error = null, fromCache = false)
        val params = downloadState.params
        // Checked a second time after complete(). A true result here drops the message even though
        // the download state already reports success.
        if (shouldDownload(listenerHash)) {
            dropGiftMessage(listenerHash, message)
            return
        }
        // Status 1002 marks a successful prepare, and the empty message clears any earlier failure
        // text.
        extra.statusCode = 1002
        extra.statusMessage = ""
        messageListener?.onPrepared(message, extra, params)
        clearScreenMode = false
        downloadOrWait()
    }

    fun startGiftDownload(
        listenerHash: Int,
        message: GiftMessage,
        extra: CompositionRequest,
    ) {
        if (shouldDownload(listenerHash)) {
            dropGiftMessage(listenerHash, message)
            return
        }
        val assetsModel = findAssetsModel(extra.effectId)
            ?: run {
                handlePrepareFailure(
                    listenerHash,
                    message,
                    extra,
                    build(newBuilder().append("downloadFromGeckoForLynxGift fail, assetsModel is null, effectId:").append(extra.effectId)),
                    null,
                )
                return
            }
        // The receiver id falls back from toUser to the monitor info and then to 0L, so a message
        // without either is never counted as addressed to the current user.
        val receiverId = message.toUser?.id
            ?: message.giftMonitorInfo?.to_user_id
            ?: 0L
        val downloadState = GiftDownloadState(
            assetsModel = assetsModel,
            isPriority = message.isPriority,
            isCurrentUser = receiverId == UserService.getInstance().user().currentUserId,
            logId = message.mLogId,
            messageId = message.messageId,
            params = GiftScene.getSceneParams(message),
        ).apply { setTracked(false) }
        // Lynx resources skip prepareGiftEffects here. The callback object receives this
        // dispatcher, the hash, message, request and state.
        if (assetsModel.resourceType == AssetsModel.RESOURCE_TYPE_LYNX) {
            LynxGiftDownloader.download(
                assetsModel,
                null,
                message,
                extra,
                AwS28S0401000_39_I1(this, listenerHash, message, extra, downloadState, 0),
            )
            return
        }
        prepareGiftEffects(listenerHash, message, extra, downloadState)
    }

    fun dropGiftMessage(listenerHash: Int, message: GiftMessage) {
        // Only the log line depends on room validity. Listener notification and the queue reset
        // happen on both branches.
        if (isRoomInvalid(listenerHash)) {
            Logger.i(logTag(), "drop msg due to invalid room", null)
        } else {
            logInfo("drop msg due to clear screen mode")
        }
        messageListener?.onDropped(message)
        clearScreenMode = false
        downloadOrWait()
    }

    fun handlePrepareFailure(
        listenerHash: Int,
        message: GiftMessage,
        extra: CompositionRequest?,
        failMsg: String?,
        params: ConcurrentHashMap<String, String>?,
    ) {
        if (shouldDownload(listenerHash)) {
            dropGiftMessage(listenerHash, message)
            return
        }
        Logger.i(
            logTag(),
            build(newBuilder().append("onPrepareFail, giftId:").append(message.giftId).append(", messageId:").append(message.messageId).append(", failMsg:").append(failMsg)),
            null,
        )
        // extra may be null, for example on a mock create failure, and the listener is still told
        // about it with a null request.
        if (extra != null) {
            extra.statusCode = 1003
            extra.statusMessage = failMsg
        }
        messageListener?.onPrepared(message, extra, params)
        clearScreenMode = false
        downloadOrWait()
    }

    fun enqueueGiftMessage(message: GiftMessage) {
        // With no listener, the hash used for every later check is 0.
        val listenerHash = messageListener?.hashCode() ?: 0
        if (shouldDownload(listenerHash)) {
            dropGiftMessage(listenerHash, message)
            return
        }
        val hostAppContext = ServiceLocator.getService(IHostAppContext::class.java)
        // While the app is in the background, the message is only queued, and no download or
        // listener callback happens now.
        if (hostAppContext.isAppBackground) {
            queueMessage(message)
            return
        }
        if (GiftDownloadEffectBeforeMsgEnqueueMockFailSettings.mockCreateEffectFail()) {
            handlePrepareFailure(listenerHash, message, null, "mock create effect fail", null)
            return
        }
        val prepareTask = Runnable { startGiftDownload(listenerHash, message, CompositionRequest()) }
        // A non-priority message, shown outside an anchor room and sent by someone else, is posted
        // to mainHandler. Every other message runs prepareTask synchronously on the calling
        // thread.
        val shouldDelay = !message.isPriority &&
            !BooleanUtils.isTrue(dataChannel?.get(UserIsAnchorChannel::class.java)) &&
            GiftMessageHelper.getSenderId(message) != UserService.getInstance().user().currentUserId
        if (shouldDelay) {
            postToHandler(mainHandler, prepareTask)
        } else {
            prepareTask.run()
        }
    }
}
