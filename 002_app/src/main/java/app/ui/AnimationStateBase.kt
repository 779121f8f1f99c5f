/*
 * Drives one sticker gift from asset preparation to a running render call, while subclasses supply
 * the log tag, controller and state hooks. prepareAssets checks that the main effect and every
 * priority and extra effect has an assets model. If so it goes straight to renderSticker; if not
 * it asks GiftRepository for the others through an AssetsPrepareCallback. renderSticker has
 * RenderManager load all effects, prepareFacialAlgorithm preloads facial data and then re-enters
 * renderSticker, and startRenderSticker builds a request holding a sticker child and, when
 * allowed, a Lynx guide child. A non-null currentGift marks a render in progress, and the
 * asynchronous steps stop once release has cleared it.
 */
package app.ui

import android.os.Looper
import android.os.Message
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.gift.base.platform.business.effect.model.LiveRoomEvent
import com.bytedance.android.livesdk.livesetting.gift.GiftEffectObserveLiveRoomEventSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftStickerShowLynxGuideSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveStickerGiftEnableSceneReset
import com.bytedance.android.livesdk.livesetting.gift.LiveStickerGiftEnableSceneResetReplay
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import org.json.JSONArray
import java.util.concurrent.TimeUnit

abstract class AnimationStateBase : WeakHandler.IHandler {
    
    /**
     * Bound to the main looper; release removes all of its pending callbacks and messages.
     */
    val handler = WeakHandler(Looper.getMainLooper(), this)
    
    /**
     * Only release synchronizes on this lock, clearing the handler queue, currentGift and
     * renderCall together.
     */
    val lock = Any()
    
    @Volatile
    var isStarted: Boolean = false
    
    /**
     * isRendering is true while this is non-null. The facial callbacks and startRenderSticker
     * check it, and it is also the previous gift passed to shouldResetScene.
     */
    @Volatile
    var currentGift: GiftEffectMessage? = null
    
    /**
     * Set from RenderManager.createRenderCall in startRenderSticker; it is null when creation
     * failed or after release.
     */
    @Volatile
    var renderCall: CompositionResult? = null
    
    /**
     * Passed to EffectMessageFactory.createEffect and LynxGuideEffectFactory.create; it may be
     * null.
     */
    var dataChannel: DataChannel? = null
    
    /**
     * The same handler instance is attached to every sticker builder that startRenderSticker
     * creates.
     */
    val renderCallback = StickerMessageHandler(this)
    
    /**
     * observeRoomEvents always drops this reference after registering or unregistering it, so each
     * observer is used at most once.
     */
    var roomEventObserver: LiveRoomEventObserver? = null
    
    /**
     * Passed to loadAssets. The facial success callback stops without rendering when it is null.
     */
    var lifecycleOwner: LifecycleOwner? = null

    abstract fun logTag(): String

    /**
     * Called only from the facial-preload success path, after the ready state is shown and before
     * renderSticker runs again.
     */
    abstract fun onAssetsReady(
        giftMsg: GiftEffectMessage,
        assetsModel: AssetsModel
    )
    
    abstract fun onRenderReady(
        giftMsg: GiftEffectMessage,
        assetsModel: AssetsModel
    )
    
    /**
     * Called before each showState in the ready paths and at the start of startRenderSticker.
     */
    abstract fun beginRender()
    
    /**
     * Called by stopRender and by the facial-failure path before it retries or reports the
     * failure.
     */
    abstract fun resetState()
    
    /**
     * Its isReady value decides giftMsg.playable, and it is registered as a dependency of the
     * sticker config.
     */
    abstract fun getController(): StickerController
    
    open fun onReset() {}
    
    open fun onMessage(context: PlayerContext, msg: Message) {}

    fun isRendering(): Boolean {
        return currentGift != null
    }

    open fun logError(
        msg: String,
        tr: Throwable?
    ) {
        Logger.e(logTag(), msg, tr)
    }

    open fun logInfo(msg: String) {
        Logger.i(logTag(), msg)
    }

