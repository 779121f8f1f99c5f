/*
 * Renders a sticker card inside a chat message bubble and handles taps on it. Each bind resets the
 * retry state, records a load start in the latency tracker, runs loadSticker and applies the
 * bubble background. loadSticker picks a target size from the sticker type, lets the remix
 * renderer take over for some set types, and otherwise loads the image through ImageLoadHelper. A
 * failed load either schedules a delayed retry through a coroutine or shows the error child. Taps
 * call openSticker, which chooses a MessageListStickerClickAbility method by sticker type.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.gif

import android.graphics.Bitmap
import android.util.Size
import android.view.View
import androidx.lifecycle.coroutineScope
import common.AbilityFlags
import common.AbilityHost
import common.AbilityLocator
import app.ui.ArrayUtils
import common.AssemBindable
import app.ui.AttachStateDispatcher
import common.AttrColor
import app.ui.BackgroundConfig2
import app.ui.BubbleViewHolder
import app.ui.CallerPage
import common.CardState
import app.ui.ChatContext
import app.ui.ChatFlagHolder
import app.ui.ChatMessageEvent2
import app.ui.ChatTypeMapper
import app.ui.CommentGroupView
import app.ui.ContextUtils
import common.DebugSwitch
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExtValue2
import app.ui.FeatureFlags52
import app.ui.ImageLoadHelper
import app.ui.LazyValue3
import app.ui.LivePhotoStickerConfigProvider
import app.ui.LongParser
import app.ui.MainThreadExecutor6
import app.ui.MessageConverter2
import app.ui.MessageRepository
import app.ui.MessageScrollController
import app.ui.MessageUtils
import app.ui.MessageWrapper4
import app.ui.PayloadItem
import app.ui.PressLatencyTracker
import app.ui.RoundedBackgroundHelper
import app.ui.ScaleTypes
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.ScopeState
import common.ServiceLocator6
import app.ui.StickerCreateScene
import common.StickerFlagUtils
import app.ui.StickerIdUtils2
import common.StickerItemHolder
import common.StickerSizeCalculator
import app.ui.StickerType2
import common.StickerUpdateFlags
import common.StoryRemixBindCallback
import common.StoryRemixBindListener
import app.ui.StoryRemixLightInteractService
import app.ui.StringResolver3
import app.ui.TemplateExtractor
import common.TenorSizeSetting
import app.ui.UrlModelFactory2
import app.ui.ViewHolder2
import app.ui.ViewModelFactory
import common.ViewUtils
import common.updateLocalExt
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.im.IMProxy
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListStickerClickAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageOnScreenAnalyticsAbility
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.views.RoundingCornerLayout
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * Keeps per-bind state in retryCount, loadJob, pendingAction and localCachePair; onBind and unBind
 * reset most of it, so these must run around each data change.
 */
