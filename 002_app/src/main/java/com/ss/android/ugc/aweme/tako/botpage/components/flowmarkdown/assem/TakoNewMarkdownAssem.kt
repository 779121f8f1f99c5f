package com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown.assem

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.click.TrackedClickListener
import app.debug.DebugClickListener
import app.ui.AbilityFinder
import app.ui.AbilityLookupConfig
import app.ui.AbilityScope
import app.ui.AssemBindable
import app.ui.AssemContext
import app.ui.AttachStateListener4
import app.ui.AttrResolver
import app.ui.BindCache
import app.ui.BindingKey
import app.ui.BuildEnvironment
import app.ui.CallbackEntry
import app.ui.CallbackRegistry
import app.ui.CardActionPlugin
import app.ui.CellFlags
import app.ui.ChatFeatureFlags
import app.ui.ChatMarkdownView
import app.ui.ContextFinder
import app.ui.ConversationCache5
import app.ui.DataCollectionFlag
import app.ui.DebugFlags
import app.ui.DimensionUtils
import app.ui.ExposureHolder
import app.ui.FeatureFlags52
import app.ui.FeedEventReportFlag
import app.ui.FeedFlags
import app.ui.FeedUtils
import app.ui.FirstViewportExposureExperiment
import app.ui.LayoutChangeFlag
import app.ui.LayoutListenerFlag
import app.ui.LocateScheduler
import app.ui.LongClickListener
import app.ui.MarkdownActionHandler
import app.ui.MarkdownCardHandler
import app.ui.MarkdownCollector
import app.ui.MarkdownComponentRegistry
import app.ui.MarkdownConfigFactory
import app.ui.MarkdownMediaHandler
import app.ui.MarkdownParser
import app.ui.MarkdownPlaceholderKey
import app.ui.MarkdownPlaceholderRef
import app.ui.MarkdownPlaceholderSpan
import app.ui.MarkdownPlugin
import app.ui.MarkdownRenderResult
import app.ui.MarkdownRenderer
import app.ui.MarkdownSpanHandler
import app.ui.MarkdownStyle
import app.ui.MarkdownTextResult
import app.ui.MarkdownTrackHandler
import app.ui.MarkdownOptConfig
import app.ui.MessageContextPlugin
import app.ui.MessageKey2
import app.ui.MixedContentCallback
import app.ui.MixedContentController
import app.ui.MixedContentPlugin
import app.ui.ParsedMarkdownBinder
import app.ui.PendingBundleStore
import app.ui.PendingContentStore
import app.ui.PendingMarkdownStore
import app.ui.PendingPlaceholderStore
import app.ui.PlaceholderFlag
import app.ui.PlaceholderIdReader
import app.ui.PlaceholderItem5
import app.ui.PlaceholderLayoutListener
import app.ui.PlaceholderRefs
import app.ui.PlaceholderViewState
import app.ui.RenderRequest2
import app.ui.ReusedCallbacks
import app.ui.ReusedContentBuilder
import app.ui.ReusedContentHolder
import app.ui.ReusedDisposable
import app.ui.ReusedItem
import app.ui.ReusedViewCache
import app.ui.ReusedViewEntry
import app.ui.ScopeResolver
import app.ui.SessionRecorder
import app.ui.SharedMarkdownParser
import app.ui.SlotBindCallbacks
import app.ui.SpanLines
import app.ui.StreamingRenderExperiment
import app.ui.StringBuilderPool
import app.ui.StringResUtils
import app.ui.TagKey
import app.ui.Text
import app.ui.TextAutoSizer
import app.ui.TypewriterCallback
import app.ui.TypewriterIdle
import app.ui.TypewriterStateListener
import app.ui.TypewriterSyncExperiment
import app.ui.ViewBoundPlugin
import app.ui.ViewFinder8
import app.ui.ViewListenerInjector
import app.ui.ViewScheduler
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.Identifiable
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown.TakoMixReusedContainer
import com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown.exposure.TakoFirstViewportExposureAbility
import com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown.handler.TakoDataCollectionTagHandler
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem
import com.ss.android.ugc.aweme.tako.performance.mob.experiment.TakoFluencyOptExp
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import online.lihon.tiktok.R
import unnamed.ClientStatusNames
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS429S0200000_33_I1
import kotlin.jvm.internal.AwS459S0200000_33_I1
import kotlin.jvm.internal.AwS4S1401000_33_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS55S1300000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1
import kotlin.jvm.internal.AwS621S0100000_26_I1
import kotlin.jvm.internal.AwS86S1000000_33_I1
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import Y.ACListenerS160S0100000_33_I1
import Y.ACListenerS411S0100000_26_I1
import Y.ARunnableS129S0100000_33_I1
import Y.ARunnableS15S1300000_33_I1
import Y.ARunnableS4S1201000_33_I1
import java.util.ArrayList
import java.util.LinkedHashMap

class TakoNewMarkdownAssem : ReusedUISlotAssem<TakoNewMarkdownAssem>(), AssemBindable, SlotBindCallbacks {

    companion object {
        @JvmStatic
        fun reportFeedEvent(message: Message?) {
            if (!FeedEventReportFlag.setting.value) return
            if (message == null) return
            val replyUuid = message.replyUuid
            val status = ClientStatusNames.nameOf(message.clientStatus)
            val feed = message.mixFeed()
            SessionRecorder.record(replyUuid, status, if (feed != null) feed.cardType.toString() else null, 8)
        }
    }

