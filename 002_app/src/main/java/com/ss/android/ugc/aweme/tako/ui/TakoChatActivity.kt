/*
 * Hosts a bot chat page. onCreate reads optional route arguments, copies the usable ones into the
 * TakoEnterParams returned by getEnterParams, and picks the entry animation or router mode. It
 * then calls dispatchEntry, which either shows a third-party bot fragment, closes the page, opens
 * the chat fragment right away, or starts a sub-conversation launch coroutine first. When
 * enableSaf is true, onCreate, onNewIntent, onBackPressed, onActivityResult, onSaveInstanceState
 * and onDestroy skip their own logic, and the page is left to the base class and the root fragment
 * class. Fragments added by dispatchEntry and openChatFragment put back-press lambdas into
 * backPressCallbacks, which onBackPressed consults and clears.
 */
package com.ss.android.ugc.aweme.tako.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.ActivityRouter
import app.ui.AppContextProvider
import app.ui.AssemActivityBase
import app.ui.AttrResolver
import app.ui.BackPressCallback
import app.ui.BackPressDispatcher
import app.ui.BackPressFlag
import app.ui.BotInfoChecker
import app.ui.BotSessionGate
import app.ui.ChatLaunchAction
import app.ui.ChatTransitionCallback
import app.ui.ChatUtils
import app.ui.ChatUtilsFlags
import app.ui.ConversationTrace
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher
import app.ui.EnterParamsValidator
import app.ui.EnvironmentConfig
import app.ui.ErrorLogger
import app.ui.FragmentManagerFinder
import app.ui.HomepageFeedGate
import app.ui.JsonParser
import app.ui.LazyFlag
import app.ui.LifecycleAwareHost
import app.ui.ListUtils
import app.ui.LoadingViewHolder
import app.ui.ParamUtils
import app.ui.PopupInfo
import app.ui.ProcessFlag
import app.ui.ProcessRecreateFlag
import app.ui.ReferenceListTypeToken
import app.ui.RtlUtils
import app.ui.SafCheck
import app.ui.SafFragment
import app.ui.SceneIdProvider
import app.ui.ServiceLocator
import app.ui.StatusBarHelper
import app.ui.StringUtils
import app.ui.SubConversationEntranceHelper
import app.ui.SubConversationGate
import app.ui.SubConversationLaunch
import app.ui.SugListTypeToken
import app.ui.TakoAiVideoFlag
import app.ui.TakoBotChat
import app.ui.TakoChatPageHelper
import app.ui.TakoEntryChecker
import app.ui.TakoFirstEntryCheck
import app.ui.TakoPrefetchAction
import app.ui.TakoReporter
import app.ui.TakoSubConversationCheck
import app.ui.TaskContext
import app.ui.ThemeFlags
import app.ui.ThemeVersion
import app.ui.ThemeVersionProvider
import app.ui.TimeValidator
import app.ui.ToastBuilder
import app.ui.Top1ComponentSwitch
import app.ui.TransitionOptimizer
import app.ui.ViewLayoutAction
import app.ui.ViewUtils
import app.ui.VisualSearchEnter
import app.ui.WaitNewMsgExperiment
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.crash.Npth
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.system.TuxImmersionBar
import com.google.gson.Gson
import com.google.gson.o
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.familypairing.IFamilyPairingService
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceItemBridge
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceLinkItemBridge
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationEntranceInfo
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.otherpage.third.ThirdPartyBotFragment
import com.ss.android.ugc.aweme.tako.router.model.TakoAttachedLandingPage
import com.ss.android.ugc.aweme.tako.router.model.TakoInteractGuideData
import com.ss.android.ugc.aweme.tako.router.model.TakoSubConversationData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import online.lihon.tiktok.R
import java.util.UUID