    /**
     * The main model and all other ids must resolve before rendering starts. With no priority or
     * extra ids, all() is true on the empty list, so only the main model decides.
     */
    fun prepareAssets(giftMsg: GiftEffectMessage) {
        val usePlaceHolder = GiftRenderChecker.check(giftMsg)
        val assetsModel = GiftRepository.getAssetsModel(giftMsg.effectId)
        
        // Priority ids come before extra ids, and duplicates are kept because this is a plain
        // list.
        val otherEffectIdList = ArrayList<Long>().apply {
            addAll(giftMsg.priorityEffectIds)
            addAll(giftMsg.extraEffectIds)
        }
        logInfo(
            "prepareAssetsModel, msg_id=${giftMsg.msgId}, gift_id=${giftMsg.giftId}" +
                    ", effect_id=${giftMsg.effectId}, otherEffectIdList=$otherEffectIdList"
        )

        val assetsReady = otherEffectIdList.all {
            GiftRepository.getAssetsModel(it) != null
        }
        if (assetsModel != null && assetsReady) {
            if (CrossScreenLogger.isEnabled()) {
                AppLogger.debug(logTag(), "prepareAssetsModel, all assets ready" + " , " + null)
            }
            // With a placeholder the ready state is not shown here, but renderSticker still runs.
            if (!usePlaceHolder) {
                giftMsg.messageContext.onReady()
                val context = giftMsg.messageContext
                beginRender()
                context.showState(
                    initialized = true,
                    assetsModel = assetsModel,
                    giftMsgSent = true,
                    isDownloadSuccess = true,
                    isSticker = false
                )
            }
            renderSticker(giftMsg, assetsModel)
            return
        }

        // The context is marked ready even when assets are missing. The request carries only the
        // priority and extra ids, not giftMsg.effectId, and the callback gets the usePlaceHolder
        // value computed above.
        giftMsg.messageContext.onReady()
        // The room comes from the global data channel; without one the request uses room id 0.
        val room = DataChannelGlobal.LLJJIJI.Rk0(RoomDataKey::class.java) as Room?
        val roomId = room?.id ?: 0L
        logInfo(
            "prepareAssetsModel, all assets not ready, assetsModel=$assetsModel" +
                    ", effect_id=${giftMsg.effectId}, otherEffectIdList=$otherEffectIdList"
        )
        GiftRepository.requestAssets(
            4,
            roomId, otherEffectIdList, AssetsPrepareCallback(giftMsg, this, usePlaceHolder)
        )
    }

    /**
     * Loads the main, extra and priority effects through RenderManager. EffectLoadCallback is
     * registered per effect id and StickerAssetsLoadCallback receives the overall result, and both
     * share the same trace array and elementId list.
     */
    fun renderSticker(
        giftMsg: GiftEffectMessage,
        assetsModel: AssetsModel
    ) {
        // Built from the assets model only once, so a second pass through this method from the
        // facial path keeps the first value.
        if (giftMsg.stickerExtra == null) {
            giftMsg.stickerExtra = EffectMessageFactory.createExtra(assetsModel)
        }
        val usePlaceHolder = GiftRenderChecker.check(giftMsg)
        val assetPath = RenderManager.getInstance()
            .getAssetsString(giftMsg.effectId, null)
        // Without a placeholder this is always true. With a placeholder it is false only when the
        // effect is cached and the asset path is non-empty; for example, placeholder used, cached
        // and path "x" gives false.
        val shouldRenderEffect = !usePlaceHolder || !GiftRepository.isCached(
            null,
            giftMsg.effectId
        ) || assetPath.isNullOrEmpty()
        if (shouldRenderEffect) {
            // Interactive mirrors the cache state, so a message without a placeholder whose effect
            // is not cached gets false.
            val isInteractive = GiftRepository.isCached(
                null,
                giftMsg.effectId
            )
            giftMsg.messageContext.setInteractive(isInteractive)
        }

        val trace = JSONArray()
        val elementId = ArrayList<String>()
        val callback = EffectLoadCallback(
            this,
            giftMsg,
            trace,
            elementId
        )
        // every requested effect id, priority ones included, reports to the same callback
        val callbackMap = LinkedHashMap<Long, EffectLoadCallback>()
        // The LinkedHashSet keeps the main id first and drops extra ids that repeat it.
        val effectIds = LinkedHashSet<Long>()
        effectIds.add(giftMsg.effectId)
        callbackMap[giftMsg.effectId] = callback
        effectIds.addAll(giftMsg.extraEffectIds)
        for (id in giftMsg.extraEffectIds) {
            callbackMap[id] = callback
        }
        val extraParams = LinkedHashMap<Long, Int>()
        // Priority ids go into extraParams with value 2 and into callbackMap, but not into
        // effectIds.
        for (id in giftMsg.priorityEffectIds) {
            extraParams[id] = 2
            callbackMap[id] = callback
        }
        RenderManager.getInstance().loadAssets(
            effectIds,
            extraParams,
            callbackMap,
            StickerAssetsLoadCallback(
                this,
                shouldRenderEffect,
                giftMsg,
                usePlaceHolder,
                trace,
                elementId,
                assetsModel
            ),
            MapUtils.emptyMap(),
            lifecycleOwner
        )
    }

