/*
 * Prepares the chat page ahead of use. It builds lists of layout ids to pre-inflate, creates view
 * components and a fragment on background coroutines, and keeps them in atomic fields for later
 * pickup. preloadChatPage reads ClickInfoEntryRules bits and the enter source to work out which
 * parts are still missing, then fills them on Dispatchers.IO. startEnterFlow joins buildAllLayouts
 * with filterLayouts and passes the result to TakoFirstFramePreloadTask. takeChatFragment claims
 * the prebuilt fragment by swapping its reference to null. All shared state sits in this object's
 * atomic fields, which are read and written from several threads.
 */
package app.ui

import android.content.Context
import android.os.Bundle

import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.TakoMaskAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.mix.TakoAnswerMixAssem
import com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown.assem.TakoNewMarkdownAssem
import com.ss.android.ugc.aweme.tako.botpage.components.source.TakoReferenceAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoClientExt
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.aweme.tako.experiment.TakoEnterMethodListExperiment
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.ui.TakoChatFragment
import com.ss.android.ugc.aweme.tako.ui.TakoChatRootFragment
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

// ================================================================
// 页面预加载
// ================================================================

internal object TakoChatPageHelper {
    val preloadFlagA: AtomicBoolean = AtomicBoolean(false)
    val preloadFlagB: AtomicBoolean = AtomicBoolean(false)
    /**
     * Of these three, only preloadFlagC is written here, by startEnterFlow.
     */
    val preloadFlagC: AtomicBoolean = AtomicBoolean(false)

    // ---- Assem池化缓存 ----
    val answerMixAssemRef = AtomicReference<TakoAnswerMixAssem?>(null)

    /**
     * This is a flag, not an instance. preloadChatPage sets it to true when hasAskFlag holds, and
     * while it is false, needWarmupAssem is true.
     */
    val markdownReady: AtomicBoolean = AtomicBoolean(false)

    /**
     * preloadChatPage fills these assem references only under hasAskFlag and only while they are
     * null. A constructor that throws stores null, so the next call tries again.
     */
    val referenceAssemRef = AtomicReference<TakoReferenceAssem?>(null)

    val markdownAssemRef = AtomicReference<TakoNewMarkdownAssem?>(null)

    val maskAssemRef = AtomicReference<TakoMaskAssem?>(null)

    /**
     * These are markers that each piece of work has been done once: A for visual bit 0x200, B for
     * the message config, C for jump, D for launch, E for the click-info extra and F for pre-mix.
     * Each is set to true inside the preload coroutine, after which its need value stays false.
     */
    val enterFlagA: AtomicBoolean = AtomicBoolean(false)
    val enterFlagB: AtomicBoolean = AtomicBoolean(false)
    val enterFlagC: AtomicBoolean = AtomicBoolean(false)
    val enterFlagD: AtomicBoolean = AtomicBoolean(false)
    val enterFlagE: AtomicBoolean = AtomicBoolean(false)
    val enterFlagF: AtomicBoolean = AtomicBoolean(false)

    // ======== Fragment预分配 ========

    val chatFragmentRef = AtomicReference<TakoChatFragment?>(null)
    /**
     * Set to true under the sunset-message config. It gates needChatRootShown.
     */
    val chatFragmentShown = AtomicBoolean(false)

    // ======== ChatRootFragment预分配 ========

    val chatRootFragmentRef = AtomicReference<TakoChatRootFragment?>(null)

    // ======== ContentAssem预分配 ========

    val contentAssemRef = AtomicReference<TakoContentAssem?>(null)

    /**
     * A fixed list of seven ids, placed between the pre list and the enter list in
     * buildAllLayouts. fr7 and frr are also in filterLayouts' removal set.
     */
    fun getBaseLayoutIds(): List<Int> =
        listOf(
            R.layout.fr7, R.layout.frr,
            R.layout.fx1, R.layout.fx0,
            R.layout.fwx, R.layout.fwz,
            R.layout.fww
        )

    /**
     * Duplicates are kept on purpose. For example, with EnterInflateOptimizer bits 0x2 and 0x4
     * set, SugLayoutFlag bit 0x20 set and both chat checks on, the result is frv, ft9 twice, ft7
     * four times and fst four times: 11 entries.
     */
    fun buildFeatureLayouts(): List<Int> {
        val list = mutableListOf<Int>()
        // The infix `and` binds tighter than `==`, so this reads as (flags and 0x2) == 0x2.
        // flags() is read again for each test.
        if (EnterInflateOptimizer.flags() and 0x2 == 0x2) {
            list.add(R.layout.frv)
        }
        if (EnterInflateOptimizer.flags() and 0x4 == 0x4) {
            val sugLayoutId = if (SugLayoutFlag.flags() and 0x20 != 0) R.layout.ft9 else R.layout.ft8
            repeat(2) { list.add(sugLayoutId) }
            repeat(4) { list.add(R.layout.ft7) }
            if (ChatLayoutFlag.isEnabled() && TakoEnterMethodListExperiment.isEnabled(false)) {
                repeat(4) { list.add(R.layout.fst) }
            }
        }
        return list
    }