class TakoChatActivity : AssemActivityBase(), LifecycleAwareHost {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjHELIOSEtIiB9PSxiHS44JwYkKDsSKzElPyYnMQ=="
    }

    /**
     * Set to true only on the dispatchEntry branch that goes on into a conversation. onDestroy
     * calls ConversationTrace.end only when it is true, although onCreate calls
     * ConversationTrace.begin on every non-SAF entry.
     */
    var conversationStarted = false
    /**
     * Created only in startSubConversation when TakoFirstEntryCheck is enabled. It wraps the view
     * R.id.y9o, and the holder is shown at once.
     */
    var loadingView: LoadingViewHolder? = null
    /**
     * When true, finish() overrides the transition with zero animations and returns before it
     * chooses any entry-specific close animation.
     */
    var skipExitAnim = false
    /**
     * Computed once, when the activity is constructed, from both flags. Every lifecycle override
     * reads this field, so one activity instance stays on a single path for its whole life.
     */
    val enableSaf: Boolean = SafCheck.isEnabled() && LazyFlag.flag.value

    /**
     * Every route argument is optional with a null default, so each later use handles absence
     * through ?.let. The Int and Long arguments use javaObjectType so that a missing value can be
     * null instead of a primitive default.
     */
    val enterParamsArg = RouteArgExtension.optionalArg(this, { null }, "tako_enter_param", TakoEnterParams::class.java)
    val sugSourceArg = RouteArgExtension.optionalArg(this, { null }, "sug_source", String::class.java)
    val enterFromArg = RouteArgExtension.optionalArg(this, { null }, "enter_from", String::class.java)
    val enterMethodArg = RouteArgExtension.optionalArg(this, { null }, "enter_method", String::class.java)
    val tokenTypeArg = RouteArgExtension.optionalArg(this, { null }, "token_type", String::class.java)
    val searchIdArg = RouteArgExtension.optionalArg(this, { null }, "search_id", String::class.java)
    val searchKeywordArg = RouteArgExtension.optionalArg(this, { null }, "search_keyword", String::class.java)
    val sugQueryArg = RouteArgExtension.optionalArg(this, { null }, "sug_query", String::class.java)
    val messageContentArg = RouteArgExtension.optionalArg(this, { null }, "message_content", String::class.java)
    val webDocListArg = RouteArgExtension.optionalArg(this, { null }, "web_doc_list", String::class.java)
    val searchGeneralCardTypeArg =
        RouteArgExtension.optionalArg(this, { null }, "search_general_card_type", String::class.java)
    val cardTypeArg = RouteArgExtension.optionalArg(this, { null }, "card_type", Int::class.javaObjectType)
    val sendMsgTypeArg = RouteArgExtension.optionalArg(this, { null }, "send_msg_type", Int::class.javaObjectType)
    val queryArg = RouteArgExtension.optionalArg(this, { null }, "query", String::class.java)
    val channelArg = RouteArgExtension.optionalArg(this, { null }, "channel", Int::class.javaObjectType)
    val msgIdArg = RouteArgExtension.optionalArg(this, { null }, "msg_id", String::class.java)
    val pushIdArg = RouteArgExtension.optionalArg(this, { null }, "push_id", String::class.java)
    val chatMobParamsArg = RouteArgExtension.optionalArg(this, { null }, "chat_mob_params", String::class.java)
    val typeArg = RouteArgExtension.optionalArg(this, { null }, "type", String::class.java)
    val interactionTypeArg = RouteArgExtension.optionalArg(this, { null }, "interaction_type", String::class.java)
    val sugListArg = RouteArgExtension.optionalArg(this, { null }, "sug_list", String::class.java)
    val enterStartTimeArg = RouteArgExtension.optionalArg(this, { null }, "enter_start_time", Long::class.javaObjectType)
    val sarInfoArg = RouteArgExtension.optionalArg(this, { null }, "sar_info", String::class.java)
    val processIdArg = RouteArgExtension.optionalArg(this, { null }, "process_id", String::class.java)
    val landingPageArg = RouteArgExtension.optionalArg(this, { null }, "landing_page", String::class.java)
    val templateIdArg = RouteArgExtension.optionalArg(this, { null }, "template_id", String::class.java)
    val tabIdArg = RouteArgExtension.optionalArg(this, { null }, "tab_id", String::class.java)
    val subConversationInfoArg =
        RouteArgExtension.optionalArg(this, { null }, "tako_sub_conversation_info", String::class.java)

    /**
     * Each lambda returns true to consume a back press. onBackPressed calls them in insertion
     * order and stops at the first true. Entries come from dispatchEntry (third-party bot) and
     * openChatFragment, and are cleared only after super.onBackPressed runs.
     */
    val backPressCallbacks: MutableList<() -> Boolean> = mutableListOf()
    /**
     * Handed to BackPressDispatcher.router only on the process-entry branch of onBackPressed.
     */
    val backPressCallback = BackPressCallback(this)

    fun getEnterParams(): TakoEnterParams? = enterParamsArg.value

    /**
     * isAtLeast compares lifecycle states by order, so CREATED, STARTED and RESUMED all count,
     * while INITIALIZED and DESTROYED do not.
     */
    override val isLifecycleCreated: Boolean
        get() = lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    override fun shouldSkipImmersion(): Boolean = false

    override fun migrateImmersiveBarImplToFragment(): Boolean = true

    override fun migrateDarkModeImplToFragment(): Boolean = true

    override fun getRootFragmentClz(): Class<out SafFragment> = TakoChatRootFragment::class.java

    override fun getEnableSAF(): Boolean = enableSaf

    override fun getSceneId(): String = SceneIdProvider.getSceneId(this)

    override fun isDelegateFragmentManager(): Boolean = true

    /**
     * The base theme is applied first. The overlays below are added only when ThemeFlags is
     * non-zero and resid is not itself one of the four overlay styles. Either way, the
     * theme-version overlay is added at the end.
     */
    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        if (ThemeFlags.get() != 0 && resid !in listOf(
                R.style.a_0, R.style.a_1,
                R.style.a_2, R.style.a9z
            )
        ) {
            // One style from each pair is always applied. If g5f resolves to Color.WHITE, a_1 is
            // used, otherwise a_0. If g5g resolves to anything non-zero, a_2 is used, otherwise
            // a9z.
            val isSystemLight = AttrResolver.resolve(R.attr.g5f, this) == android.graphics.Color.WHITE
            val isSearchDark = AttrResolver.resolve(R.attr.g5g, this) != 0
            if (isSystemLight) {
                theme.applyStyle(R.style.a_1, true)
            } else {
                theme.applyStyle(R.style.a_0, true)
            }
            if (isSearchDark) {
                theme.applyStyle(R.style.a_2, true)
            } else {
                theme.applyStyle(R.style.a9z, true)
            }
        }
        // Applied last with force set to true, so its attributes override those of the earlier
        // overlays where they overlap. V1 adds a_4, V2 adds a_5, and any other version adds
        // nothing.
        val themeVersion = ThemeVersionProvider.get()
        when {
            themeVersion == ThemeVersion.V1 -> theme.applyStyle(R.style.a_4, true)
            themeVersion == ThemeVersion.V2 -> theme.applyStyle(R.style.a_5, true)
        }
    }

    override fun createFragmentDelegate(): TaskContext {
        return TaskContext(this, this, null)
    }

    /**
     * Only transparent entries are changed. If this activity is the task root, it returns before
     * any change, so a root activity keeps its opaque window. API 30 and later use the platform
     * setTranslucent; older versions go through StatusBarHelper.
     */
    fun setupTransparentWindow() {
        if (EnterParamsValidator.isTransparentEntry(getEnterParams())) {
            if (isTaskRoot) {
                return
            }
            if (Build.VERSION.SDK_INT >= 30) {
                this.setTranslucent(true)
            } else {
                StatusBarHelper.convertToTranslucent(this)
            }
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.ui.TakoChatActivity", "onCreate", true)
        // Dropping the saved fragment state before super.onCreate keeps the fragment manager from
        // restoring old fragments; dispatchEntry adds fresh ones instead. onSaveInstanceState
        // blanks the same entry from the other side.
        savedInstanceState?.remove("android:support:fragments")
        // The SAF path still calls super and setupTransparentWindow. It returns before argument
        // merging, animation choice, dispatchEntry and prefetch. It issues its own closing trace
        // call because it leaves early.
        if (enableSaf) {
            super.onCreate(savedInstanceState)
            setupTransparentWindow()
            activityConfiguration { }
            ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.ui.TakoChatActivity", "onCreate", false)
            return
        }
        TransitionOptimizer.optimize(null, this)
        // The z6 overlay is applied before super.onCreate and setContentView, so it is already
        // part of the theme when the layout R.layout.fq9 is inflated.
        getEnterParams()?.let {
            if (BotInfoChecker.isRestartable(it) && BotSessionGate.isEnabled()) {
                theme.applyStyle(R.style.z6, true)
            }
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fq9)
        setupTransparentWindow()
        // enter_params
        sugSourceArg.value?.let {
            // Blank or whitespace-only values leave the existing field untouched. The same rule
            // holds for every string argument below that is checked with isNotBlank.
            if (StringUtils.isNotBlank(it)) {
                getEnterParams()?.setSugSource(it)
            }
        }
        enterFromArg.value?.let {
            if (StringUtils.isNotBlank(it)) {
                getEnterParams()?.setEnterFrom(it)
            }
        }
        enterMethodArg.value?.let {
            if (StringUtils.isNotBlank(it)) {
                getEnterParams()?.setEnterMethod(it)
            }
        }
        processIdArg.value?.let {
            // A process id is taken only when the entry came from the notification page's bot cell
            // and ProcessFlag is enabled. In every other case the argument is ignored.
            if (StringUtils.isNotBlank(it) && enterFromArg.value == "notification_page_tikbot" &&
                enterMethodArg.value == "click_tikbot_cell" && ProcessFlag.isEnabled()
            ) {
                getEnterParams()?.setProcessId(it)
            }
        }
        queryArg.value?.let {
            if (StringUtils.isNotBlank(it)) {
                getEnterParams()?.setAutoSendMsgContent(it)
            }
        }
        sendMsgTypeArg.value?.let {
            // A value of -1 is skipped, so passing -1 leaves the auto-send type as it was.
            if (it != -1) {
                getEnterParams()?.setAutoSendMsgType(it)
            }
        }
        channelArg.value?.let {
            // Only channel values that TimeValidator.isValid accepts are stored.
            if (TimeValidator.isValid(it)) {
                getEnterParams()?.setPushMsgChannel(it)
            }
        }
        msgIdArg.value?.let {
            if (StringUtils.isNotBlank(it)) {
                getEnterParams()?.setPushMsgId(it)
            }
        }
        // This uses isNotEmpty rather than isNotBlank, so a whitespace-only push id still passes.
        // Both maps are written only when behaviorCollectDataAndInit is non-null.
        pushIdArg.value?.let { pushId ->
            if (pushId.isNotEmpty()) {
                getEnterParams()?.behaviorCollectDataAndInit?.let {
                    it.setChatMobParams(
                        mapOf(
                            "push_id" to pushId
                        )
                    )
                    it.setSendMessageMobParams(
                        mapOf(
                            "push_id" to pushId
                        )
                    )
                }
            }
        }
        // Runs after the push_id step and goes through the add methods rather than the set
        // methods. A null or empty parse result changes nothing.
        chatMobParamsArg.value?.let {
            val parsed = ParamUtils.parse(it)
            if (!parsed.isNullOrEmpty()) {
                getEnterParams()?.let { params ->
                    params.addChatMobParams(parsed)
                    params.addSendMessageMobParams(parsed)
                }
            }
        }
        tokenTypeArg.value?.let {
            if (StringUtils.isNotBlank(it)) {
                getEnterParams()?.setTokenType(it)
            }
        }
        searchIdArg.value?.let {
            if (StringUtils.isNotBlank(it)) {
                getEnterParams()?.setEnterSearchId(it)
            }
        }
        searchKeywordArg.value?.let {
            if (StringUtils.isNotBlank(it)) {
                getEnterParams()?.setSearchKeyword(it)
            }
        }
        // Writes the same field as the query argument above. Because it runs later, sug_query wins
        // when both arguments are non-blank.
        sugQueryArg.value?.let {
            if (StringUtils.isNotBlank(it)) {
                getEnterParams()?.setAutoSendMsgContent(it)
            }
        }
        messageContentArg.value?.let {
            if (StringUtils.isNotBlank(it)) {
                getEnterParams()?.setCarriedSendAnswerContent(it)
            }
        }
        searchGeneralCardTypeArg.value?.let {
            if (StringUtils.isNotBlank(it)) {
                getEnterParams()?.setSearchGeneralCardType(it)
            }
        }
        cardTypeArg.value?.let {
            // Both checks must pass: the value must be accepted by TimeValidator.isValid and must
            // not be -1.
            if (TimeValidator.isValid(it)) {
                if (it != -1) {
                    getEnterParams()?.setSearchCardType(it)
                }
            }
        }
        searchIdArg.value?.let {
            // This compares the raw card_type argument, not the value stored above. With search_id
            // "abc" and card_type 43, the repeat key becomes "abc-1", even if the validator
            // rejected 43.
            if (StringUtils.isNotBlank(it) && cardTypeArg.value == 43) {
                getEnterParams()?.setCarriedRepeatKey("${searchIdArg.value}-1")
            }
        }
        typeArg.value?.let {
            if (StringUtils.isNotBlank(it)) {
                getEnterParams()?.setType(it)
            }
        }
        interactionTypeArg.value?.let {
            if (StringUtils.isNotBlank(it)) {
                getEnterParams()?.setInteractionType(it)
            }
        }
        sugListArg.value?.let {
            if (StringUtils.isNotBlank(it)) {
                getEnterParams()?.let { params ->
                    params.setCarriedSugList(
                        try {
                            // If parsing throws the caught type o, the raw string is logged and
                            // null is stored. So a malformed list still calls setCarriedSugList,
                            // with null.
                            GsonProtectorUtils.fromJson(JsonParser.getGson(), it, SugListTypeToken().type)
                        } catch (_: o) {
                            ErrorLogger.error("tako sug_list parse error", mapOf("sug_list" to it))
                            null
                        }
                    )
                }
            }
        }
        webDocListArg.value?.let {
            if (StringUtils.isNotBlank(it)) {
                // Any exception from parsing or mapping is swallowed, and the enter params keep
                // their earlier reference list and card type.
                try {
                    val refItemList: List<ReferenceLinkItemBridge>? =
                        JsonParser.getGson().fromJson(it, ReferenceListTypeToken().type)
                    if (refItemList?.isNotEmpty() == true) {
                        // Items are numbered from 1. Two links become ReferenceItemBridge(1, 0,
                        // first, null) and ReferenceItemBridge(2, 0, second, null).
                        getEnterParams()?.setCarriedReferenceList(refItemList.mapIndexed { i: Int, refItem: ReferenceLinkItemBridge ->
                            ReferenceItemBridge(i + 1, 0, refItem, null)
                        })
                        // Overrides any search card type that card_type set earlier. This only
                        // happens when at least one reference item was parsed.
                        getEnterParams()?.setSearchCardType(50)
                    }
                } catch (e: Exception) {
                }
            }
        }
        enterStartTimeArg.value?.let {
            // Zero is treated as absent. A non-zero time is stored and also marks the entry as
            // coming from a schema.
            if (it != 0L) {
                getEnterParams()?.setEnterStartTime(it)//直接在入参内stamp
                getEnterParams()?.setFromSchema(true)
            }
        }
        sarInfoArg.value?.let {
            if (StringUtils.isNotBlank(it)) {
                getEnterParams()?.setSarInfo(it)
            }
        }

        landingPageArg.value?.let {
            if (it.isNotEmpty()) {
                getEnterParams()?.let { params ->
                    val interactGuideData = TakoInteractGuideData(
                        null, null, null, null, null, null, false, null,
                        TakoAttachedLandingPage(
                            it,
                            templateIdArg.value?.takeIf { templateId -> templateId.isNotEmpty() },
                            tabIdArg.value?.takeIf { tabId -> tabId.isNotEmpty() }
                        ),
                        false, null, null, null
                    )

                    params.addInteractGuideData(interactGuideData)
                }
            }
        }
        subConversationInfoArg.value?.let {
            if (it.isNotEmpty()) {
                getEnterParams()?.let { params ->
                    val subConversationData = try {
                        Gson().fromJson(it, TakoSubConversationData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    params.setSubConversationData(subConversationData)
                }
            }
        }
        // Notification entries skip all of the choices below and only call activityConfiguration.
        // For other entries the first match wins: a top-1 component with a target offset, bottom
        // mode 1 or a visual search entry, mode 2, an AI-video session, and finally the default
        // route mode 1.
        if ((getEnterParams()?.enterFrom ?: "") != "notification_page_tikbot") {
            val shouldUseTop1Component = isTop1ComponentEnabled()
            if (shouldUseTop1Component) {
                ActivityRouter.route(this, true, 1)
            } else {
                val shouldUseBottom1Component =
                    Top1ComponentSwitch.modeLazy.value.toInt() == 1 && Top1ComponentSwitch.isEnabled(getEnterParams())
                if (shouldUseBottom1Component || VisualSearchEnter.isVisualSearchEntry(getEnterParams())) {
                    // For example, mode 1 with the switch enabled in a left-to-right layout uses
                    // R.anim.m9 as the entry animation; right-to-left layouts use R.anim.m8.
                    val resId =
                        if (RtlUtils.isRtl(this@TakoChatActivity)) R.anim.m8 else R.anim.m9
                    // On API 34 and later the helper variant takes an extra leading argument,
                    // which is 0 here; finish() passes 1.
                    if (Build.VERSION.SDK_INT >= 34) {
                        ViewUtils.overrideActivityTransition34(this, 0, resId, 0)
                    } else {
                        ViewUtils.overrideActivityTransition(this, resId, 0)
                    }
                } else if (Top1ComponentSwitch.modeLazy.value.toInt() == 2 && Top1ComponentSwitch.isEnabled(getEnterParams())) {
                    val exitAnim = R.anim.m6
                    if (Build.VERSION.SDK_INT >= 34) {
                        ViewUtils.overrideActivityTransition34(this, 0, exitAnim, 0)
                    } else {
                        ViewUtils.overrideActivityTransition(this, exitAnim, 0)
                    }
                } else if (TakoAiVideoFlag.isAiVideoEnabled() &&
                    getEnterParams()?.behaviorCollectData?.chatMobParams?.get("session_source") == "tako_video"
                ) {
                    ActivityRouter.route(this, true, 16)
                } else {
                    ActivityRouter.route(this, true, 1)
                }
            }
        } else {
            activityConfiguration { }
        }
        Npth.addTag("tako", "enter")
        ConversationTrace.begin()
        if (savedInstanceState != null) {
            // After recreation from saved state, a fresh random process id replaces the stored
            // one, so the recreated page does not keep the previous process id.
            if (ProcessRecreateFlag.isEnabled()) {
                getEnterParams()?.setProcessId(UUID.randomUUID().toString())
            }
        }
        // Runs after every argument has been merged, because its branches read the merged enter
        // params.
        dispatchEntry()
        // Launched in lifecycleScope, so the prefetch is cancelled when the activity's lifecycle
        // is destroyed.
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            TakoPrefetchAction(getEnterParams(), null),
            3
        )
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.ui.TakoChatActivity", "onCreate", false)
    }

    /**
     * sessionFinish is a Ref so that the click lambda can see the Job assigned once the launch
     * returns. A tap before that assignment does nothing. hasShowLoading is also passed as a Ref,
     * which tells the launch action whether the loading view was shown.
     */
    fun startSubConversation(entranceInfo: SubConversationEntranceInfo?) {
        val enterWithoutConversationId = TakoFirstEntryCheck.isEnabled()
        val isSubConversationEntry = TakoSubConversationCheck.isSubConversationEntry(getEnterParams())
        val sessionFinish = Ref.ObjectRef<Job>()
        val enterStartTime = System.currentTimeMillis()
        val hasShowLoading = Ref.BooleanRef()
        if (enterWithoutConversationId) {
            // The loading view and the immersion bar setup run only when the first-entry check is
            // enabled. In that case a tap on the loading view cancels the launch job and finishes
            // the activity.
            loadingView = LoadingViewHolder(this.findViewById(R.id.y9o), false)
            loadingView?.show()
            hasShowLoading.element = true
            loadingView?.view?.let {
                ViewUtils.bindClickListener(
                    ViewLayoutAction {
                        if (sessionFinish.element != null) {
                            sessionFinish.element?.cancel()
                            this@TakoChatActivity.finish()
                        }
                    },
                    it
                )
            }
            val immersionBar = ImmersionBar.LJIIZILJ(this)
            val tuxImmersionBar = TuxImmersionBar(this, immersionBar)
            immersionBar.LJIILL()
            tuxImmersionBar.LIZ(true)
            tuxImmersionBar.LIZLLL()
        }

        // The launch action runs on the io dispatcher inside lifecycleScope. It receives this
        // activity, the entrance info, the start time and the loading flag.
        sessionFinish.element = CoroutineLauncher.launch(
            lifecycleScope, CoroutineDispatchers.io, null, SubConversationLaunch(
                this@TakoChatActivity, entranceInfo, enterWithoutConversationId,
                enterStartTime, isSubConversationEntry,
                hasShowLoading, null
            ),
            2
        )
    }

    /**
     * Also runs from onNewIntent, so each non-SAF new intent goes through the whole decision again
     * and can add another fragment and callback. Decision order: third-party bot, family pairing
     * block, entry allowed, otherwise close.
     */
    fun dispatchEntry() {
        val enterParams = getEnterParams()
        if (enterParams != null && BotInfoChecker.isThirdPartyBot(enterParams.botInfo) && BotSessionGate.isEnabled()) {
            val thirdPartyBotFragment = ThirdPartyBotFragment()
            val arguments = Bundle()
            ViewUtils.putArgument(arguments, "tako_enter_param", getEnterParams())
            thirdPartyBotFragment.arguments = arguments
            // The third-party fragment's back handler joins backPressCallbacks. The early return
            // below skips setting ChatUtilsFlags.enterDone on this path only.
            backPressCallbacks.add { thirdPartyBotFragment.onActivityBackPressed() }
            val transaction = supportFragmentManager.LJIIJ()
            transaction.LJIJI(R.id.j03, thirdPartyBotFragment, null)
            transaction.LJIIJJI()
            return
        }
        val familyPairingService: IFamilyPairingService? = ComplianceServiceProvider.getFamilyPairingService()
        if (familyPairingService != null && familyPairingService.isFamilyPairingEnabled()) {
            val toastBuilder = ToastBuilder(AppContextProvider.get())
            // When family pairing is enabled, the toast and close report fire before finish(), and
            // no fragment is added.
            toastBuilder.setText(2131835203)
            toastBuilder.show()
            TakoReporter.reportClose(getEnterParams()?.enterFrom, getEnterParams()?.enterMethod, false)
            finish()
        } else if (HomepageFeedGate.isEntryEnabled(false) || TakoEntryChecker.canEnter(getEnterParams())) {
            conversationStarted = true// 真正开始对话
            if (SubConversationGate.isEnabled()) {
                // When a sub-conversation id was passed, the chat opens directly only if the
                // stored conversation keys match it and the entry is not a sub-conversation entry.
                // Otherwise a launch starts with that id and mode 2.
                val isSubConvPassed = StringUtils.isNotBlank(getEnterParams()?.subConversationData?.subConversationId)
                if (isSubConvPassed) {
                    if (TakoBotChat.conversationKeys.matches(
                            getEnterParams()?.botInfo?.botSource, getEnterParams()?.botInfo?.botId,
                            getEnterParams()?.subConversationData?.subConversationId
                        ) &&
                        !TakoSubConversationCheck.isSubConversationEntry(getEnterParams())
                    ) {
                        openChatFragment(0L, false, false)
                    } else {
                        startSubConversation(
                            SubConversationEntranceInfo(
                                null, getEnterParams()?.subConversationData?.subConversationId, null, 2
                            )
                        )
                    }
                } else {
                    // Missing bot info falls back to id 1L and source 1 for the entrance lookup.
                    val botId = getEnterParams()?.botInfo?.botId ?: 1L
                    val botSource = getEnterParams()?.botInfo?.botSource ?: 1
                    val entranceInfo: SubConversationEntranceInfo? = SubConversationEntranceHelper.getEntranceInfo(botSource, botId)
                    if (entranceInfo != null) {
                        if (TakoBotChat.conversationKeys.matches(
                                getEnterParams()?.botInfo?.botSource,
                                getEnterParams()?.botInfo?.botId,
                                entranceInfo.subConversationId
                            ) && !TakoSubConversationCheck.isSubConversationEntry(getEnterParams())
                        ) {
                            openChatFragment(0L, false, false)
                        } else {
                            startSubConversation(entranceInfo)
                        }
                    } else if (!TakoBotChat.conversationKeys.matches(getEnterParams()?.botInfo?.botSource, getEnterParams()?.botInfo?.botId, null) &&
                        hasUnreadMessage() ||
                        TakoSubConversationCheck.isSubConversationEntry(getEnterParams())
                    ) {
                        startSubConversation(null)
                    } else {
                        openChatFragment(0L, false, false)
                    }
                }
            } else {
                // With the sub-conversation gate off, a matching stored conversation opens
                // directly unless this is a sub-conversation entry, and every other case starts a
                // launch with null entrance info.
                if (TakoBotChat.conversationKeys.matches(
                        getEnterParams()?.botInfo?.botSource,
                        getEnterParams()?.botInfo?.botId,
                        null
                    ) && !TakoSubConversationCheck.isSubConversationEntry(getEnterParams())
                ) {
                    openChatFragment(0L, false, false)
                } else {
                    startSubConversation(null)
                }
            }
        } else {
            TakoReporter.reportClose(getEnterParams()?.enterFrom, getEnterParams()?.enterMethod, false)
            this@TakoChatActivity.finish()
        }
        // Reached on every path except the third-party bot return, including the branches that
        // call finish().
        ChatUtilsFlags.enterDone = true
    }

    /**
     * Compares the last message in the guide data with the last cached message. If guide message
     * 42 is unread and the cached last message is 40, the result is true. If nothing is cached,
     * the lookup gives null, null differs from 42, and the result is also true. Missing
     * lastMessageInfo makes the let yield null, which gives false.
     */
    fun hasUnreadMessage(): Boolean {
        return WaitNewMsgExperiment.enabled &&
            getEnterParams()?.interactGuideData?.lastMessageInfo?.let {
                it.unread && TakoBotChat.conversationKeys.lookup(
                    getEnterParams()?.botInfo?.botSource,
                    getEnterParams()?.botInfo?.botId,
                    getEnterParams()?.subConversationData?.subConversationId
                )?.messages?.let { messages -> ListUtils.last(messages) }?.msgId != it.msgId
            } == true
    }

    fun isTop1ComponentEnabled(): Boolean {
        // The switch alone is not enough; the enter params must also give a non-null target top
        // offset.
        return Top1ComponentSwitch.isEnabled(getEnterParams()) &&
            getEnterParams()?.top1ComponentTargetTopPx() != null
    }

    fun openChatFragment(enterStartTime: Long, fromLoading: Boolean, enterWithoutConversationId: Boolean) {
        // The loading time is measured only when coming from loading. For example, a start of 1000
        // and a current time of 1350 give 350 ms; otherwise the value is 0.
        val loadingDuration = if (fromLoading) System.currentTimeMillis() - enterStartTime else 0L
        if (!fromLoading) {
            // Only the direct path launches ChatLaunchAction; a call with fromLoading true skips
            // it.
            CoroutineLauncher.launch(lifecycleScope, CoroutineDispatchers.io, null, ChatLaunchAction(this@TakoChatActivity, null), 2)
        }
        getEnterParams()?.setEnterWithoutConversationId(enterWithoutConversationId)
        // A fragment that TakoChatPageHelper hands back is reused; when it returns null, a new one
        // is built from the same enter params.
        val chatFragment = TakoChatPageHelper.takeChatFragment(getEnterParams())
        val takoChatFragment = chatFragment ?: TakoChatFragment.factory.build(getEnterParams())
        // Registered before LJIJI and LJIIJJI put the fragment into R.id.j03, so the back handler
        // is in the list from that point on.
        backPressCallbacks.add(takoChatFragment::onActivityBackPressed)
        val transaction = supportFragmentManager.LJIIJ()
        transaction.LJIJI(R.id.j03, takoChatFragment, null)
        transaction.LJIIJJI()
        takoChatFragment.transitionCallback = ChatTransitionCallback(
            this@TakoChatActivity, fromLoading, enterStartTime, takoChatFragment, loadingDuration, enterWithoutConversationId
        )
    }

    fun reportPopupClick(eventType: String?) {
        // Requires the popup state's current value to be a PopupInfo. A missing subtitle is
        // reported as an empty string.
        val info = ServiceLocator.get().popupState().currentValue() as PopupInfo
        TakoReporter.reportPopup(info.title, info.source, info.botName, info.subtitle ?: "", info.searchId, "popup", eventType)
    }

    /**
     * The SAF path keeps only the base behaviour; otherwise the entry decision runs again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (enableSaf) {
            return
        }
        dispatchEntry()
    }

    override fun finish() {
        // super.finish() runs first and the transition override comes after it. Notification
        // entries get neither a close animation nor a router call.
        super.finish()
        if (skipExitAnim) {
            if (Build.VERSION.SDK_INT >= 34) {
                ViewUtils.overrideActivityTransition34(this, 1, 0, 0)
            } else {
                ViewUtils.overrideActivityTransition(this, 0, 0)
            }
            return
        }
        if ((getEnterParams()?.enterFrom ?: "") != "notification_page_tikbot") {
            // Read as (mode not 0 and switch enabled) or a visual search entry. Those cases get a
            // direction-dependent close animation, R.anim.m_ for right-to-left and R.anim.mc
            // otherwise; all others go through route mode 0.
            if (Top1ComponentSwitch.modeLazy.value.toInt() != 0 && Top1ComponentSwitch.isEnabled(
                    getEnterParams()
                ) ||
                VisualSearchEnter.isVisualSearchEntry(getEnterParams())
            ) {
                val closeAnim =
                    if (RtlUtils.isRtl(this@TakoChatActivity)) R.anim.m_ else R.anim.mc

                if (Build.VERSION.SDK_INT >= 34) {
                    ViewUtils.overrideActivityTransition34(this, 1, 0, closeAnim)
                } else {
                    ViewUtils.overrideActivityTransition(this, 0, closeAnim)
                }
            } else {
                ActivityRouter.route(this, false, 0)
            }
        }
    }

    override fun onBackPressed() {
        if (enableSaf) {
            super.onBackPressed()
            return
        }
        val isBotHidden = getEnterParams()?.let { BotInfoChecker.isBotHidden(it) } ?: false
        // Process entries whose bot is not hidden are handed to BackPressDispatcher with the root
        // fragment, before the fragment manager or the callbacks are consulted.
        val shouldDelegateToFragment = ChatUtils.isProcessEntry(getEnterParams()?.processId) && !isBotHidden
        if (shouldDelegateToFragment) {
            val rootFragment = FragmentManagerFinder.findRootFragment(this)
            BackPressDispatcher.router(this, rootFragment, this.backPressCallback)
            return
        }
        // When supportFragmentManager.LJJLIIIIJ() is positive, LJLLILLLL() is called instead, and
        // the callbacks are not run.
        if (supportFragmentManager.LJJLIIIIJ() > 0) {
            supportFragmentManager.LJLLILLLL()
            return
        }
        // Under BackPressFlag, unless the environment override is set, the activity goes back
        // first. Then every callback runs with its return value ignored, and the list is cleared.
        if (BackPressFlag.isEnabled() && !EnvironmentConfig.isOverride()) {
            super.onBackPressed()
            backPressCallbacks.forEach { it.invoke() }
            backPressCallbacks.clear()
            return
        }
        // Otherwise the first callback that returns true consumes the press and the list is kept
        // for the next press. Only when none returns true does the activity go back and clear the
        // list.
        for (callback in backPressCallbacks) {
            if (callback.invoke()) {//拦截
                return
            }
        }
        super.onBackPressed()
        backPressCallbacks.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (enableSaf) {
            return
        }
        // Outside SAF, the result is forwarded to each fragment that
        // supportFragmentManager.LJJLIIIJL() returns.
        supportFragmentManager.LJJLIIIJL().forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (enableSaf) {
            return
        }
        // Replaces the fragments entry inside the saved-state registry bundle with an empty
        // Bundle. This pairs with the removal in onCreate so that no fragments are restored on
        // recreation.
        outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")?.let {
            ViewUtils.replaceBundleValue(it, "android:support:fragments", Bundle())
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.ui.TakoChatActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.ui.TakoChatActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.ui.TakoChatActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.ui.TakoChatActivity", "onStart", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (enableSaf) {
            return
        }
        // Outside SAF, the trace is ended only if a conversation actually started, and the "tako"
        // tag added in onCreate is removed.
        if (conversationStarted) {
            ConversationTrace.end()
        }
        Npth.removeTag("tako")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.ui.TakoChatActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Any Throwable from the resource refresh is swallowed, so attaching the base context does
        // not fail because of it.
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (_: Throwable) {
        }
    }

    override fun onStop() {
        super.onStop()
        // Forces a pre-draw dispatch on the decor view's observer: once more when
        // EnterTransitionCrashOptimizer has a context, and always once below. Throwables from
        // either call are swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (_: Throwable) {
            }
        }

        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (_: Throwable) {
        }
    }
}