class StoreStickerCardReusedUISlot : ReusedUISlotAssem<StoreStickerCardReusedUISlot>(), AssemBindable, ScopeProvider {
    /**
     * Chooses the source used by getPlatformService: a negative value uses platformServiceLazy,
     * and any other value uses the cached lightInteractService field.
     */
    val featureValue = FeatureFlags52.VALUE
    /**
     * The bubble view holder is read only in onViewCreated, which does nothing when it is null.
     */
    val holderProvider = LazyValue3(checkSupervisorPrepared(), ViewModelFactory(this, BubbleViewHolder::class.java, null))
    /**
     * The chat context supplies the session's chat type in loadSticker, which returns early
     * without it, and the session info used for click registration in onBindPayloads.
     */
    val messageProvider = LazyValue3(checkSupervisorPrepared(), ViewModelFactory(this, ChatContext::class.java, null))
    /**
     * These lookups run on first access, so they need getView4 to return the inflated view.
     */
    val roundingLayoutLazy = lazy { getView4().findViewById<RoundingCornerLayout>(R.id.cn2) }
    val lazyView = lazy { getView4().findViewById<View>(R.id.be7) }
    val stickerViewLazy = lazy { getView4().findViewById<StoryRemixBindCallback>(R.id.cx0) }
    /**
     * Null when featureValue is zero or more; getPlatformService reads it only for negative
     * values.
     */
    val platformServiceLazy = if (featureValue >= 0) null else lazy { ILightInteractionPlatformService.get()?.getRemixService() }
    /**
     * Holds a message uuid paired with that message's string in local cache entry 516, so the
     * string can be restored when the same message is bound again.
     */
    var localCachePair: Pair<String, String> = Pair("", "")
    val latencyTracker = PressLatencyTracker()
    /**
     * Retries are allowed only within this many milliseconds of the message's localCreatedAt.
     */
    val timeoutMillis = 30000L
    /**
     * Indexed by retryCount, so the first retry waits 3000 ms, the second 5000 ms and the third
     * 10000 ms; shouldRetryImage stops once retryCount reaches the array size.
     */
    val retryDelays = longArrayOf(3000L, 5000L, 10000L)
    /**
     * Joined with the sticker type to form the image cache key; a null type yields the prefix
     * followed by "null".
     */
    val cacheKeyPrefix = "sticker_video_holder_new_"
    /**
     * The same listener goes to both the remix renderer and ImageLoadHelper.
     */
    val bindListener = StoryRemixBindListener(this)
    var lightInteractService: StoryRemixLightInteractService? = null
    /**
     * The pending delayed retry; onBind and unBind cancel it so a retry meant for old data does
     * not reload the view.
     */
    var loadJob: Job? = null
    var retryCount = 0
    /**
     * setError stores the deferred failure report here, and each successful display path clears
     * it.
     */
    var pendingAction: (() -> Unit)? = null
    @Volatile
    var stateMachine: MessageScrollController? = null
    var abilityHost: AbilityHost? = null
    var scopeState: ScopeState? = null

    /**
     * Null when any link from the template down to the "a:sticker_id" extra is missing;
     * loadSticker compares this id with the view's ky2 tag.
     */
    fun getStickerId(): String? = getStickerTemplate()?.baseRequestComponent?.queryData?.extras?.get("a:sticker_id")

    /**
     * Clearing the ky2 tag makes sure the next loadSticker call does not take the "already
     * showing" shortcut, and the failure report is deferred instead of sent at once.
     */
    fun setError(shouldReport: Boolean = false, throwable: Throwable? = null) {
        showState(CardState.ERROR)
        getStickerView().setTag(R.id.ky2, null)
        pendingAction = { latencyTracker.reportFailure(shouldReport, throwable) }
    }

    /**
     * Clears the sticker view's background and image before applying the rounding params, so old
     * content does not show through after a rebind.
     */
    fun applyBackground(ed: BackgroundConfig2) {
        getRoundingLayout().setRoundingParams(ed.roundingParams)
        getStickerView().background = null
        val hier = getStickerView().hierarchy
        hier?.setImage(null)
        // Only the two video sticker types get a rounded background filled with the attribute
        // colour, and only while the ChatFlagHolder flag is false.
        if ((getStickerType() == StickerType2.VIDEO_STICKER_ANIMATED.type.toString() || getStickerType() == StickerType2.VIDEO_STICKER_STATIC.type.toString()) && !(ChatFlagHolder.flag.value as Boolean)) {
            getRoundingLayout().background = RoundedBackgroundHelper.createDrawable(BackgroundConfig2(ed.roundingParams, AttrColor(R.attr.c7)), getView4().context)
        }
    }

