package com.ss.android.ugc.aweme.tako.botpage.toptitle

import Y.ACListenerS114S0200000_33_I1
import Y.ACListenerS160S0100000_33_I1
import Y.ACListenerS78S0300000_33_I1
import Y.ALAdapterS8S0300000_33_I1
import Y.AObjectS98S0100000_33_I1
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.findActivity
import com.ss.android.ugc.aweme.findSafHost
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoInputViewUIAbility
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.components.feedback.ability.TakoFeedbackAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoAIBotUIAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoPageStatusAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.otherpage.botcenter.TakoBotCenterViewModel
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.startup.onboarding.vm.TakoOnboardingViewModel
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import common.AbilityLocator
import common.AbilityLookupMode
import common.AbilityOwner
import common.Analytics
import common.AnimationImageView
import common.AssemActivities
import common.AssemRegistry
import common.AssemVms
import common.AttrColors
import common.BoolUtils
import common.CloseReporter
import common.ConstraintEditor
import app.ui.CountBadgeView
import app.ui.DarkModeChecker
import app.ui.DebugServiceLocator
import common.DefaultVmKey
import common.DensityUnits
import common.DraftSaveFlag
import common.EntranceIconCallback
import common.FragmentFinder
import common.FragmentVmInit
import common.HintPopup
import common.ImageEntryDeviceFlag
import common.ImageEntryExperiment
import common.ImageLoader
import app.ui.ImageUrlList
import common.InputDraftSaver
import common.InputSnapshots
import common.LayoutTransitionConfig
import common.LegacyMenuFlag
import common.MenuGuide
import common.MenuListeners
import common.MessageVmInit
import common.MultipleSelectVmInit
import common.OnboardingFlag
import common.OnboardingVmInit
import common.PixelMath
import common.ProcessIdIndex
import common.RtlLayoutFlag
import app.ui.SafActivity
import common.SafFlag
import app.ui.SafFragment
import common.SafSwitch
import common.ScreenInfo
import common.SquareEntryConfig
import common.SquareGuide
import common.SquareGuideSettings
import common.SubConversationProp
import common.TabSwitchReporter
import common.TabletCheck
import app.ui.TakoAiVideoFlag
import common.TakoEventReporter
import app.ui.TakoInfoHolder
import common.TextChecks
import common.TopMenuFlag
import common.TopTitleCallback
import common.TuxIconSpec
import common.UiDispatcher
import common.ViewCalls
import common.ViewPadding
import common.ViewSizing
import common.ViewVisibility
import common.VmScopes
import app.ui.click.AbS70S0100000_33_I1
import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS547S0100000_13_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1
import online.lihon.tiktok.R

class TopTitleAssem : UISlotAssem() {

    var inputViewAbility: TakoInputViewUIAbility? = null
    var chatUIAbilityCache: TakoChatUIAbility? = null
    var contextAbilityCache: ITakoContextAbility? = null
    var aiBotUIAbilityCache: ITakoAIBotUIAbility? = null
    var feedbackAbility: TakoFeedbackAbility? = null
    var menuListener: AwS567S0100000_33_I1? = null
    var leftIcon: TuxIconView? = null
    var extraIcon: TuxIconView? = null
    var titleText: TuxTextView? = null
    var entranceAnimationView: AnimationImageView? = null
    var menuEntry: View? = null
    var menuIcon: TuxIconView? = null
    var menuShown = false
    var titleShown = false
    var entranceShown = false
    var badgeView: CountBadgeView? = null
    var historyIcon: TuxIconView? = null
    var avatarView: SmartImageView? = null
    var botNameView: TuxTextView? = null
    var tabContainer: View? = null
    var chatTab: View? = null
    var videoTab: View? = null
    var squareGuideShown = false
    var hintPopup: HintPopup? = null

    // Negative mode resolves abilities through the lazies below, otherwise through cached lookups.
    val abilityMode: Int = AbilityLookupMode.MODE