    /**
     * With hasBootMask false, the result is always [fvk, fr9]. fyu goes between them only when
     * PreMixSwitch, the experiment and hasBootMask are all on.
     */
    fun buildPreLayouts(hasBootMask: Boolean): List<Int> {
        val list = mutableListOf<Int>()
        list.add(R.layout.fvk)
        if (PreMixSwitch.isEnabled() && TakoEnterMethodListExperiment.isEnabled(false) && hasBootMask) {
            list.add(R.layout.fyu)
        }
        list.add(R.layout.fr9)
        return list
    }

    fun filterLayouts(context: Context?, layouts: List<Int>, isOpenNew: Boolean): List<Int> {
        // The list comes back unchanged when isOpenNew is false or when resolve() on the context
        // gives a non-null value. Otherwise, fx5, fr7 and frr are removed.
        if (!isOpenNew || context.resolve() != null) return layouts
        val mixTag = setOf(
            R.layout.fx5, R.layout.fr7, R.layout.frr
        )
        return layouts.filter { !mixTag.contains(it) }
    }

    fun preloadChatPage(context: Context?, enterParams: TakoEnterParams?, source: String?) {
        // Only visual-search sources go on. Any other source returns before any flag is read.
        if (!isVisualSearchSource(source)) return

        val hasAskFlag = hasAskFlag()
        val hasVisualFlag = visualFlags() and 0x200 != 0
        val isClickInfo = source == "click_info"
        // The click-info, message, sunset-message and sunset-send configs also require source
        // "click_info". Jump and launch depend only on their bits, and pre-mix requires a
        // click-info entry in enterParams.
        val hasClickInfoConfig = ClickInfoEntryRules.getFlags() and 0x10 != 0 && isClickInfo
        val hasMessageConfig = ClickInfoEntryRules.getFlags() and 0x80 != 0 && source == "click_info"
        val hasSunsetMessageConfig = ClickInfoEntryRules.getFlags() and 0x100 != 0 && source == "click_info"
        val hasSunsetSendConfig = ClickInfoEntryRules.getFlags() and 0x400 != 0 && source == "click_info"
        val hasJumpConfig = ClickInfoEntryRules.getFlags() and 0x4000 != 0
        val hasLaunchConfig = ClickInfoEntryRules.getFlags() and 0x20000 != 0
        val hasClickInfoExtra = ClickInfoEntryRules.hasClickInfoExtra(enterParams)
        val hasClickInfoEntry = ClickInfoEntryRules.hasClickInfoEntry(enterParams)
        val hasPreMixConfig = ClickInfoEntryRules.getFlags() and 0x100000 != 0 && hasClickInfoEntry

        var needAnswerMixAssem = false
        var needWarmupAssem = false
        var needReferenceAssem = false
        var needMarkdownAssem = false
        var needMaskAssem = false
        // Under hasAskFlag, the five assem needs come from their current state, and the early
        // return below is skipped. Without it, the method returns as soon as none of the configs
        // apply. A call where everything is already cached still ends at the hasActiveWork check.
        if (hasAskFlag) {
            needAnswerMixAssem = answerMixAssemRef.get() == null
            needWarmupAssem = !markdownReady.get()
            needReferenceAssem = referenceAssemRef.get() == null
            needMarkdownAssem = markdownAssemRef.get() == null
            needMaskAssem = maskAssemRef.get() == null
        } else if (!hasVisualFlag && !hasClickInfoConfig && !hasMessageConfig && !hasSunsetMessageConfig && !hasSunsetSendConfig && !hasJumpConfig && !hasLaunchConfig && !hasClickInfoExtra && !hasPreMixConfig) {
            return
        }

        val needExecutorCache = hasVisualFlag && !enterFlagA.get()
        val needPrefetchTask = hasMessageConfig && !enterFlagB.get()

        val searchId = enterParams?.enterSearchId.orEmpty()
        // This needs the message config, a non-empty search id with no MixFeedCache entry yet, and
        // either a keyword or carried images.
        val needMixMetaCache = hasMessageConfig && enterParams != null && searchId.isNotEmpty() && (searchId.isEmpty() || MixFeedCache[searchId] == null) && (!enterParams.searchKeyword.isNullOrEmpty() || !enterParams.carriedSendImageList.isNullOrEmpty())

        val needSearchAssem = hasSunsetMessageConfig && (chatFragmentRef.get() == null)
        val needChatRootShown = hasSunsetMessageConfig && !chatFragmentShown.get()
        val needContentAssem = hasSunsetSendConfig && contentAssemRef.get() == null
        val needJumpPrefetch = hasJumpConfig && context != null && !enterFlagC.get()
        val needLaunchPrefetch = hasLaunchConfig && context != null && !enterFlagD.get()
        // Comment jump adds a keyword check, no SearchSessionCache entry for the id, and two more
        // checks, MessageSenderChecker and ExperimentUtils4, on top of the jump conditions.
        val needCommentJump = hasJumpConfig && context != null && searchId.isNotEmpty() && enterParams != null && !enterParams.searchKeyword.isNullOrEmpty() && SearchSessionCache.get(searchId) == null && MessageSenderChecker.check() && ExperimentUtils4.isAvailable()
        val needClickInfoExtractWork = hasClickInfoExtra && !enterFlagE.get()
        val needPreMixPrefetch = hasPreMixConfig && !enterFlagF.get()

        val hasActiveWork = needAnswerMixAssem || needWarmupAssem || needReferenceAssem || needMarkdownAssem || needMaskAssem || needExecutorCache || hasClickInfoConfig || needPrefetchTask || needMixMetaCache || needSearchAssem || needChatRootShown || needContentAssem || needJumpPrefetch || needCommentJump || needLaunchPrefetch || needClickInfoExtractWork || needPreMixPrefetch
        // If nothing is missing, no coroutine is started.
        if (!hasActiveWork) return

        // Every need value was fixed on the calling thread before launch, so the coroutine acts on
        // that snapshot. The job is run in a fresh scope, and the returned Job is discarded.
        CoroutineScope(Dispatchers.IO).launch {
            if (needSearchAssem) {
                // If construction throws, null is stored, which leaves needSearchAssem true for
                // the next call.
                TakoChatPageHelper.chatFragmentRef.set(try { TakoChatFragment() } catch (_: Throwable) { null })
            }

            if (needChatRootShown) {
                TakoChatPageHelper.chatFragmentShown.set(true)
            }

            if (needContentAssem) {
                TakoChatPageHelper.contentAssemRef.set(try { TakoContentAssem(isNewUi = true, isPreLoad = true) } catch (_: Throwable) { null })
            }

            if (needJumpPrefetch) {
                TakoChatPageHelper.enterFlagC.set(true)
            }

            if (needLaunchPrefetch) {
                TakoChatPageHelper.enterFlagD.set(true)
            }

            if (needClickInfoExtractWork) {
                TakoChatPageHelper.enterFlagE.set(true)
            }

            if (needPreMixPrefetch) {
                TakoChatPageHelper.enterFlagF.set(true)
            }

            if (needAnswerMixAssem) {
                TakoChatPageHelper.answerMixAssemRef.set(try {
                    TakoAnswerMixAssem(isPreInit = true, ignoreCanMakeAsyncCreateView = true)
                } catch (t: Throwable) { null })
            }

            if (needWarmupAssem) {
                TakoChatPageHelper.markdownReady.set(true)
            }

            if (needReferenceAssem) {
                TakoChatPageHelper.referenceAssemRef.set(try {
                    TakoReferenceAssem(ignoreCanMakeAsyncCreateView = true)
                } catch (t: Throwable) { null })
            }

            if (needMarkdownAssem) {
                TakoChatPageHelper.markdownAssemRef.set(try {
                    TakoNewMarkdownAssem(ignoreCanMakeAsyncCreateView = true)
                } catch (t: Throwable) { null })
            }

            if (needMaskAssem) {
                TakoChatPageHelper.maskAssemRef.set(try {
                    TakoMaskAssem(ignoreCanMakeAsyncCreateView = true)
                } catch (t: Throwable) { null })
            }

            if (needExecutorCache) {
                TakoChatPageHelper.enterFlagA.set(true)
            }

            if (needPrefetchTask) {
                TakoChatPageHelper.enterFlagB.set(true)
            }
        }
    }