    @JvmField
    var cardAbility: TakoCardAbility? = null

    @JvmField
    var lastMessageUuid: String? = null

    @JvmField
    var currentTag: String? = null

    @JvmField
    var currentItem: Identifiable? = null

    @JvmField
    var textContainer: View? = null

    @JvmField
    var cardState: ChatMarkdownView? = null

    @JvmField
    var textView: TuxTextView? = null

    @JvmField
    var livePlayer: FrameLayout? = null

    @JvmField
    var exposureHolder: ExposureHolder? = null

    @JvmField
    var actionBarView: MixedContentController? = null

    @JvmField
    var hasSpans = false

    @JvmField
    var pendingRunnable: ARunnableS129S0100000_33_I1? = null

    @JvmField
    var hadExposures = false

    @JvmField
    var activeUuid: String? = null

    @JvmField
    var postedCachedContent = false

    @Volatile
    @JvmField
    var cachedExposureAbility: TakoFirstViewportExposureAbility? = null

    @JvmField
    var hostContext: AssemContext? = null

    @JvmField
    var abilityScope: AbilityScope? = null

    @JvmField
    val featureFlag: Int = AbilityLookupConfig.mode

    @JvmField
    val feedMap: MutableMap<String, Int> = LinkedHashMap()

    @JvmField
    val placeholderStates: MutableMap<String, PlaceholderViewState> = LinkedHashMap()

    @JvmField
    val cardAbilityLazy: Lazy<Any?>? = if (featureFlag < 0) lazy(AwS536S0100000_33_I1(this, 566)) else null

    @JvmField
    val lazyCache: Lazy<Any?>? = if (featureFlag < 0) lazy(AwS536S0100000_33_I1(this, 567)) else null

    @JvmField
    val isFirstShow: Boolean = FirstViewportExposureExperiment.enabled()

    @JvmField
    val markdownParser = SharedMarkdownParser.lazyInstance

    @JvmField
    val bindCache = BindCache()

    @JvmField
    val reusedCache: ReusedViewCache<View, ReusedItem, () -> ReusedUIAssem<*>, TakoMixReusedContainer> =
        ReusedViewCache(AwS621S0100000_26_I1(this, 9))

    fun recycleChildViews() {
        val parent = livePlayer ?: return
        val count = parent.childCount
        var i = 0
        while (i < count) {
            val child = parent.getChildAt(i)
            if (child is ReusedContentHolder) {
                child.recycle()
            }
            i++
        }
    }

    override fun LJJI() {
        updateExposure(false)
        val runnable = pendingRunnable
        if (runnable != null) {
            pendingRunnable = null
            cardState?.let { HandlerHook.viewRemoveCallbacks(it, runnable) }
        }
        bindCache.clear()
        reusedCache.clear()
        if (hadExposures) {
            recycleChildViews()
        }
        hadExposures = false
        actionBarView?.close()
        actionBarView = null
        hasSpans = false
        updateExposure(false)
        (getContentView() as? ViewGroup)?.setTag(R.id.oqg, null)
        placeholderStates.clear()
        currentTag = null
        cardState?.release()
        if (TypewriterSyncExperiment.enabled()) {
            val uuid = activeUuid
            if (uuid != null) {
                LocateScheduler.detach(uuid)
                LocateScheduler.forget(uuid)
            }
            activeUuid = null
        }
    }

    fun getFirstViewportExposureAbility(): TakoFirstViewportExposureAbility? {
        val cached = cachedExposureAbility
        if (cached != null) return cached
        synchronized(this) {
            val current = cachedExposureAbility
            if (current != null) return current
            var scope = abilityScope
            val ability: TakoFirstViewportExposureAbility?
            if (scope == null) {
                var context = hostContext
                if (context == null) {
                    context = ScopeResolver.hostContext(this)
                    hostContext = context
                }
                scope = ScopeResolver.findScope(context, arrayOf<Class<*>>(TakoFragmentScope::class.java))
                abilityScope = scope
                ability = scope?.getAbility(TakoFirstViewportExposureAbility::class.java)
            } else {
                ability = scope.getAbility(TakoFirstViewportExposureAbility::class.java)
            }
            cachedExposureAbility = ability
            return ability
        }
    }

    override fun Qh() {}

    fun getParser(): MarkdownParser = markdownParser.value as MarkdownParser

    fun getCardAbility(): TakoCardAbility? {
        if (featureFlag < 0) {
            return cardAbilityLazy?.value as TakoCardAbility?
        }
        return cardAbility ?: AbilityFinder.find(AbilityFinder.contextOf(this), TakoCardAbility::class.java, null).also { cardAbility = it }
    }

    fun getExposureHolder(): ExposureHolder = exposureHolder ?: ExposureHolder(
        AwS536S0100000_33_I1(this, 561),
        AwS536S0100000_33_I1(this, 562),
        AwS536S0100000_33_I1(this, 563),
        AwS536S0100000_33_I1(this, 564),
        AwS598S0100000_33_I1(this, 70),
        AwS567S0100000_33_I1(this, 241)
    ).also { exposureHolder = it }

    override fun Yc(o: Any?) {}