    private val onboardingVM: TakoOnboardingViewModel by AssemVms.lazyVm(
        this, AssemVms.ownerOf(this, TakoOnboardingViewModel::class), DefaultVmKey.INSTANCE, VmScopes.DEFAULT,
        AObjectS98S0100000_33_I1(TakoOnboardingViewModel::class, 199), OnboardingVmInit.INSTANCE, null, true
    )
    private val fragmentVM: TakoFragmentViewModel by AssemVms.lazyVm(
        this, AssemVms.ownerOf(this, TakoFragmentViewModel::class), DefaultVmKey.INSTANCE, VmScopes.DEFAULT,
        AObjectS98S0100000_33_I1(TakoFragmentViewModel::class, 200), FragmentVmInit.INSTANCE, null, true
    )
    private val multipleSelectVM: TakoMultipleSelectVM by AssemVms.lazyVm(
        this, AssemVms.ownerOf(this, TakoMultipleSelectVM::class), DefaultVmKey.INSTANCE, VmScopes.DEFAULT,
        AObjectS98S0100000_33_I1(TakoMultipleSelectVM::class, 201), MultipleSelectVmInit.INSTANCE, null, true
    )

    init {
        // Setup calls kept from the bot-center view model, whose value is never read.
        TakoBotCenterViewModel::class
        AFwS207S0000000_33_I1.`get$arr$`(256)
        AwS536S0100000_33_I1(this as AbilityOwner, 678)
        AssemVms.scopeOf(this)
        AssemRegistry.register(this)
    }

    val inputViewAbilityLazy: Lazy<*>? = if (abilityMode < 0) lazy(AwS536S0100000_33_I1(this, 675)) else null
    val contextAbilityLazy: Lazy<*>? = if (abilityMode < 0) lazy(AwS536S0100000_33_I1(this, 680)) else null
    val feedbackAbilityLazy: Lazy<*>? = if (abilityMode < 0) lazy(AwS536S0100000_33_I1(this, 676)) else null
    val aiBotUIAbilityLazy: Lazy<*>? = if (abilityMode < 0) lazy(AwS536S0100000_33_I1(this, 677)) else null

    val messageViewModel: MessageViewModel by AssemVms.lazyVm(
        this, AssemVms.ownerOf(this, MessageViewModel::class), DefaultVmKey.INSTANCE, VmScopes.DEFAULT,
        AObjectS98S0100000_33_I1(MessageViewModel::class, 202), MessageVmInit.INSTANCE, null, true
    )

    val chatUIAbilityLazy: Lazy<*>? = if (abilityMode < 0) lazy(AwS536S0100000_33_I1(this, 679)) else null
    val titleCallback = TopTitleCallback(this)

    companion object {

        @JvmStatic
        fun isImageEntryEnabled(): Boolean {
            val value = (ImageEntryExperiment.setting.value as Number).toInt()
            return value == 1 && ImageEntryDeviceFlag.isEnabled()
        }
    }