    /**
     * Preloads facial algorithm data for the main effect, with priority ids passed at value 2.
     * Both outcomes first check isRendering, so a stop or release during the preload discards the
     * result.
     */
    fun prepareFacialAlgorithm(
        giftMsg: GiftEffectMessage,
        assetsModel: AssetsModel
    ) {
        if (!isRendering()) {
            logError("prepareFacialAlgorithmModel return due to stop", null)
            return
        }
        val usePlaceHolder = GiftRenderChecker.check(giftMsg)
        giftMsg.messageContext.onCancel()
        val effectAlgorithms = LinkedHashSet<Long>().apply {
            add(giftMsg.effectId)
        }
        val extraParams = LinkedHashMap<Long, Int>().apply {
            giftMsg.priorityEffectIds.forEach {
                put(it, 2)
            }
        }
        GiftPreloadUtils.preloadFacial(
            effectAlgorithms,
            extraParams,
            {
                if (!isRendering()) {
                    logError("facial analysis success but return due to stop", null)
                } else if (lifecycleOwner == null) {
                    logInfo("prepareFacialAlgorithmModel canceled lifecycleOwner is null")
                } else {
                    logInfo("prepareFacialAlgorithmModel success")
                    giftMsg.messageContext?.onFacialReady()
                    giftMsg.messageContext?.let {
                        beginRender()
                        it.showState(
                            initialized = true,
                            assetsModel = assetsModel,
                            giftMsgSent = true,
                            isDownloadSuccess = true,
                            isSticker = false
                        )
                    }
                    onAssetsReady(giftMsg, assetsModel)
                    renderSticker(giftMsg, assetsModel)
                }
            },
            { errorMsg: String ->
                if (!isRendering()) {
                    logError("prepareFacialAlgorithmModel fail but return due to stop", null)
                } else {
                    logError("prepareFacialAlgorithmModel fail $errorMsg", null)
                    // The failure path shows the state with isDownloadSuccess false, adds the
                    // placeholder if one is used, and resets. It then either restarts the whole
                    // preparation through prepareAssets or reports the send failure, depending on
                    // the setting.
                    giftMsg.messageContext?.onFacialLoadState(LoadState.Fail(errorMsg))
                    giftMsg.messageContext?.let {
                        beginRender()
                        it.showState(
                            initialized = true,
                            assetsModel = assetsModel,
                            giftMsgSent = true,
                            isDownloadSuccess = false,
                            isSticker = false
                        )
                        if (usePlaceHolder) {
                            giftMsg.messageContext?.showPlaceHolder()
                        }
                        resetState()
                        if (GiftSendSettings.retryLoadResourceWhenLoadResourceInFacialFailed()) {
                            prepareAssets(giftMsg)
                        } else {
                            it.onSendFail(errorMsg)
                        }
                    }
                }
            }
        )
    }