    fun onBind(item: Identifiable) {
        updateExposure(!item.isPlainText() && item !is PlaceholderItem5)
        pendingRunnable?.let { runnable ->
            pendingRunnable = null
            cardState?.let { HandlerHook.viewRemoveCallbacks(it, runnable) }
        }
        bindCache.clear()
        updateExposure(!item.isPlainText() && item !is PlaceholderItem5)
        currentItem = item
        postedCachedContent = false
        val text = item.getText() ?: ""
        val wasReusedMode = hadExposures
        hadExposures = !item.isPlainText() && getParser().hasPlaceholders(text)
        if (hadExposures && !wasReusedMode) {
            recycleChildViews()
        }
        if (!hadExposures) {
            reusedCache.clear()
        }
        textView?.let { tv -> ViewUtils.setVisibility(if (Text.hasContent(item.title())) View.VISIBLE else View.GONE, tv) }
        textView?.text = item.title()
        if (item.isPlainText()) {
            actionBarView?.placeholderTracker?.reset()
            hasSpans = false
            cardState?.text = item.getText()
            val textSize = DimensionUtils.dpToPx(16).roundToInt()
            cardState?.let { state -> TextAutoSizer.applyLineHeight((textSize * 1.5f).roundToInt(), state) }
            return
        }
        val message = getCardAbility()?.currentMessage()
        if (TypewriterSyncExperiment.enabled()) {
            activeUuid?.let { LocateScheduler.detach(it) }
            activeUuid = null
        }
        cardState?.let { state ->
            val newUuid = message?.uuid
            val manager = state.typewriterManager
            val oldUuid = manager.message?.uuid
            // Another message is bound to this view now: stop the previous typewriter
            if (oldUuid != null && oldUuid != newUuid) {
                manager.generation += 1L
                manager.started = false
                manager.state = TypewriterIdle
                if (manager.multiAnswer) {
                    ConversationCache5.stopAnswerTyping(manager.answerIndex, oldUuid, true)
                } else {
                    ConversationCache5.stopTyping(oldUuid, true)
                }
                manager.cancelPending()
                manager.pendingText = null
                manager.pendingSpans = null
                manager.pendingCallback = null
            }
        }
        if (message != null && FeedUtils.needsReset(message)) {
            val state = cardState
            if (state != null) {
                val uuid = message.uuid
                val manager = state.typewriterManager
                if (uuid != null && uuid.length != 0 && manager.message?.uuid == uuid) {
                    manager.generation += 1L
                    manager.started = false
                    manager.state = TypewriterIdle
                    manager.cancelPending()
                    manager.pendingText = null
                    manager.pendingSpans = null
                    manager.pendingCallback = null
                }
            }
        }
        val isMultiAnswer = message != null && message.isMultiAnswer
        val isStreaming: Boolean = if (isMultiAnswer && message != null) {
            if (!StreamingRenderExperiment.enabled() || item is PlaceholderItem5) {
                false
            } else if (!ConversationCache5.isAnswerTyping(message.selectedAnswerIndex, message.uuid)) {
                false
            } else if (message.clientStatus != 5 && message.clientStatus != 4) {
                cardState?.isTyping(message.uuid) == true
            } else {
                true
            }
        } else {
            if (!StreamingRenderExperiment.enabled() || item is PlaceholderItem5 || !ConversationCache5.isTyping(message?.uuid)) {
                false
            } else if (message == null || message.clientStatus != 5 && message.clientStatus != 4) {
                cardState?.isTyping(message?.uuid) == true
            } else {
                true
            }
        }
        val logBuilder = StringBuilderPool.acquire().append("onBind: isStreaming=").append(isStreaming).append(" isMessageTyping:")
        val isMessageTyping = if (message != null && message.isMultiAnswer) {
            ConversationCache5.isAnswerTyping(message.selectedAnswerIndex, message.uuid)
        } else {
            ConversationCache5.isTyping(message?.uuid)
        }
        val statusBuilder = logBuilder.append(isMessageTyping).append("msg?.clientStatus=")
            .append(message?.clientStatus).append(" msg.effectiveAnswerStatus=")
            .append(message?.effectiveAnswerStatus()).append("isTyping=")
        StringBuilderPool.release(statusBuilder.append(cardState?.isTyping(message?.uuid)))
        if (ChatFeatureFlags.enabled()) {
            if (message?.uuid != lastMessageUuid) {
                feedMap.clear()
                lastMessageUuid = message?.uuid
            }
            if (feedMap.isNotEmpty()) {
                for (entry in feedMap.entries) {
                    item.placeholderSources()?.get(entry.key)?.applyHeight(entry.value)
                }
            }
        }
        val parseResult = getParser().hasPlaceholders(text)
        val mixedRender: Boolean
        val collector: MarkdownCollector?
        val placeholderRefs: Map<TagKey, MarkdownPlaceholderRef>
        if (!isStreaming && message != null && parseResult) {
            mixedRender = true
            collector = MarkdownCollector()
            placeholderRefs = PlaceholderRefs.collect(text, item.placeholderSources(), getParser(), collector)
        } else {
            mixedRender = false
            collector = null
            placeholderRefs = emptyMap()
        }
        val messageUuid = message?.uuid
        val pendingContent: String?
        val streamingStates: MutableMap<String, PlaceholderViewState>?
        if (!isStreaming && message != null && !messageUuid.isNullOrEmpty()) {
            pendingContent = PendingContentStore.cache.remove(messageUuid)
            streamingStates = null
        } else {
            pendingContent = null
            if (isStreaming && (PlaceholderFlag.setting.value.toInt() and 2) != 0) {
                if (message?.uuid != currentTag) {
                    placeholderStates.clear()
                    currentTag = message?.uuid
                }
                streamingStates = placeholderStates
            } else {
                streamingStates = null
            }
        }
        val markdown = pendingContent ?: run {
            val sources = item.placeholderSources()
            val context = AbilityFinder.contextOf(this)
            val ownerView = AbilityFinder.find(context, TakoChatUIAbility::class.java, null)?.isOwnerView()
            val cardUuid = AbilityFinder.find(context, TakoCardAbility::class.java, null)?.currentMessage()?.uuid
            MarkdownPlaceholderKey.resolve(
                message,
                text,
                sources,
                ownerView,
                cardUuid,
                isStreaming,
                null,
                null,
                streamingStates,
                collector,
                192
            )
        }
        val mixedContent: Boolean
        val markdownResult: MarkdownRenderResult?
        if (mixedRender && message != null) {
            val controller = actionBarView
            if (controller != null) {
                markdownResult = controller.render(
                    RenderRequest2(
                        MessageKey2(message.uuid, if (message.isMultiAnswer) message.selectedAnswerIndex else 0),
                        markdown,
                        item.placeholderSources(),
                        placeholderRefs
                    )
                )
                mixedContent = markdownResult != null && markdownResult.hasMixedContent
            } else {
                markdownResult = null
                mixedContent = false
            }
        } else {
            actionBarView?.placeholderTracker?.reset()
            markdownResult = null
            mixedContent = false
        }
        hasSpans = mixedContent
        if (parseResult) {
            message?.uuid?.let { PendingMarkdownStore.cache.remove(it) }
            message?.uuid?.let { PendingPlaceholderStore.cache.remove(it) }
        }
        val resultText = markdownResult?.text
        val parser = getParser()
        val preprocessResult = when {
            resultText != null -> MarkdownTextResult(resultText, false)
            parseResult -> MarkdownTextResult(parser.preprocess(markdown), true)
            else -> MarkdownTextResult(markdown, false)
        }
        val finalTextBeforeCheck = preprocessResult.text
        val finalText = finalTextBeforeCheck.replace(item.strippedSuffix() ?: "", "", false)
        cardState?.let { ViewUtils.setVisibility(if (Text.hasContent(finalText)) View.VISIBLE else View.GONE, it) }
        val titleView = textView
        val cardType = getCardAbility()?.currentMessage()?.mixFeed()?.cardType
        StringResUtils.setTopSpacing(
            if (FeedFlags.isSpecialCard(cardType)) DimensionUtils.dimensionToPx(12).roundToInt() else 0,
            titleView
        )
        if (FeatureFlags52.isEnabled()) {
            textView?.setTuxFont(52)
            StringResUtils.setBottomSpacing(
                if (Text.hasContent(finalText)) DimensionUtils.dimensionToPx(8).roundToInt() else 0,
                textView
            )
        } else {
            StringResUtils.setBottomSpacing(
                if (Text.hasContent(finalText)) DimensionUtils.dimensionToPx(12).roundToInt() else 0,
                textView
            )
        }
        val card = cardState
        if (card != null) {
            val takoContextAbility = AbilityFinder.find(AbilityFinder.contextOf(this), ITakoContextAbility::class.java, null)
            val chatContext = takoContextAbility?.chatContextState()?.current()
            val sessionId = chatContext?.sessionId
            val sceneType = chatContext?.sceneType
            if (isStreaming) {
                val sources = item.placeholderSources()
                val style = MarkdownConfigFactory.createStyle(card, AbilityFinder.contextOf(this))
                val linkHandler = MarkdownConfigFactory.createLinkHandler(AbilityFinder.contextOf(this))
                val actionHandler = MarkdownActionHandler(AbilityFinder.contextOf(this))
                val spanHandler = MarkdownSpanHandler(AbilityFinder.contextOf(this))
                val mediaHandler = MarkdownMediaHandler(AbilityFinder.contextOf(this))
                val trackHandler = MarkdownTrackHandler(AbilityFinder.contextOf(this))
                ChatMarkdownView.startTyping(
                    card,
                    message,
                    sources,
                    sessionId,
                    sceneType,
                    finalText,
                    style,
                    linkHandler,
                    actionHandler,
                    spanHandler,
                    mediaHandler,
                    trackHandler,
                    MarkdownCardHandler(AbilityFinder.contextOf(this)),
                    AwS429S0200000_33_I1(this, item, 22),
                    AwS459S0200000_33_I1(this, message, 10),
                    preprocessResult.isPreprocessed,
                    getParser(),
                    28672
                )
                if (TypewriterSyncExperiment.enabled() && message != null) {
                    val syncUuid = message.uuid
                    if (syncUuid != null && syncUuid.length != 0) {
                        val manager = card.typewriterManager
                        if (TypewriterSyncExperiment.enabled()) {
                            if (!LocateScheduler.listenerRegistered) {
                                LocateScheduler.listenerRegistered = true
                                ConversationCache5.listeners.add(TypewriterStateListener)
                            }
                            if (LocateScheduler.running) {
                                val current = LocateScheduler.currentUuid
                                // Another message owns the shared typewriter on this manager: pause it
                                if (current != null && current != syncUuid && LocateScheduler.managers[LocateScheduler.currentUuid] === manager) {
                                    ConversationCache5.setTyping(LocateScheduler.currentUuid, false)
                                    LocateScheduler.handler.removeCallbacks(LocateScheduler.tickRunnable)
                                    manager.pause()
                                    LocateScheduler.running = false
                                    LocateScheduler.currentUuid = null
                                }
                            }
                            LocateScheduler.managers[syncUuid] = manager
                            if (LocateScheduler.running && syncUuid == LocateScheduler.currentUuid) {
                                manager.resume()
                            }
                            LocateScheduler.schedule()
                        }
                        val onTick = AwS86S1000000_33_I1(syncUuid, 0)
                        if (TypewriterSyncExperiment.enabled()) {
                            LocateScheduler.callbacks[syncUuid] = TypewriterCallback(syncUuid, onTick)
                        }
                        activeUuid = syncUuid
                    }
                }
            } else {
                val storeUuid = message?.uuid
                val cachedSpans = if (!parseResult && message != null && storeUuid != null) {
                    PendingMarkdownStore.cache.remove(storeUuid)
                } else {
                    null
                }
                if (cachedSpans != null) {
                    val postUuid = message?.uuid
                    val sources = item.placeholderSources()
                    val linkHandler = MarkdownConfigFactory.createLinkHandler(AbilityFinder.contextOf(this))
                    val actionHandler = MarkdownActionHandler(AbilityFinder.contextOf(this))
                    val spanHandler = MarkdownSpanHandler(AbilityFinder.contextOf(this))
                    val mediaHandler = MarkdownMediaHandler(AbilityFinder.contextOf(this))
                    val trackHandler = MarkdownTrackHandler(AbilityFinder.contextOf(this))
                    ParsedMarkdownBinder.bind(
                        card,
                        cachedSpans,
                        linkHandler,
                        actionHandler,
                        spanHandler,
                        mediaHandler,
                        trackHandler,
                        MarkdownCardHandler(AbilityFinder.contextOf(this))
                    )
                    if ((MarkdownOptConfig.flags() and 0x400) != 0) {
                        postedCachedContent = true
                        HandlerHook.viewPost(card, ARunnableS15S1300000_33_I1(card, this, postUuid, sources, 1))
                    }
                } else {
                    val bundleStyle = if (message != null && storeUuid != null) {
                        PendingBundleStore.cache.remove(storeUuid)
                    } else {
                        null
                    }
                    var style: MarkdownStyle
                    if (bundleStyle != null) {
                        val plugins = bundleStyle.plugins
                        val context = AbilityFinder.contextOf(this)
                        val cardAbility3 = AbilityFinder.find(context, TakoCardAbility::class.java, null)
                        val chatUi = AbilityFinder.find(context, TakoChatUIAbility::class.java, null)
                        val contextAbility = AbilityFinder.find(context, ITakoContextAbility::class.java, null)
                        val cardMessage = cardAbility3?.currentMessage()
                        val ownerView = chatUi != null && chatUi.isOwnerView()
                        val botId = contextAbility?.chatContextState()?.current()?.botId
                        val cardMessageUuid = cardMessage?.uuid
                        val textColor = AttrResolver.resolve(R.attr.a14, card.context)
                        val fromSelf = if (!ownerView) cardMessage?.sender?.isSelf == true else true
                        val extraPlugins = buildList<MarkdownPlugin> {
                            add(MessageContextPlugin(card.context, botId, cardMessageUuid, card, textColor, 0, fromSelf))
                            add(ViewBoundPlugin(card))
                            add(
                                CardActionPlugin(
                                    card.context,
                                    AwS536S0100000_33_I1(cardAbility3, 1528),
                                    AwS536S0100000_33_I1(cardAbility3, 1530),
                                    cardMessage
                                )
                            )
                            if (DataCollectionFlag.enabled()) {
                                add(TakoDataCollectionTagHandler(card, cardAbility3?.collectionContext()))
                            }
                        }
                        style = MarkdownStyle.copyOf(
                            bundleStyle,
                            plugins + extraPlugins,
                            0,
                            false,
                            0.0f,
                            0,
                            0,
                            0,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            0,
                            false,
                            false,
                            0,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            false,
                            null,
                            null,
                            false,
                            false,
                            false,
                            false,
                            null,
                            false,
                            -5,
                            33554431
                        )
                    } else {
                        style = MarkdownConfigFactory.createStyle(card, AbilityFinder.contextOf(this))
                    }
                    if (hasSpans) {
                        val plugins = style.plugins
                        style = MarkdownStyle.copyOf(
                            style,
                            listOf(MixedContentPlugin()) + plugins,
                            0,
                            false,
                            0.0f,
                            0,
                            0,
                            0,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            0,
                            false,
                            false,
                            0,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            false,
                            null,
                            null,
                            false,
                            false,
                            false,
                            false,
                            null,
                            false,
                            -5,
                            33553919
                        )
                    }
                    val renderer = MarkdownRenderer.instance
                    val linkHandler = MarkdownConfigFactory.createLinkHandler(AbilityFinder.contextOf(this))
                    val actionHandler = MarkdownActionHandler(AbilityFinder.contextOf(this))
                    val spanHandler = MarkdownSpanHandler(AbilityFinder.contextOf(this))
                    val mediaHandler = MarkdownMediaHandler(AbilityFinder.contextOf(this))
                    val trackHandler = MarkdownTrackHandler(AbilityFinder.contextOf(this))
                    renderer.render(
                        card,
                        finalText,
                        style,
                        linkHandler,
                        actionHandler,
                        spanHandler,
                        mediaHandler,
                        trackHandler,
                        MarkdownCardHandler(AbilityFinder.contextOf(this))
                    )
                }
            }
            card.setOnLongClickListener(LongClickListener(this, 8))
            val clickListener: View.OnClickListener = ACListenerS160S0100000_33_I1(this, 72)
            val resolvedClickListener = if (DebugFlags.enabled) DebugClickListener(clickListener) else clickListener
            val trackedClickListener = TrackedClickListener(resolvedClickListener)
            if (BuildEnvironment.current.isOffline()) {
                ViewListenerInjector.instance.injectViewListener(card)
            }
            card.setOnClickListener(trackedClickListener)
        }
        if (!isStreaming) {
            if (item !is PlaceholderItem5 && message != null) {
                val typingUuid = message.uuid
                if (message.isMultiAnswer) {
                    val selectedAnswerIndex = message.selectedAnswerIndex
                    if (ConversationCache5.isAnswerTyping(selectedAnswerIndex, typingUuid)) {
                        ConversationCache5.stopAnswerTyping(selectedAnswerIndex, typingUuid, true)
                        AbilityFinder.find(AbilityFinder.contextOf(this), IMessageAbility::class.java, null)
                            ?.onTypingFinished(selectedAnswerIndex, typingUuid)
                    }
                } else if (ConversationCache5.isTyping(typingUuid)) {
                    ConversationCache5.stopTyping(typingUuid, true)
                    AbilityFinder.find(AbilityFinder.contextOf(this), IMessageAbility::class.java, null)
                        ?.onTypingFinished(0, typingUuid)
                }
            }
            if (item !is PlaceholderItem5 && message != null && message.clientStatus == 6) {
                reportFeedEvent(message)
            }
        }
        bindMarkdownSpans(item.placeholderSources())
        if (!isStreaming && message != null && currentItem !is PlaceholderItem5) {
            val scheduleUuid = message.uuid
            val index = if (message.isMultiAnswer) message.selectedAnswerIndex else 0
            cardState?.let { view ->
                ViewScheduler.schedule(view, ARunnableS4S1201000_33_I1(view, this, scheduleUuid, index, 0))
            }
        }
        if (isFirstShow && currentItem !is PlaceholderItem5) {
            getFirstViewportExposureAbility()?.register(getExposureHolder())
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun bindMarkdownSpans(map: Map<String, TakoPlaceholderSource>?) {
        if (map == null) {
            if (hadExposures) {
                reusedCache.clear()
            }
            return
        }
        val spannable = cardState?.getMarkdownContent()?.toSpannable() ?: SpannableStringBuilder()
        val exposedViews = if (hadExposures) ArrayList<View>() else null
        val messageUuid = getCardAbility()?.currentMessage()?.let { message ->
            "${message.uuid}#${if (message.isMultiAnswer) message.selectedAnswerIndex else 0}"
        }.orEmpty()
        val spans = spannable.getSpans(0, spannable.length, MarkdownPlaceholderSpan::class.java)
        for (span in spans) {
            val placeholderId = PlaceholderIdReader.attribute(span.attributes(), "id").orEmpty()
            val source = map[placeholderId]
            if (source == null) {
                val dataType = span.getDataType()
                if (dataType != "create_button" && dataType != "select_video") continue
            }

            val fluencyConfig = TakoFluencyOptExp.config.value

            val hostContainer = livePlayer ?: continue
            val viewFinder = ViewFinder8.find(hostContainer, spannable, span)

            val viewCapture = viewFinder?.getView()
            val placeholderViewToBind = if (hadExposures) {
                val facetContainer = span.placeholderView()
                when {
                    viewCapture != null && viewCapture.parent === hostContainer -> viewCapture
                    facetContainer != null && facetContainer.parent === hostContainer -> facetContainer
                    else -> continue
                }
            } else {
                viewCapture
            }
            val targetView = placeholderViewToBind ?: continue
            if (isFirstShow) {
                getExposureHolder().trackSpan(spannable.getSpanStart(span), spannable.getSpanEnd(span), targetView, span.getDataType(), placeholderId)
            }
            if (exposedViews != null && exposedViews.none { it === targetView }) {
                exposedViews.add(targetView)
            }
            val lineIndex = SpanLines.lineOf(spannable, spannable.getSpanStart(span))
            val componentHolder: ReusedItem? = if (hadExposures) {
                MarkdownComponentRegistry.find(span.getDataType())?.createItem(
                    source,
                    placeholderId,
                    livePlayer,
                    getCardAbility(),
                    lineIndex
                )
            } else {
                null
            }
            var holderEntry: Pair<Any, Any?>? = null
            var cacheKey: BindingKey? = null
            var matchesCache = false
            if (hadExposures && componentHolder != null) {
                val component = MarkdownComponentRegistry.find(span.getDataType())
                val signature = component?.contentKey(componentHolder)
                if (component != null && signature != null) {
                    holderEntry = Pair(signature, component.viewFactory(componentHolder))
                }
            }
            if (componentHolder != null) {
                cacheKey = BindingKey(messageUuid, placeholderId, span.getDataType(), componentHolder.javaClass.name)
                if (holderEntry != null) {
                    val existing = reusedCache.boundEntries[targetView] as ReusedViewEntry<*, *, *>?
                    matchesCache = existing != null && existing.key == cacheKey && existing.signature == holderEntry.first
                }
            }
            if (isFirstShow) {
                getExposureHolder().trackSpan(spannable.getSpanStart(span), spannable.getSpanEnd(span), targetView, span.getDataType(), placeholderId)
            }
            val boundUuid = if (postedCachedContent) {
                getCardAbility()?.currentMessage()?.uuid
            } else {
                null
            }
            // Already bound to this message and nothing changed in reused mode
            if (boundUuid != null && targetView.getTag(R.id.ygs) == boundUuid && !(hadExposures && !matchesCache)) continue
            if ((CellFlags.setting.value.toInt() and 2) != 0) {
                val dataType = span.getDataType()
                if (dataType == "video-group" || dataType == "enhanced_video") {
                    val galleryProps = buildString {
                        append(placeholderId)
                        append(':')
                        append(
                            source?.itemList?.joinToString(
                                ",",
                                transform = AFwS207S0000000_33_I1.`get$arr$`(249) as (TakoVideoItem) -> CharSequence
                            ) ?: ""
                        )
                    }
                    if (targetView.getTag(R.id.ygt) == galleryProps && (!hadExposures || matchesCache)) continue
                    targetView.setTag(R.id.ygt, galleryProps)
                }
            }
            if (!LayoutListenerFlag.isEnabled()) {
                val cardMessage = getCardAbility()?.currentMessage()
                if (cardMessage != null && cardMessage.isMultiAnswer && targetView is ViewGroup) {
                    if (targetView.childCount != 0) {
                        if (hadExposures) {
                            reusedCache.release(targetView)
                        }
                        ViewUtils.removeAllViews(targetView)
                    }
                }
            }
            val componentDefinition = MarkdownComponentRegistry.find(span.getDataType())
            if (componentDefinition != null && componentDefinition.wrapsContentHeight()) {
                val onHeightChanged = AwS55S1300000_33_I1(source, this, placeholderId, map, 2)
                val layoutParams = targetView.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                ViewUtils.setLayoutParams(targetView, layoutParams)
                val keepListener = ChatFeatureFlags.enabled()
                if (keepListener) {
                    // Drop the listener left over from an earlier bind of this view
                    val previous = targetView.getTag(R.id.ygr)
                    if (previous is ViewTreeObserver.OnGlobalLayoutListener) {
                        try {
                            if (targetView.viewTreeObserver.isAlive) {
                                ViewUtils.removeOnGlobalLayoutListener(targetView.viewTreeObserver, previous)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                val prevHeight = Ref.IntRef()
                prevHeight.element = -1
                val listenerRef = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>()
                val layoutListener = PlaceholderLayoutListener(targetView, keepListener, prevHeight, onHeightChanged)
                listenerRef.element = layoutListener
                if (keepListener) {
                    targetView.setTag(R.id.ygr, layoutListener)
                }
                targetView.addOnAttachStateChangeListener(AttachStateListener4(targetView, listenerRef))
                if (targetView.isAttachedToWindow && targetView.viewTreeObserver.isAlive) {
                    ViewUtils.addOnGlobalLayoutListener(targetView.viewTreeObserver, listenerRef.element)
                }
            }
            if (hadExposures) {
                val holder = targetView
                if (holder is ReusedContentHolder) {
                    holder.recycle()
                }
                if (componentHolder != null && holderEntry != null && cacheKey != null) {
                    val cache = reusedCache
                    val signature = holderEntry.first
                    val holderFactory = holderEntry.second
                    if (!cache.pruning && cache.bindingViews.put(holder, Unit) == null) {
                        val generation = cache.generation
                        try {
                            val existing = cache.boundEntries[holder] as ReusedViewEntry<*, *, *>?
                            if (existing != null && existing.key == cacheKey && existing.signature == signature) {
                                try {
                                    (existing.disposable as ReusedDisposable).rebind(componentHolder)
                                } catch (e: Throwable) {
                                    cache.boundEntries.remove(holder)
                                    try {
                                        (existing.disposable as ReusedDisposable).dispose()
                                    } catch (e1: Throwable) {
                                        e.addSuppressed(e1)
                                    }
                                    throw e
                                }
                            } else {
                                cache.boundEntries.remove(holder)
                                (existing?.disposable as ReusedDisposable?)?.dispose()
                                if (generation == cache.generation) {
                                    val disposable = cache.factory.invoke(holder, holderFactory as () -> ReusedUIAssem<*>, componentHolder) as ReusedDisposable
                                    if (generation != cache.generation) {
                                        disposable.dispose()
                                    } else {
                                        cache.boundEntries[holder] = ReusedViewEntry(cacheKey, signature, disposable)
                                    }
                                }
                            }
                        } finally {
                            cache.bindingViews.remove(holder)
                        }
                    }
                } else {
                    reusedCache.release(holder)
                }
            } else {
                val bindContent = AwS4S1401000_33_I1(targetView, source, placeholderId, this, lineIndex, span, 0)
                val reusedContent = ReusedContentBuilder()
                bindContent.invoke(reusedContent)
                val contentView = reusedContent.view
                if (contentView != null) {
                    val componentFactory = reusedContent.factory
                    if (componentFactory != null) {
                        val holderItem = reusedContent.item
                        if (holderItem != null) {
                            val reusedMixContainer = TakoMixReusedContainer(
                                ContextFinder.of(this),
                                this,
                                contentView,
                                getVAssemScope(),
                                componentFactory
                            )
                            reusedMixContainer.bindItem(holderItem)
                            if (contentView is ReusedContentHolder) {
                                contentView.containers.add(reusedMixContainer)
                            }
                        }
                    }
                }
            }
            if (boundUuid != null) {
                targetView.setTag(R.id.ygs, boundUuid)
            }
        }
        if (exposedViews != null) {
            val cache = reusedCache
            if (!cache.pruning) {
                cache.pruning = true
                val contentToRecycle = ArrayList<Any?>()
                val iterator = cache.boundEntries.entries.iterator()
                try {
                    // Dispose entries whose view is no longer shown
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        if (exposedViews.any { it === entry.key }) continue
                        iterator.remove()
                        contentToRecycle.add(entry.value.disposable)
                    }
                    ReusedViewCache.disposeAll(contentToRecycle)
                } finally {
                    cache.pruning = false
                }
            }
        }
        if (isFirstShow && currentItem !is PlaceholderItem5) {
            getFirstViewportExposureAbility()?.register(getExposureHolder())
        }
    }

    fun updateExposure(retainIfUnchanged: Boolean) {
        val holder = exposureHolder ?: return
        if (retainIfUnchanged) {
            val snapshot = holder.currentSnapshot()
            if (snapshot != null && holder.exposedItems.isNotEmpty() && holder.lastSnapshot == snapshot) {
                getFirstViewportExposureAbility()?.unregister(holder)
                return
            }
        }
        getFirstViewportExposureAbility()?.unregister(holder)
        holder.reset()
    }

    override fun bb(o: Any?): Boolean {
        return true
    }

    override fun checkParentScope() {
        ScopeResolver.requireParentScope(this, arrayOf<Class<*>>(TakoFragmentScope::class.java))
    }

    override fun dh(t: ReusedItem, list: List<Any?>) {
        (this as AssemBindable).onBind(t)
    }

    override fun dr(): Int = R.layout.frl

    override fun getParentScopes(): List<Class<*>> = ArrayList<Class<*>>().apply { add(TakoFragmentScope::class.java) }

    override fun onBind(t: Any) {
        onBind(t as Identifiable)
    }

    override fun onViewCreated(view: View) {
        textContainer = view.findViewById(R.id.ygn)
        textView = view.findViewById(R.id.xco)
        livePlayer = view.findViewById(R.id.f26)
        val actions = view.findViewById<FrameLayout>(R.id.ygk)
        livePlayer?.let { container -> container.setPaddingRelative(container.paddingStart, container.paddingTop, container.paddingEnd, 0) }
        textContainer?.let { container ->
            container.isClickable = false
            container.isLongClickable = false
        }
        val markdownView = view.findViewById<ChatMarkdownView>(R.id.ygo)
        cardState = markdownView
        if (markdownView != null) {
            MarkdownRenderer.instance.applyTextStyle(markdownView.context, markdownView, 111, R.attr.a2a)
        }
        getCardAbility()?.attachMarkdownView(cardState)
        cardState?.let { card ->
            val layoutParams = card.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            ViewUtils2.prepareLayout(card)
            card.layoutParams = layoutParams
            if (LayoutChangeFlag.setting.value) {
                val lastHeight = Ref.IntRef()
                card.addOnLayoutChangeListener(ACListenerS411S0100000_26_I1(lastHeight, 7))
            }
        }
        cardState?.let { card ->
            val parser = getParser()
            val callbacks = arrayOf<MixedContentCallback>(
                ReusedCallbacks(AwS529S0100000_26_I1(this, 1089), AwS536S0100000_33_I1(this, 565))
            )
            val entries = ArrayList<CallbackEntry>(1)
            entries.add(CallbackEntry(callbacks[0]))
            actionBarView = MixedContentController(parser, CallbackRegistry(entries), card, actions)
        }
    }

    override fun unBind() {
        bindCache.clear()
        reusedCache.clear()
        if (hadExposures) {
            recycleChildViews()
        }
        hadExposures = false
        pendingRunnable?.let { runnable ->
            pendingRunnable = null
            cardState?.let { HandlerHook.viewRemoveCallbacks(it, runnable) }
        }
        val card = cardState
        if (card != null && card.isAttachedToWindow) {
            // Reset the mixed content later so the view can still finish its current frame
            val runnable = ARunnableS129S0100000_33_I1(this, 6)
            pendingRunnable = runnable
            if (!HandlerHook.viewPost(card, runnable)) {
                pendingRunnable = null
                actionBarView?.placeholderTracker?.reset()
                hasSpans = false
            }
        } else {
            actionBarView?.placeholderTracker?.reset()
            hasSpans = false
        }
        hasSpans = false
        updateExposure(false)
    }
}