    fun chatUIAbility(): TakoChatUIAbility? {
        if (abilityMode < 0) {
            return chatUIAbilityLazy!!.value as TakoChatUIAbility?
        }
        var ability = chatUIAbilityCache
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), TakoChatUIAbility::class.java, null)
            chatUIAbilityCache = ability
        }
        return ability
    }

    fun contextAbility(): ITakoContextAbility? {
        if (abilityMode < 0) {
            return contextAbilityLazy!!.value as ITakoContextAbility?
        }
        var ability = contextAbilityCache
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
            contextAbilityCache = ability
        }
        return ability
    }

    fun playEntranceAnimation(bitmap: Bitmap?, resId: Int?) {
        if (!isPreviewMode()) {
            if (SquareEntryConfig.prefs().getInt("tako_key_top_title_square_entrance_anim_show_times", 0) < 3 &&
                SquareEntryConfig.isSquareEnabled()
            ) {
                entranceView()?.addAnimatorListener(ALAdapterS8S0300000_33_I1(bitmap, this, resId, 0))
                val context = entranceView()?.context
                if (context != null && DarkModeChecker.isDarkMode(context)) {
                    val animationView = entranceView()
                    if (animationView != null) {
                        UiDispatcher.INSTANCE.dispatch(AwS598S0100000_33_I1(animationView, 78), true)
                    }
                    return
                }
                val animationView = entranceView()
                if (animationView != null) {
                    UiDispatcher.INSTANCE.dispatch(AwS598S0100000_33_I1(animationView, 79), false)
                }
            }
        }
    }

    fun setEntranceImage(bitmap: Bitmap?, resId: Int?) {
        if (bitmap != null) {
            entranceView()?.setImageBitmap(bitmap)
        }
        if (resId != null) {
            entranceView()?.setImageResource(resId)
        }
    }

    fun isTabSwitchEnabled(): Boolean {
        return TakoAiVideoFlag.isEnabled() && ScreenInfo.DEFAULT.isWideScreen(getContext_2())
    }

    fun reportTitleClick(clickArea: String?) {
        val chatAbility = chatUIAbility()
        if (chatAbility != null && chatAbility.isChatShowing()) {
            val sessionId = contextAbility()?.panelState()?.current()?.sessionId ?: ""
            val conversationId = contextAbility()?.panelState()?.current()?.conversationId
            val info = contextAbility()?.loadFlow()?.current() ?: return
            TakoEventReporter.reportTitleClick(
                512,
                TakoEventReporter.INSTANCE,
                info.enterFrom ?: "",
                info.enterMethod ?: "",
                info.processId ?: "",
                sessionId,
                info.chatId,
                chatUIAbility()?.chatSource(),
                info.entranceType ?: "",
                conversationId ?: "",
                clickArea,
                chatUIAbility()?.onboardingStyle()?.mobOnboardingStyle
            )
        }
    }

    fun reportPopup(pageType: String?) {
        val info = contextAbility()?.loadFlow()?.current() ?: return
        TakoEventReporter.reportPopupEvent(
            TakoEventReporter.INSTANCE,
            info.processId,
            info.enterFrom,
            info.enterMethod,
            info.takoSessionId ?: "",
            info.chatId ?: "",
            "popup",
            pageType
        )
    }

    fun reportTabState(tab: String?, state: String?) {
        val info = contextAbility()?.loadFlow()?.current() ?: return
        TakoEventReporter.reportTabShow(
            TakoEventReporter.INSTANCE,
            info.enterFrom ?: "",
            info.enterMethod ?: "",
            info.processId ?: "",
            sessionId(),
            screenType(),
            tab,
            state
        )
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    fun isTako(): Boolean {
        val info = contextAbility()?.loadFlow()?.current()
        if (info != null && info.botId == 1L) {
            val current = contextAbility()?.loadFlow()?.current()
            if (current != null && current.botType == 1) {
                return true
            }
        }
        return false
    }

    fun screenType(): String? {
        val ability = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoScreenTypeAbility::class.java, null)
        return ability?.screenType()
    }

    fun sessionId(): String {
        return contextAbility()?.panelState()?.current()?.sessionId ?: ""
    }

    fun close() {
        if (DraftSaveFlag.isEnabled()) {
            val chatPageAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoChatPageAbility::class.java, null)
            val snapshot = InputSnapshots.capture(
                chatPageAbility?.inputState(),
                AbilityLocator.find(AbilityLocator.scopeOf(this), TakoInputViewUIAbility::class.java, null)
            )
            val processId = contextAbility()?.loadFlow()?.current()?.processId ?: ""
            val processIndex = ProcessIdIndex.of(contextAbility()?.loadFlow()?.current()?.processId)
            val pageStatus = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoPageStatusAbility::class.java, null)
                ?.pageStatus()
            val chatScene = AbilityLocator.find(AbilityLocator.scopeOf(this), TakoChatUIAbility::class.java, null)
                ?.chatScene()
            val selectedIds = messageViewModel.selectedMessageIds()
            val subConversationConfig = AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
                ?.subConversationConfig()
            val fromOnboarding = AbilityLocator.find(AbilityLocator.scopeOf(this), TakoChatUIAbility::class.java, null)
                ?.isFromOnboarding() == true
            val guideShowing = MenuGuide.isGuideShowing
            val enterParams = AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
                ?.enterParams()
            InputDraftSaver.save(
                processId,
                processIndex,
                pageStatus,
                snapshot.text,
                snapshot.images,
                snapshot.quoteText,
                snapshot.hasQuote,
                snapshot.attachment,
                snapshot.skill,
                chatScene,
                snapshot.referenceAskInfo,
                snapshot.editAskInfo,
                selectedIds,
                subConversationConfig,
                fromOnboarding,
                guideShowing,
                enterParams
            )
        }
        fragmentVM.setPageVisible(false)
        val model = messageViewModel
        val inputText = AbilityLocator.find(AbilityLocator.scopeOf(this), TakoInputViewUIAbility::class.java, null)
            ?.inputText()
        val conversationId = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
            ?.panelState()?.current()?.conversationId
        model.reportExit(inputText, "click_close", conversationId)
        val enterParams = AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
            ?.enterParams()
        val chatAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), TakoChatUIAbility::class.java, null)
        CloseReporter.report(
            enterParams,
            chatAbility?.pageSource(),
            AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
        )
        if (SafFlag.isEnabled()) {
            val contentView = getContentView()
            // Finish the enclosing SAF fragment when there is one, otherwise the activity.
            val hostFragment = findSafHost(contentView.context)?.currentFragment()
            if (hostFragment != null) {
                hostFragment.finish()
                return
            }
            run safCheck@{
                if (findActivity(contentView.context) != null) {
                    val hostActivity = findActivity(contentView.context)
                    val notSaf = if (SafSwitch.isEnabled()) {
                        hostActivity !is SafActivity
                    } else {
                        hostActivity !is SafActivity || !hostActivity.enableSAF
                    }
                    if (notSaf) {
                        return@safCheck
                    }
                }
                var fragment: Fragment? = FragmentFinder.findFragment(contentView)
                if (fragment != null) {
                    var activity: Activity? = null
                    val context = fragment.context
                    if (context != null) {
                        activity = findActivity(context)
                    }
                    val isSaf = if (SafSwitch.isEnabled()) {
                        activity is SafActivity
                    } else {
                        activity is SafActivity && activity.enableSAF
                    }
                    if (isSaf) {
                        while (fragment != null) {
                            if (fragment is SafFragment) {
                                fragment.finish()
                                return
                            }
                            fragment = fragment.parentFragment
                        }
                    }
                }
            }
            AssemActivities.activityOf(this)?.finish()
            return
        }
        AssemActivities.activityOf(this)?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        val listener = menuListener
        if (listener != null) {
            MenuListeners.listeners.remove(listener)
        }
        menuListener = null
    }

    override fun onResume() {
        super.onResume()
        if (isTabSwitchEnabled()) {
            if (chatTab != null || videoTab != null) {
                reportTabState("chat", "on")
                reportTabState("video", "off")
            }
            val info = contextAbility()?.loadFlow()?.current()
            TabSwitchReporter.reportShow(
                TabSwitchReporter.INSTANCE,
                getContext_2(),
                info?.enterFrom ?: "",
                info?.enterMethod ?: "",
                info?.processId ?: "",
                sessionId(),
                32
            )
        } else if (TakoAiVideoFlag.isEnabled()) {
            val info = contextAbility()?.loadFlow()?.current() ?: return
            TakoEventReporter.reportTab(
                TakoEventReporter.INSTANCE,
                info.enterFrom ?: "",
                info.enterMethod ?: "",
                "tab_show"
            )
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val scope = AbilityLocator.scopeOf(this)
        val enterParams = AbilityLocator.find(scope, IMessageAbility::class.java, null)?.enterParams()
            ?: messageViewModel.enterParams
        val applicable = LayoutTransitionConfig.isApplicable(enterParams)
        val transitionsOff = (LayoutTransitionConfig.flags() and 1) != 0 && applicable
        if ((LayoutTransitionConfig.flags() and 2) != 0 && transitionsOff && view is ViewGroup) {
            view.layoutTransition = null
        }
        avatarView = view.findViewById(R.id.yjt)
        botNameView = view.findViewById(R.id.yjs)
        tabContainer = view.findViewById(R.id.y_2)
        chatTab = view.findViewById(R.id.y9p)
        videoTab = view.findViewById(R.id.y9q)
        badgeView = view.findViewById(R.id.yjz)
        menuEntry = view.findViewById(R.id.yjy)
        menuIcon = view.findViewById(R.id.yjw)
        botNameView?.text = TakoInfoHolder.INSTANCE.botName
        botNameView?.let {
            ViewPadding.updatePadding(it, PixelMath.roundPx(DensityUnits.dpToPx(8)), null, null, null, false, 30)
        }
        DebugServiceLocator.prepare()
        if (isTabSwitchEnabled()) {
            val parent = tabContainer?.parent
            if (parent is ViewGroup) {
                parent.layoutTransition = null
            }
            tabContainer?.let { ViewSizing.updateSize(it, DensityUnits.dpToPx(200), null, null, null, null) }
            chatTab?.let { ViewSizing.updateSize(it, DensityUnits.dpToPx(200), null, null, null, null) }
            videoTab?.let { ViewCalls.bindClick(AbS70S0100000_33_I1(this, 17), it) }
        }
        if (isTabSwitchEnabled()) {
            avatarView?.let { ViewVisibility.hide(it) }
            botNameView?.let { ViewVisibility.hide(it) }
            tabContainer?.let { ViewVisibility.show(it) }
        } else {
            avatarView?.let { ViewVisibility.show(it) }
            botNameView?.let { ViewVisibility.show(it) }
            tabContainer?.let { ViewVisibility.hide(it) }
        }
        if (!squareGuideShown) {
            val tab = videoTab
            if (tab != null && !isPreviewMode()) {
                if (SquareGuide.shouldShow(getContext_2()) && !(SquareGuideSettings.disabled.value as Boolean)) {
                    squareGuideShown = true
                    SquareGuide.show(tab, AwS536S0100000_33_I1(this, 1122), AwS567S0100000_33_I1(this, 391))
                }
            }
        }
        val closeButton = view.findViewById<TuxIconView>(R.id.yju)
        if (closeButton != null) {
            ViewCalls.setIconClick(closeButton, ACListenerS160S0100000_33_I1(this, 83))
        }
        historyIcon = view.findViewById(R.id.yjv)
        if (TopMenuFlag.isEnabled()) {
            historyIcon?.let { ViewCalls.bindClick(AbS70S0100000_33_I1(this, 8), it) }
            ViewVisibility.show(historyIcon)
            val sessionId = contextAbility()?.panelState()?.current()?.sessionId ?: ""
            val info = contextAbility()?.loadFlow()?.current()
            if (info != null) {
                TakoEventReporter.reportHistoryEntryShow(
                    TakoEventReporter.INSTANCE,
                    info.enterFrom ?: "",
                    info.enterMethod ?: "",
                    info.processId ?: "",
                    sessionId,
                    info.chatId
                )
            }
        } else {
            ViewVisibility.hide(historyIcon)
        }
        multipleSelectVM.observeSelectMode(AwS398S0200000_33_I1(this, view, 62))
        ViewCalls.setTextClick(titleTextView(), ACListenerS160S0100000_33_I1(this, 84))
        val avatar = view.findViewById<SmartImageView>(R.id.yjt)
        val layoutParams = avatar.layoutParams
        val size = 32
        layoutParams.width = PixelMath.roundPx(DensityUnits.dpToPx(size))
        layoutParams.height = PixelMath.roundPx(DensityUnits.dpToPx(size))
        ViewCalls.applyLayoutParams(avatar, layoutParams)
        ViewSizing.setSize(
            avatar,
            PixelMath.roundPx(DensityUnits.dpToPx(size)),
            PixelMath.roundPx(DensityUnits.dpToPx(size)),
            false
        )
        if (RtlLayoutFlag.isEnabled()) {
            val entryView = view.findViewById<View>(R.id.o9f)
            val anchorView = view.findViewById<View>(R.id.e7m)
            if (view is ConstraintLayout) {
                // Sides: 6 = start, 7 = end.
                val constraints = ConstraintEditor()
                constraints.cloneFrom(view)
                constraints.connect(entryView.id, 6, anchorView.id, 7)
                constraints.clear(entryView.id, 7)
                constraints.applyTo(view)
            }
        }
        val botAbility = aiBotUIAbility()
        if (BoolUtils.isTrue(botAbility?.isAIBotPage())) {
            val info = aiBotUIAbility()?.botInfo
            val layout = view.findViewById<ConstraintLayout>(R.id.cfs)
            ViewCalls.setLayoutVisibility(0, layout)
            view.findViewById<View>(R.id.o9f)?.let { ViewCalls.setViewVisibility(8, it) }
            val botAvatarView = view.findViewById<SmartImageView>(R.id.yah)
            ViewCalls.setViewVisibility(4, view.findViewById<View>(R.id.vu2))
            if (info != null) {
                val botAvatar = info.botAvatar
                if (botAvatar != null && TextChecks.hasText(botAvatar)) {
                    val request = ImageLoader.loadUrl(botAvatar)
                    request.into(botAvatarView)
                    ViewCalls.submitImageRequest(request)
                }
            }
            val botNameText = view.findViewById<TextView>(R.id.cfv)
            botNameText?.text = info?.botName
            val creatorView = view.findViewById<TuxTextView>(R.id.ceq)
            val creatorIcon = view.findViewById<TuxIconView>(R.id.cer)
            if (TextChecks.hasText(info?.creator)) {
                creatorView.text = info?.creator
            } else {
                ViewCalls.setTextVisibility(creatorView, 8)
                ViewCalls.setIconVisibility(creatorIcon, 8)
                // Center the bot name on the avatar when there is no creator line.
                val constraints = ConstraintEditor()
                constraints.cloneFrom(layout)
                constraints.connect(botNameText.id, 3, botAvatarView.id, 3)
                constraints.connect(botNameText.id, 4, botAvatarView.id, 4)
                constraints.clear(botNameText.id, 6)
                constraints.clear(botNameText.id, 7)
                constraints.connectWithMargin(
                    botNameText.id, 6, botAvatarView.id, 7,
                    PixelMath.roundPx(DensityUnits.dpToPx(4))
                )
                constraints.applyTo(layout)
            }
        }
        if (TopMenuFlag.isEnabled()) {
            val icon = menuIcon
            if (icon != null) {
                val spec = TuxIconSpec()
                spec.iconRes = R.raw.icon_3_lines_horizontal_2
                spec.width = PixelMath.roundPx(DensityUnits.dpToPx(24))
                spec.height = PixelMath.roundPx(DensityUnits.dpToPx(24))
                spec.tintAttr = R.attr.a2a
                val context = getContext_2()
                spec.tintColor = if (context != null) AttrColors.resolve(R.attr.a2a, context) else null
                icon.setTuxIcon(spec)
            }
            menuEntry?.let { ViewCalls.bindClick(AbS70S0100000_33_I1(this, 9), it) }
            ViewVisibility.show(menuEntry)
            val sessionId = contextAbility()?.panelState()?.current()?.sessionId ?: ""
            val info = contextAbility()?.loadFlow()?.current()
            if (info != null) {
                TakoEventReporter.reportMenuEntryShow(
                    TakoEventReporter.INSTANCE,
                    info.enterFrom ?: "",
                    info.enterMethod ?: "",
                    info.processId ?: "",
                    sessionId,
                    info.chatId
                )
            }
            val guideIcon = menuIcon
            if (!isPreviewMode() && !OnboardingFlag.isActive() && TopMenuFlag.isEnabled()) {
                if (!SquareEntryConfig.isMenuGuideDone() && SquareEntryConfig.isSquareEnabled() &&
                    (!TabletCheck.isTablet() || SquareEntryConfig.isTabletAllowed())
                ) {
                    if (!SquareGuide.shouldShow(getContext_2())) {
                        MenuGuide.showGuide(guideIcon, AFwS158S0000000_33_I1.`get$arr$`(369))
                    }
                }
            }
            val redDotIcon = menuIcon
            if (!isPreviewMode()) {
                MenuGuide.attachRedDot(redDotIcon, AwS536S0100000_33_I1(this, 1121))
            }
        } else if (LegacyMenuFlag.isEnabled()) {
            val params = hashMapOf(
                "enter_from" to (contextAbility()?.loadFlow()?.current()?.enterFrom ?: ""),
                "enter_method" to (contextAbility()?.loadFlow()?.current()?.enterMethod ?: ""),
                "process_id" to (contextAbility()?.loadFlow()?.current()?.processId ?: ""),
                "tako_session_id" to (contextAbility()?.loadFlow()?.current()?.takoSessionId ?: ""),
                "tako_chat_id" to (contextAbility()?.loadFlow()?.current()?.chatId ?: ""),
                "search_id" to (contextAbility()?.loadFlow()?.current()?.searchId ?: ""),
                "bot_id" to contextAbility()?.loadFlow()?.current()?.botId.toString()
            )
            menuEntry?.let { ViewCalls.bindClick(ACListenerS78S0300000_33_I1(this, params, view, 10), it) }
            ViewVisibility.show(menuEntry)
        }
        if (TopMenuFlag.isEnabled()) {
            val listener = AwS567S0100000_33_I1(this, 258)
            menuListener = listener
            MenuListeners.listeners.add(listener)
            val model = messageViewModel
            val handler = AwS567S0100000_33_I1(listener, 257)
            model.selectSubscribe(SubConversationProp.INSTANCE, subscriber = AwS547S0100000_13_I1(handler, 151))
        }
        getContentView()
        DebugServiceLocator.service()?.onTitleCreated()
        if (isImageEntryEnabled()) {
            entranceView()?.let { ViewCalls.setAnimationVisibility(0, it) }
            val navBarList = SquareEntryConfig.INSTANCE.config().navBarList
            val item = navBarList?.firstOrNull { it.type == 4 && TextChecks.hasText(it.name) }
            if (item != null) {
                val context = entranceView()?.context
                val iconUrl = if (context != null && DarkModeChecker.isDarkMode(context)) {
                    item.darkIcon.toString()
                } else {
                    item.lightIcon.toString()
                }
                ImageLoader.loadModel(ImageUrlList(listOf(iconUrl))).fetchBitmap(EntranceIconCallback(this))
            } else {
                val context = entranceView()?.context
                val iconRes = if (context != null && DarkModeChecker.isDarkMode(context)) {
                    R.drawable.djm
                } else {
                    R.drawable.djn
                }
                setEntranceImage(null, iconRes)
                playEntranceAnimation(null, iconRes)
            }
            entranceView()?.let { ViewCalls.setAnimationClick(it, ACListenerS114S0200000_33_I1(this, item, 28)) }
            val commonParams = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
                ?.commonParams ?: emptyMap()
            val logger = Analytics.reporter()
            logger.log(
                "tikbot_create_image_button_show",
                mapOf(
                    "enter_from" to commonParams["enter_from"],
                    "enter_method" to commonParams["enter_method"],
                    "process_id" to commonParams["process_id"],
                    "tako_session_id" to commonParams["tako_session_id"],
                    "tako_chat_id" to commonParams["tako_chat_id"],
                    "screen_type" to commonParams["screen_type"]
                )
            )
        }
    }

    fun aiBotUIAbility(): ITakoAIBotUIAbility? {
        if (abilityMode < 0) {
            return aiBotUIAbilityLazy!!.value as ITakoAIBotUIAbility?
        }
        var ability = aiBotUIAbilityCache
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoAIBotUIAbility::class.java, null)
            aiBotUIAbilityCache = ability
        }
        return ability
    }

    fun titleTextView(): TuxTextView? {
        var view: View? = titleText
        if (view == null) {
            val root = getContainerView()
            view = root?.findViewById<View>(R.id.diq)
            titleText = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    override fun getLayoutId(): Int {
        return R.layout.fsz
    }

    fun entranceView(): AnimationImageView? {
        var view: View? = entranceAnimationView
        if (view == null) {
            val root = getContainerView()
            view = root?.findViewById<View>(R.id.kmi)
            entranceAnimationView = view as AnimationImageView?
        }
        return view as AnimationImageView?
    }

    fun isPreviewMode(): Boolean {
        val info = contextAbility()?.loadFlow()?.current()
        return info != null && info.previewMode
    }
}