    fun buildEnterLayouts(hasBootMask: Boolean, bootPrompt: String, source: SearchSource, showBoot: Boolean, skipSug: Boolean, enterParams: TakoEnterParams?): List<Int> {
        val list = mutableListOf<Int>()
        val hasClickInfoEntry = ClickInfoEntryRules.hasClickInfoEntry(enterParams)
        val shouldSkipSugration = (ClickInfoEntryRules.getFlags() and 0x1 != 0) && hasClickInfoEntry
        val exp5On = ExperimentSwitch5.isEnabled() && TakoEnterMethodListExperiment.isEnabled(false)
        // Together, the last two switch tests require EnterLayoutSwitch to be on and skipSug to be
        // true, as long as both calls agree. For example, if exp5On holds with no skip, the switch
        // on and skipSug true, the result is [ft0]. If the switch is off, the else branch gives
        // fsz, then ft0.
        if (exp5On && !shouldSkipSugration && (!EnterLayoutSwitch.isEnabled() || skipSug) && EnterLayoutSwitch.isEnabled()) {
            if (skipSug) {
                list.add(R.layout.ft0)
            }
        } else if (exp5On || shouldSkipSugration) {
            list.add(R.layout.fsz)
            if (skipSug) {
                list.add(R.layout.ft0)
            }
        }
        if (showBoot) {
            val exp2On = ExperimentSwitch2.isEnabled() && TakoEnterMethodListExperiment.isEnabled(false)
            // When exp2On holds, the source decides. SUG_ONLY sets only skipIntent,
            // CONVERSATION_ONLY sets only skipFeature, UNCERTAIN sets both and any other source
            // sets neither. When exp2On is off, skipIntent is set by a non-empty bootPrompt and
            // skipFeature is always true.
            val skipIntent = if (exp2On) {
                source == SearchSource.SUG_ONLY || source == SearchSource.UNCERTAIN
            } else {
                bootPrompt.isNotEmpty()
            }
            val skipFeature = if (exp2On) {
                source == SearchSource.CONVERSATION_ONLY || source == SearchSource.UNCERTAIN
            } else true
            if (skipIntent && ChatLayoutFlag.isEnabled()) {
                if (TakoEnterMethodListExperiment.isEnabled(false)) {
                    list.addAll(buildList {
                        add(R.layout.fub)
                        repeat(4) {
                            // Style is worked out again for each of the four cards. OLD_STYLE,
                            // which styleValue true selects, gives fs0 or frz. Any other style
                            // gives fry.
                            val isFirstOptimized = FeatureGate25.isOn() && FirstSugStyleFlag.isFirstSugStyleOptimized()
                            val cardStyle = if (MiddlePageCardStyleFlag.styleValue.value) CardStyle.OLD_STYLE else CardStyle.CARD
                            val v1Active = cardStyle == CardStyle.OLD_STYLE
                            add(
                                if (v1Active) (if (isFirstOptimized) R.layout.fs0 else R.layout.frz)
                                else R.layout.fry
                            )
                        }
                    })
                }
            }
            if (skipFeature) {
                list.addAll(buildFeatureLayouts())
            }
            if (hasBootMask) {
                // This is the opposite of buildPreLayouts' PreMix test. Given the same switch
                // values, only one of the two methods adds fyu for a boot mask.
                val skipPreMix = PreMixSwitch.isEnabled() && TakoEnterMethodListExperiment.isEnabled(false)
                if (!skipPreMix) {
                    if (!EnterLayoutSwitch.isEnabled() || !TakoEnterMethodListExperiment.isEnabled(false)) {
                        list.add(R.layout.fyu)
                    }
                }
            }
            // buildFeatureLayouts adds its four fst entries only when this test is true. Here four
            // are added when it is false and skipIntent holds.
            val skipMixAnswer = ChatLayoutFlag.isEnabled() && TakoEnterMethodListExperiment.isEnabled(false)
            if (!skipMixAnswer && skipIntent) {
                repeat(4) { list.add(R.layout.fst) }
            }
            if (skipFeature) {
                val hasClickInfoEntry2 = ClickInfoEntryRules.hasClickInfoEntry(enterParams)
                // ftk is dropped when bit 0x20000 is set and a click-info entry is present. frl is
                // always added, and fsv is added when hasAskFlag holds.
                val skipInputContainer = (ClickInfoEntryRules.getFlags() and 0x20000 != 0) && hasClickInfoEntry2
                if (!skipInputContainer) {
                    list.add(R.layout.ftk)
                }
                list.add(R.layout.frl)
                if (hasAskFlag()) {
                    list.add(R.layout.fsv)
                }
            }
        }
        return list
    }