    /**
     * Builds and starts the render call for the gift. If no call can be created, stopRender(305)
     * runs instead of start.
     */
    fun startRenderSticker(
        giftMsg: GiftEffectMessage,
        assetsModel: AssetsModel,
        effect: LiveEffect?
    ) {
        if (!isRendering()) {
            logError("startRenderStickerGift return due to stop", null)
            return
        }
        beginRender()
        GiftRenderLogger.onRenderStart(giftMsg.giftId.toString())
        // A controller that is not ready only marks the message unplayable; the request is still
        // built and started.
        if (!getController().isReady) {
            giftMsg.playable = false
        }
        // The provider reads currentGift when it is evaluated, so shouldResetScene sees the gift
        // that is current at that moment.
        val currentGiftProvider = { currentGift }
        // With the reset setting off the result is false. With it on and replay allowed,
        // shouldResetScene decides. With it on, replay not allowed and extra.enableReplay true,
        // the result is false; otherwise shouldResetScene decides.
        val enableSceneReset = if (LiveStickerGiftEnableSceneReset.getValue()) {
            if (!LiveStickerGiftEnableSceneResetReplay.getValue()) {
                val extra = giftMsg.stickerExtra
                if (extra != null && extra.enableReplay) {
                    false
                } else {
                    EffectMessageFactory.shouldResetScene(giftMsg, currentGiftProvider())
                }
            } else {
                EffectMessageFactory.shouldResetScene(giftMsg, currentGiftProvider())
            }
        } else {
            false
        }
        // The same decision is written to the message and passed to both the message's sticker
        // effect and any supplied effect.
        giftMsg.enableSceneReset = enableSceneReset
        giftMsg.stickerEffect?.LJJJLZIJ(enableSceneReset)
        effect?.LJJJLZIJ(giftMsg.enableSceneReset)

        val requestBuilder: RenderTaskBuilder = RenderRequestSpec()
        // -10241024 marks a message without id
        requestBuilder.config.messageId = giftMsg.msgId ?: -10241024L
        val effectParams = EffectParamsBuilder.build(giftMsg)
        requestBuilder.config.params.putAll(effectParams)
        val stickerBuilder: RenderTaskBuilder = StickerEffectItemBuilder()
        // A supplied effect is reused; otherwise a new one is created from the message and
        // dataChannel.
        val stickerEffect = effect
            ?: EffectMessageFactory.createEffect(
                giftMsg,
                dataChannel
            )
        (stickerBuilder.config as StickerEffectConfig).effect = stickerEffect
        stickerBuilder.addCallback(renderCallback)
        val controller = getController()
        stickerBuilder.config.depends[StickerController::class.java] = controller
        val stickerConfig = stickerBuilder.config
        (requestBuilder.config as RenderRequestConfig).children.add(stickerConfig)

        val guidance = giftMsg.stickerExtra?.lynxGuide?.schema
        // The checks run in order: non-empty schema, Lynx enabled, app in foreground, no
        // downgrade, then frequency control, and finally shouldSkipGuide.
        fun canShowGuide(): Boolean {
            if (!StringHelper.isNotEmpty(guidance)) {
                return false
            }
            if (!EffectErrorMap.isLynxEnabled()) {
                return false
            }
            if (!HostServices.get(IHostAppContext::class.java).isAppForeground()) {
                return false
            }
            // A downgrade happens when ChainFlag.flag is set or the overload feature switch is on.
            // It reports an event and hides the guide.
            val enableLynx = !ChainFlag.flag &&
                    !FeatureSwitches.instance.isEnabled("live_gift_overload_downgrade_lynx_gift_enable")
            if (!enableLynx) {
                ObservableTimeout.execute { }
                EffectErrorReporter.report(
                    "gift_effect_sticker_lynx_guidance_not_show_by_downgrade",
                    MapUtils.emptyMap(),
                    null,
                    false
                )
                return false
            }
            // When frequency control is ignored, the guide shows without consulting the record or
            // shouldSkipGuide.
            if (GiftStickerShowLynxGuideSettings.ignoreFrequencyControl()) {
                return true
            }
            try {
                val shownGiftInfo =
                    AppSettings.stickerGuideShowRecord.getValue()?.get(giftMsg.giftId)
                // The guide is blocked while the last show plus the interval lies in the future.
                // For example, a 30-minute interval adds 1,800,000 ms. A null timestamp counts as
                // 0, so it does not block, and errors reading the record are only logged before
                // falling through to shouldSkipGuide.
                if (shownGiftInfo != null
                    && (shownGiftInfo.second ?: 0L) + TimeUnit.SECONDS.toMillis(
                        (GiftStickerShowLynxGuideSettings.showIntervalInMinute * 60).toLong()
                    ) > Clock.now()
                ) {
                    return false
                }
            } catch (t: Throwable) {
                Logger.e(
                    "StickerEffectGuidanceHelper", "canShowGuide error", t
                )
            }
            return !StickerGuideChecker.shouldSkipGuide(giftMsg)
        }
        if (canShowGuide()) {
            giftMsg.params["is_parallel_render"] = "1"
            val schema = giftMsg.stickerExtra?.lynxGuide?.schema ?: ""
            val uri = UriProtector.parse(schema)
            val guideBuilder = LynxGuideEffectFactory.create(
                dataChannel, assetsModel, giftMsg, uri
            )
            // The guide config gets animationType 1 and priority 1, a timeout resolved from the
            // first-frame setting and the uri, and a touch-stop flag. That flag is true only when
            // the uri has touch_stop=true, and a null uri gives false.
            val guideConfig = guideBuilder.config
            (guideConfig as LynxGuideConfig).animationType = 1
            (guideConfig as LayeredRenderConfig).priority = 1
            guideBuilder.config.timeoutMillis = LynxGuideEffectFactory.resolveTimeout(
                GiftStickerShowLynxGuideSettings.firstFrameTimeOut,
                uri
            )
            (guideBuilder.config as LynxGuideConfig).touchStopConfig = TouchStopConfig(
                RenderViewHolder.renderViewRef?.get(),
                touchStop = uri?.getBooleanQueryParameter(
                    "touch_stop",
                    false
                ) == true
            )
            // These callbacks get currentGift's context as read at this point, which may be null.
            guideBuilder.addCallback(FirstFrameCallback(giftMsg, currentGift?.messageContext))
            guideBuilder.addCallback(TouchCallback(giftMsg, currentGift?.messageContext))
            (requestBuilder.config as RenderRequestConfig).children.add(guideBuilder.config)
        }
        renderCall = RenderManager.createRenderCall(requestBuilder.config as RenderRequestConfig)
        if (renderCall == null) {
            logError("call is null", null)
            stopRender(305)
        } else {
            renderCall?.start()
        }
    }

    /**
     * Stops observing room events, passes the code to the current gift's context through
     * onProgress, then calls resetState.
     */
    fun stopRender(errorEventBinding: Int) {
        observeRoomEvents(null)
        currentGift?.apply {
            messageContext?.onProgress(errorEventBinding)
        }
        resetState()
    }

    /**
     * A list registers the observer for its event types, but only when the setting is on. Null
     * unregisters it. A non-null list with the setting off does neither, and the reference is
     * cleared in every case.
     */
    fun observeRoomEvents(
        events: MutableList<LiveRoomEvent>?
    ) {
        roomEventObserver?.apply {
            events?.let {
                if (GiftEffectObserveLiveRoomEventSetting.enable()) {
                    RoomEventRegistry.register(
                        it.map { event ->
                            event.eventType
                        },
                        this
                    )
                }
            } ?: RoomEventRegistry.unregister(this)
        }
        roomEventObserver = null
    }

    /**
     * Afterwards isRendering is false, so facial callbacks that arrive later and
     * startRenderSticker return early.
     */
    fun release() {
        synchronized(lock) {
            handler.removeCallbacksAndMessages(null)
            currentGift = null
            renderCall = null
        }
    }

    final override fun handleMsg(msg: Message) {
    }
}