    /**
     * Works out the card size, then tries the remix renderer, then the regular image load; each
     * exit either shows the image child, schedules a retry, or calls setError.
     */
    fun loadSticker() {
        val m = messageProvider.value as ChatContext? ?: return
        val k = getStickerId()
        // A visible view (0 is View.VISIBLE) whose ky2 tag already equals this sticker id is not
        // reloaded; only stopStreak runs.
        if (k != null && getStickerView().getTag(R.id.ky2) == k && getStickerView().visibility == 0) { stopStreak(); return }
        val h: ILightInteractionPlatformService? = getPlatformService()
        val t = h?.resolveStickerSetId(MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?))
        // This resource is read later only for its sticker set width and height.
        val d = getPlatformService()?.getResource(t)
        val type = getStickerType()
        val w = getStickerTemplate()?.imageComponent?.resolution?.width
        val height = getStickerTemplate()?.imageComponent?.resolution?.height
        // Width in dp by type: 112 square for ANIMATED and STATIC, 160 for AIMOJI, 140 for video,
        // AI-self and streak types, 140 with height capped at 140 for photo types, and 140 square
        // otherwise; the calculator derives the height from the image resolution.
        var size = when {
            type == StickerType2.ANIMATED.type.toString() ||
                    type == StickerType2.STATIC.type.toString() -> Size(DimenUtils.toPixels(DpConverter.dpToValue(112)), DimenUtils.toPixels(DpConverter.dpToValue(112)))
            type == StickerType2.AIMOJI_STICKER_STATIC.type.toString() -> Size(DimenUtils.toPixels(DpConverter.dpToValue(160)), StickerSizeCalculator.calculate(DimenUtils.toPixels(DpConverter.dpToValue(160)), w, height))
            type == StickerType2.VIDEO_STICKER_ANIMATED.type.toString() || type == StickerType2.AISELF_STICKER.type.toString() || type == StickerType2.STREAK_STICKER.type.toString() || type == StickerType2.VIDEO_STICKER_STATIC.type.toString() -> Size(DimenUtils.toPixels(DpConverter.dpToValue(140)), StickerSizeCalculator.calculate(DimenUtils.toPixels(DpConverter.dpToValue(140)), w, height))
            type == StickerType2.PHOTO_STICKER.type.toString() || type == StickerType2.PHOTO_COMMENT_STICKER.type.toString() -> Size(DimenUtils.toPixels(DpConverter.dpToValue(140)), min(DimenUtils.toPixels(DpConverter.dpToValue(140)), StickerSizeCalculator.calculate(DimenUtils.toPixels(DpConverter.dpToValue(140)), w, height)))
            type == StickerType2.INHOUSE_TENOR.type.toString() -> {
                val imgW = w ?: 0
                val imgH = height ?: 0
                // The Tenor base is 180 dp, or 140 dp when the compact size setting is on.
                var targetW = DimenUtils.toPixels(DpConverter.dpToValue(if (!(TenorSizeSetting.compactSize.value as Boolean)) 180 else 140))
                var targetH = targetW
                // Height keeps the image ratio with integer math; with targetW at 180 px, a
                // 200x100 image gives 100*180/200 = 90, so the size is 180x90.
                if (imgH != 0 && imgW != 0) { targetH = imgH * targetW / imgW }
                // Too tall: cap the height and shrink the width in proportion
                if (targetH > targetW) {
                    // Worked case: a 100x300 image at 180 px gives targetH 540, then scaledW =
                    // 180*(180/540) = 60 and targetH = 180, so the size is 60x180.
                    val f = targetW.toFloat()
                    val scaledW = (f * (f / targetH)).toInt()
                    targetH = targetW
                    targetW = scaledW
                }
                Size(targetW, targetH)
            }
            else -> Size(DimenUtils.toPixels(DpConverter.dpToValue(140)), DimenUtils.toPixels(DpConverter.dpToValue(140)))
        }
        // A positive width and height on the sticker set message replace the type-based size
        // entirely.
        if (d != null && d.stickerSetMsg != null) {
            val setMsg = d.stickerSetMsg
            val customW = setMsg?.width
            val customH = setMsg?.height
            if (customW != null && customH != null && customW > 0 && customH > 0) { size = Size(customW, customH) }
        }
        val roundLayout = getRoundingLayout()
        StringResolver3.applySize(size.width, size.height, roundLayout)
        val remixService = getPlatformService()
        // Only these five set types go to tryShowStoryRemix, which gets the final size and whether
        // the message is not disabled; if it accepts, the regular image load is skipped.
        if (remixService != null) {
            val remixMsg = MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?)
            val remixView = getStickerView()
            val remixListener = bindListener
            if (remixMsg != null) {
                val setId = remixService.resolveStickerSetId(remixMsg)
                if (setId != null) {
                    val setType = remixService.getResource(setId)?.stickerSetMsg?.stickerType?.toString()
                    if (setType != null && (setType == StickerType2.STATIC.type.toString()
                                || setType == StickerType2.VIDEO_STICKER_STATIC.type.toString()
                                || setType == StickerType2.ANIMATED.type.toString()
                                || setType == StickerType2.AIMOJI_STICKER_STATIC.type.toString()
                                || setType == StickerType2.VIDEO_STICKER_ANIMATED.type.toString())
                        && remixService.getStickerRenderer().tryShowStoryRemix(!MessageUtils.isDisabled(remixMsg), remixMsg, size, remixView, remixListener)) {
                        pendingAction = null
                        showState(CardState.IMAGE)
                        return
                    }
                }
            }
        }
        // Keep the local cache entry 516 of the same message across rebinds
        if (MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?).uuid != localCachePair.first) {
            val tag = MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?).getLocalCache(516)
            // A non-string entry leaves the old pair as it is, so the uuid check fails again on
            // the next load.
            if (tag is String) { localCachePair = Pair(MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?).uuid, tag) }
        } else {
            // Same message rebound: if entry 516 has disappeared but a non-empty string was saved
            // earlier, it is written back.
            val tag = MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?).getLocalCache(516)
            if (tag !is String && localCachePair.second.isNotEmpty()) { MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?).putLocalCache(516, localCachePair.second) }
        }
        val tpl = getStickerTemplate()
        val currentType = getStickerType()
        val view = getStickerView()
        val slot = bindListener
        val msg = MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?)
        // Combined with the template's stop-animation flag below to decide whether animation is
        // stopped.
        val released = (contentHolder?.data as StickerItemHolder).getConfig().enabled
        val chatType = ChatTypeMapper.map(m.sessionInfo.chatType)
        val provider = AbilityLocator.find(AbilityLocator.locate(this), MessageOnScreenAnalyticsAbility::class.java, null)
        // True only when the analytics ability exists and reports this message's uuid as on
        // screen; it is sent as is_first_screen.
        val onScreen = provider != null && provider.isOnScreen(MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?).uuid)
        val model = tpl?.imageComponent?.urls?.let { u -> UrlModelFactory2.fromUrls(u) }
        // Missing URLs, template or message counts as a failure, and setError is told to report
        // it.
        if (model == null || model.urlList.isNullOrEmpty() || tpl == null || msg == null) {
            if (shouldRetryImage()) scheduleRetry() else setError(true)
            return
        }
        // RGB_565 uses two bytes per pixel without alpha; here only the animated video sticker
        // type gets it.
        val cfg = if (currentType == StickerType2.VIDEO_STICKER_ANIMATED.type.toString()) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
        view.hierarchy.setPlaceholder(null, 1)
        view.hierarchy.setActualImageScaleType(if (currentType == StickerType2.CANVAS_STICKER.type.toString()) ScaleTypes.CANVAS else ScaleTypes.DEFAULT)
        val runnable = Runnable { view.requestLayout() }
        // A layout pass is requested 100 ms later on the main thread.
        MainThreadExecutor6.postDelayed(100L, runnable)
        val service = IMStickerApi.instance
        // The parsed sticker type selects the store space passed to the loader.
        val storeConfig = service.serviceProvider.imStickerStoreService.getStickerSpace(if (currentType != null) LongParser.parse(currentType) else null)
        val extras = LinkedHashMap<String, String?>()
        extras["chat_type"] = chatType
        extras["resource_id"] = StickerIdUtils2.getResourceId(tpl).toString()
        extras["resource_set_id"] = StickerIdUtils2.getResourceSetId(tpl).toString()
        extras["is_first_screen"] = if (onScreen) "1" else "0"
        extras["view_height"] = size.height.toString()
        extras["view_width"] = size.width.toString()
        val stickerId = StickerIdUtils2.getResourceId(tpl)
        val key = stickerId?.toString()
        // The message service may replace the URL model for this resource id; if it returns null,
        // or there is no id, the template's own model is used.
        val finalModel = if (key != null) service.serviceProvider.imStickerMessageService.resolveModel(model, key) else null
        val useHighRes = finalModel ?: model
        // Animation is stopped only when the template asks for it and the item's config is not
        // enabled.
        val stopAnimation = StickerFlagUtils.shouldStopAnimation(tpl) && !released
        val load = ImageLoadHelper.load(
            view, useHighRes, cacheKeyPrefix + currentType, CallerPage.STICKER_MSG_UGC.callerId,
            size.width, size.height, stopAnimation, true, slot, cfg, storeConfig.space, true, true,
            msg, null, null, !StickerFlagUtils.shouldStopAnimation(tpl) || stopAnimation, extras,
        )
        // On success, the disabled-animation mark is written to the message's localExt and to the
        // database once, skipped when the message is already marked as stopped.
        if (load) {
            if (StickerFlagUtils.shouldStopAnimation(tpl) && !StickerFlagUtils.isAnimationStopped(msg)) {
                msg.localExt["is_disabled_animation_sticker"] = "1"
                val repo = ServiceLocator6.get(MessageRepository.DEFAULT)?.database
                repo?.updateLocalExt(msg, "is_disabled_animation_sticker", ExtValue2("1"), ChatMessageEvent2("update sticker manually stop animating"))
            }
            pendingAction = null
            showState(CardState.IMAGE)
        } else if (shouldRetryImage()) scheduleRetry() else setError(true)
    }

    /**
     * The rounding layout's children must be ordered by CardState code: the child at the state's
     * code index is shown, and every other child is set to 8 (View.GONE).
     */
    fun showState(kc: CardState) {
        val layout = getRoundingLayout()
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            if (i == kc.code) ViewUtils.setVisibility(0, child) else ViewUtils.setVisibility(8, child)
        }
    }

    fun getRoundingLayout(): RoundingCornerLayout = roundingLayoutLazy.value as RoundingCornerLayout

    fun getStickerTemplate(): StickerTemplate? = (contentHolder?.data as StickerItemHolder).content

    fun getStickerView(): StoryRemixBindCallback = stickerViewLazy.value as StoryRemixBindCallback

    override fun onRecycle7() {}

    override fun onDetachData(data: StickerItemHolder?) {}

    /**
     * When featureValue is zero or more, the service is fetched on first use and cached; a null
     * result is not cached, so the lookup repeats on the next call.
     */
    fun getPlatformService(): StoryRemixLightInteractService? {
        if (featureValue < 0) return platformServiceLazy?.value as StoryRemixLightInteractService?
        var svc = lightInteractService
        if (svc == null) {
            val pf = ILightInteractionPlatformService.get()
            svc = pf?.getRemixService()
            lightInteractService = svc
        }
        return svc
    }

    fun getCacheKey(): String = cacheKeyPrefix + getStickerType()

    /**
     * Every data item can rebind into this slot.
     */
    override fun canRebind(data: StickerItemHolder?): Boolean = true

    fun getStickerType(): String? { val q = getStickerTemplate()?.baseRequestComponent?.queryData; return q?.extras?.get("a:sticker_type") }

    override fun checkParentScope() { ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java)) }

    /**
     * Uses the delay at index retryCount and increments the count; if there is no entry for that
     * index, nothing is scheduled.
     */
    fun scheduleRetry() {
        val delay = ArrayUtils.getOrNull(retryCount, retryDelays)
        if (delay != null) {
            val d = delay
            retryCount += 1
            // Runs in the lifecycle's coroutine scope, so the delayed reload also ends when that
            // lifecycle is destroyed.
            loadJob = lifecycle.coroutineScope.launch {
                delay(d)
                loadSticker()
            }
        }
    }

    /**
     * With no payloads this does a full reload and background update; with payloads, each
     * StickerUpdateFlags refreshes only the image and/or background it asks for.
     */
    override fun onBindPayloads(holder: ViewHolder2, payloads: List<Any>?) {
        val holder_ = holder as StickerItemHolder
        if (payloads == null || payloads.isEmpty()) {
            latencyTracker.record(MessageConverter2.toMessage(holder_), getCacheKey())
            loadSticker()
            applyBackground(holder_.getBackground())
        } else {
            for (payload in payloads.filterIsInstance<PayloadItem>()) {
                val flags = payload.payload
                if (flags is StickerUpdateFlags) {
                    if (flags.refreshImage) { latencyTracker.record(MessageConverter2.toMessage(holder_), getCacheKey()); loadSticker() }
                    if (flags.refreshBackground) applyBackground(holder_.getBackground())
                }
            }
        }
        // Passes openSticker to the sticker click ability as its callback; a null template returns
        // from the whole method at this point.
        val slot = messageProvider.value as ChatContext?
        if (slot != null) {
            val ability = AbilityLocator.find(AbilityLocator.locate(this), MessageListStickerClickAbility::class.java, null)
            if (ability != null) { ability.onStickerClick(slot.sessionInfo, getStickerTemplate() ?: return) { openSticker() } }
        }
    }

    override fun getLayoutId(): Int = R.layout.cpp

    /**
     * Example: auto-retry enabled, message created 10 s ago, retryCount 2 gives true; at 31 s, or
     * with retryCount 3, it gives false.
     */
    fun shouldRetryImage(): Boolean {
        val flag = LivePhotoStickerConfigProvider.get().enableImageAutoRetry
        if (!flag) return false
        val past = MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?).localCreatedAt
        // A localCreatedAt of zero or less rules out retrying.
        return past > 0 && System.currentTimeMillis() - past < timeoutMillis && retryCount < retryDelays.size
    }

    override fun getParentScopes(): List<Class<*>> = arrayListOf(ChatRoomScope::class.java)

    /**
     * Does nothing without the click ability, a template or an activity; the canvas create scene
     * moves several types to showSticker.
     */
    fun openSticker() {
        val locate = AbilityLocator.locate(this)
        val provider = AbilityLocator.find(locate, MessageListStickerClickAbility::class.java, null) ?: return
        val tpl = getStickerTemplate() ?: return
        val meta = TemplateExtractor.extract(MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?), StickerTemplate::class.java)
        val canvasScene = (meta?.stickerCreateScene ?: StickerCreateScene.StickerCreateScene_Unknown.value) == StickerCreateScene.StickerCreateScene_Canvas.value
        val type = getStickerType()
        when {
            type == StickerType2.STATIC.type.toString() || type == StickerType2.ANIMATED.type.toString() -> {
                val activity = ContextUtils.findActivity(getRoundingLayout().context) ?: return
                // STATIC and ANIMATED open the sticker page unless AbilityFlags is enabled or the
                // scene is canvas.
                if (AbilityFlags.isEnabled() || canvasScene) { provider.showSticker(getRoundingLayout(), activity, MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?), tpl) } else { provider.openStickerPage(activity, MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?), tpl) }
            }
            type == StickerType2.AIMOJI_STICKER_STATIC.type.toString() -> {
                val activity = ContextUtils.findActivity(getRoundingLayout().context) ?: return
                // AIMOJI uses a dialog on the activity's fragment manager unless AbilityFlags is
                // enabled or the scene is canvas.
                if (AbilityFlags.isEnabled() || canvasScene) { provider.showSticker(getRoundingLayout(), activity, MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?), tpl) } else { provider.showStickerDialog(getRoundingLayout(), activity.supportFragmentManager, MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?), tpl) }
            }
            type == StickerType2.VIDEO_STICKER_STATIC.type.toString() || type == StickerType2.VIDEO_STICKER_ANIMATED.type.toString() -> {
                val activity = ContextUtils.findActivity(getRoundingLayout().context) ?: return
                // Video stickers show a preview unless the scene is canvas; AbilityFlags is not
                // checked here.
                if (canvasScene) { provider.showSticker(getRoundingLayout(), activity, MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?), tpl) } else { provider.showStickerPreview(getRoundingLayout(), activity, MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?), tpl) }
            }
            // AISELF, AIGC and all other types go straight to showSticker.
            type == StickerType2.AISELF_STICKER.type.toString() -> {
                val host2 = ContextUtils.findActivity(getRoundingLayout().context) ?: return
                provider.showSticker(getRoundingLayout(), host2, MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?), getStickerTemplate() ?: return)
            }
            type == StickerType2.AIGC_STICKER.type.toString() -> {
                val host2 = ContextUtils.findActivity(getRoundingLayout().context) ?: return
                provider.showSticker(getRoundingLayout(), host2, MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?), getStickerTemplate() ?: return)
            }
            else -> {
                val host2 = ContextUtils.findActivity(getRoundingLayout().context) ?: return
                provider.showSticker(getRoundingLayout(), host2, MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?), getStickerTemplate() ?: return)
            }
        }
    }

    /**
     * Plays the streak effect on the sticker view and then stops the blink card state, only when
     * that state allows a streak.
     */
    fun stopStreak() {
        val h = getPlatformService()
        if (h != null) {
            val state = h.getBlinkCardState(MessageConverter2.toMessage(contentHolder?.data as MessageWrapper4?))
            if (state != null && state.canStreak()) {
                IMProxy.get().imNudgeAndStreakService.streak(getStickerView())
                state.stop()
            }
        }
    }

    /**
     * Cancelling the old job and zeroing retryCount gives the new data the full set of three retry
     * delays.
     */
    override fun onBind(data: StickerItemHolder) {
        loadJob?.cancel(null)
        loadJob = null
        retryCount = 0
        latencyTracker.record(MessageConverter2.toMessage(data), getCacheKey())
        loadSticker()
        applyBackground(data.getBackground())
    }

    /**
     * Sets the view with id opn to 32 dp wide, wires the attach dispatcher, and routes clicks on
     * both the lazy view and the rounding layout to openSticker.
     */
    override fun onViewCreated(view: View) {
        val holder = holderProvider.value as BubbleViewHolder? ?: return
        holder.containerView.findViewById<View>(R.id.opn).layoutParams.width = DimenUtils.toPixels(DpConverter.dpToValue(32))
        holder.containerView.findViewById<CommentGroupView>(R.id.f5m)?.setReferencedIds(intArrayOf(R.id.arp, R.id.f4d))
        getView4().addOnAttachStateChangeListener(AttachStateDispatcher(this, 12))
        // The debug tag is set only when the debug switch is on.
        if (DebugSwitch.get()) getStickerView().setTag(-5676, "StoreStickerReceiveViewHolder")
        ViewUtils.bindClickListener(View.OnClickListener { openSticker() }, lazyView.value as View)
        getRoundingLayout().contentDescription = StringResolver3.getString(2131850433)
        ViewUtils.setClickListener(getRoundingLayout(), View.OnClickListener { openSticker() })
    }

    /**
     * Clearing the ky2 tag keeps a later bind from skipping the reload for the same sticker id.
     */
    override fun unBind() {
        loadJob?.cancel(null)
        loadJob = null
        retryCount = 0
        pendingAction = null
        getStickerView().setTag(R.id.ky2, null)
    }
}