    fun buildAllLayouts(
        hasBootMask: Boolean,
        bootPrompt: String,
        source: SearchSource,
        showBoot: Boolean,
        skipSug: Boolean,
        enterParams: TakoEnterParams?,
    ): List<Int> {
        // The order is pre, base, enter. With showBoot false and neither exp5On nor
        // shouldSkipSugration set, the result is fvk, fr9 and the seven base ids: nine entries.
        val list = mutableListOf<Int>()
        list.addAll(buildPreLayouts(hasBootMask))
        list.addAll(getBaseLayoutIds())
        list.addAll(buildEnterLayouts(hasBootMask, bootPrompt, source, showBoot, skipSug, enterParams))
        return list
    }

    fun cacheMixFeed(searchId: String, replyText: String, sessionId: String?, htmlUrl: String?, msgList: List<Any?>, articleParam: Map<String?, Any?>?) {
        // Empty ids, calls with no reply text and no messages, and ids that already have a cache
        // entry all return before any parsing.
        if (searchId.isEmpty()) return
        if (replyText.isEmpty() && msgList.isEmpty()) return
        if (searchId.isNotEmpty() && MixFeedCache[searchId] != null) return
        // The feed is built and parsed, and the parsed result is stored with the feed. Any
        // Throwable along the way is swallowed, so that id has no cache entry afterwards.
        try {
            val startTime = System.currentTimeMillis()
            val feed = TakoMixFeed(
                content = replyText,
                msg_list = msgList as List<TakoMixMsg?>,
                client_ext = TakoClientExt(htmlUrl.orEmpty(), sessionId.orEmpty(), true, articleParam, false)
            )
            val result = MessageContentParser.parseContent(feed)
            val cacheData = ContentPayload(feed, result)
            if (searchId.isNotEmpty()) {
                MixFeedCache.put(searchId, cacheData)
            }
            val elapsed = System.currentTimeMillis() - startTime
        } catch (_: Throwable) {
        }
    }
    fun startEnterFlow(context: Context?, isOptimized: Boolean, bootPrompt: String, searchSource: Int, showBoot: Boolean, skipSug: Boolean, enterParams: TakoEnterParams?) {
        // Both warm-up coroutines are launched on every call, whatever the switches say. The
        // service preload uses a freshly built TakoEnterParams, not the enterParams argument.
        CoroutineScope(Dispatchers.Default).launch {
            val enterParamsLocal = TakoEnterParams()
            ServicePreloadHelper.preload(enterParamsLocal)
            TakoSearchServiceStub.getEnterResultFromDisk(enterParamsLocal, null)
        }
        CoroutineScope(Dispatchers.Default).launch {
            MessageExtractConfig.warmUp()
        }
        val matchedSource = SearchSource.entries
            .firstOrNull { it.value == searchSource } ?: SearchSource.UNCERTAIN
        // Example: with ExperimentSwitch2 off the flag is true, and with it on and source SUG_ONLY
        // it is false.
        preloadFlagC.set(!ExperimentSwitch2.isEnabled() || matchedSource != SearchSource.SUG_ONLY)
        if (ExperimentSwitch3.isEnabled() && TakoEnterMethodListExperiment.isEnabled(false)) {
            CoroutineScope(Dispatchers.IO).launch {
                // The arguments bind by position. isOptimized becomes hasBootMask, the literal
                // true becomes showBoot and this method's showBoot becomes skipSug. skipSug is
                // passed on as filterLayouts' isOpenNew.
                val layouts = filterLayouts(context, buildAllLayouts(isOptimized, bootPrompt, matchedSource, true, showBoot, enterParams), skipSug)
                if (layouts.isNotEmpty()) {
                    TakoFirstFramePreloadTask(context, layouts).executeInCoroutine()
                }
            }
            return
        }
        // This path runs only when the holder's value equals 1. It builds with showBoot false, so
        // the enter part holds at most fsz and ft0.
        val exp = SearchExperimentHolder.valueHolder.value
        if (exp != 1) return
        val layouts = buildAllLayouts(isOptimized, bootPrompt, matchedSource, false, showBoot, enterParams)
        val filtered = filterLayouts(context, layouts, skipSug)
        if (filtered.isEmpty()) return
        CoroutineScope(Dispatchers.IO).launch {
            TakoFirstFramePreloadTask(context, filtered).executeInCoroutine()
        }
    }

    fun takeChatFragment(enterParams: TakoEnterParams?): TakoChatFragment? {
        if (!ClickInfoEntryRules.hasClickInfoEntry(enterParams)) return null
        // getAndSet(null) hands a given instance to at most one caller. Later calls get null until
        // preloadChatPage builds another.
        val fragment = TakoChatPageHelper.chatFragmentRef.getAndSet(null) ?: return null
        val args = Bundle()
        // The enter params go into a new Bundle under "tako_enter_param", which replaces any
        // arguments the fragment already had.
        ViewUtils.putParcelable(args, "tako_enter_param", enterParams)
        fragment.arguments = args
        return fragment
    }

}
