package com.ss.android.ugc.aweme.tako.otherpage.sheet

import shared.AbilityConfig
import shared.AbilityManager
import shared.ActionBarItemChecker
import shared.AssemViewModelDelegates
import shared.BubblePopup
import shared.DefaultVMArguments
import shared.DefaultVMScope
import app.ui.DimenUtils
import shared.Dimens
import shared.EntranceAnimPlayer
import shared.EntranceAnimationView
import shared.FragmentVMStateInit
import shared.GuideExperiment
import shared.ImageLoader
import shared.ImageRequestModel
import shared.Lazies
import shared.LazyValue
import shared.MultipleSelectVMStateInit
import shared.NavBarEntranceSettings
import shared.OnboardingVMStateInit
import shared.ScreenUtils
import shared.SevenSheetSettings
import shared.SheetStateListeners
import shared.SheetStateUpdate
import shared.SheetVMStateInit
import shared.SplitScreenReporter
import shared.TakoBotConfig
import shared.TakoMobLogger
import shared.TakoPageWarmup
import shared.TakoSquareConfig
import shared.TextViewHelper
import shared.ThemeUtils
import shared.TipsBadgeView
import shared.TopIconLoadListener
import shared.TopTitleObserver
import shared.ViewExt
import shared.ViewHelpers
import shared.ViewModelOwners
import shared.ViewVisibility
import Y.ACListenerS114S0200000_33_I1
import Y.ACListenerS160S0100000_33_I1
import Y.ALAdapterS8S0300000_33_I1
import Y.AObjectS98S0100000_33_I1
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.components.feedback.ability.TakoFeedbackAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.NewActionBarItem
import com.ss.android.ugc.aweme.tako.otherpage.botcenter.TakoBotCenterViewModel
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.startup.onboarding.vm.TakoOnboardingViewModel
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import app.ui.click.AbS70S0100000_33_I1
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS429S0200000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1

class SevenSheetTopTitleAssem : UISlotAssem() {

    // Negative mode resolves abilities through lazies, otherwise through a cached lookup.
    val abilityMode: Int = AbilityConfig.mode

    var messageAbilityCache: IMessageAbility? = null
    var chatUIAbilityCache: TakoChatUIAbility? = null
    var contextAbilityCache: ITakoContextAbility? = null
    var feedbackAbility: TakoFeedbackAbility? = null

    var titleTextView: TuxTextView? = null
    var subtitleTextView: TuxTextView? = null
    var primaryIconView: TuxIconView? = null
    var secondaryIconView: TuxIconView? = null
    var sheetListener: AwS567S0100000_33_I1? = null
    var botNameTextView: TuxTextView? = null
    var botImageView: SmartImageView? = null
    var leftTabView: View? = null
    var leftTabTarget: View? = null
    var rightTabTarget: View? = null
    var leftTabClickView: View? = null
    var tabTargetClickView: View? = null
    var rightTabClickView: View? = null
    var hasShownGuide = false
    var localTopTipsBadgeView: TipsBadgeView? = null
    var isSheetExpanded = false
    var topIconView: EntranceAnimationView? = null
    var sevenSheetActive = false
    var isAnimating = false
    var guideAnchorView: View? = null
    var showGuide = false
    var splitEntranceView: View? = null
    var subscribeVideoView: View? = null
    var networkView: View? = null
    var isMultiSelecting = false
    var popupState: BubblePopup? = null

    val multipleSelectVM: TakoMultipleSelectVM by AssemViewModelDelegates.create(
        this,
        AssemViewModelDelegates.storeOwnerOf(this, TakoMultipleSelectVM::class),
        DefaultVMArguments,
        DefaultVMScope,
        AObjectS98S0100000_33_I1(TakoMultipleSelectVM::class, 348),
        MultipleSelectVMStateInit,
        null,
        true
    )

    val sheetVM: TakoSheetVM by AssemViewModelDelegates.create(
        this,
        AssemViewModelDelegates.storeOwnerOf(this, TakoSheetVM::class),
        DefaultVMArguments,
        DefaultVMScope,
        AObjectS98S0100000_33_I1(TakoSheetVM::class, 349),
        SheetVMStateInit,
        null,
        true
    )

    val contextAbilityLazy: LazyValue<*>? =
        if (abilityMode < 0) Lazies.create(AwS536S0100000_33_I1(this, 1000)) else null
    val feedbackAbilityLazy: LazyValue<*>? =
        if (abilityMode < 0) Lazies.create(AwS536S0100000_33_I1(this, 1001)) else null
    val screenTypeAbilityLazy: LazyValue<*>? =
        if (abilityMode < 0) Lazies.create(AwS536S0100000_33_I1(this, 995)) else null
    val chatUIAbilityLazy: LazyValue<*>? =
        if (abilityMode < 0) Lazies.create(AwS536S0100000_33_I1(this, 999)) else null
    val messageAbilityLazy: LazyValue<*>? =
        if (abilityMode < 0) Lazies.create(AwS536S0100000_33_I1(this, 996)) else null

    init {
        TakoBotCenterViewModel::class
        AFwS207S0000000_33_I1.`get$arr$`(352)
        AwS536S0100000_33_I1(this, 998)
        AssemViewModelDelegates.hostOf(this)
        ViewModelOwners.of(this)
        AssemViewModelDelegates.create(
            this,
            AssemViewModelDelegates.storeOwnerOf(this, TakoFragmentViewModel::class),
            DefaultVMArguments,
            DefaultVMScope,
            AObjectS98S0100000_33_I1(TakoFragmentViewModel::class, 350),
            FragmentVMStateInit,
            null,
            true
        )
        DimenUtils.toPx(Dimens.dp(24))
    }

    val onboardingVM: TakoOnboardingViewModel by AssemViewModelDelegates.create(
        this,
        AssemViewModelDelegates.storeOwnerOf(this, TakoOnboardingViewModel::class),
        DefaultVMArguments,
        DefaultVMScope,
        AObjectS98S0100000_33_I1(TakoOnboardingViewModel::class, 351),
        OnboardingVMStateInit,
        null,
        true
    )

    val titleObserver = TopTitleObserver(this)

    fun showEntranceAnim(bitmap: Bitmap?, drawable: Int?) {
        if (!isEntranceHidden()) {
            if (TakoSquareConfig.preferences().getInt(SP_ENTRANCE_ANIM_SHOW_TIMES, 0) < 3 &&
                TakoSquareConfig.isSquareEnabled()
            ) {
                iconView?.addAnimatorListener(ALAdapterS8S0300000_33_I1(bitmap, this, drawable, 1))

                val context = iconView?.context
                if (context != null && ThemeUtils.isDarkMode(context)) {
                    iconView?.let {
                        EntranceAnimPlayer.play(AwS598S0100000_33_I1(it, 107), true)
                    }
                    return
                }
                iconView?.let { EntranceAnimPlayer.play(AwS598S0100000_33_I1(it, 108), false) }
            }
        }
    }

    fun setIconImage(bitmap: Bitmap?, drawable: Int?) {
        if (bitmap != null) {
            iconView?.setImageBitmap(bitmap)
        }
        if (drawable != null) {
            iconView?.setImageResource(drawable)
        }
    }

    fun isSevenSheetEnabled(): Boolean {
        return SevenSheetSettings.isEnabled() && ScreenUtils.isWideScreen(getContext_2())
    }

    fun reportTabShow() {
        val logParamsGetter = takoContextAbility?.botInfoSignal()?.current() ?: return
        TakoMobLogger.logEvent(
            TakoMobLogger,
            logParamsGetter.botId ?: "",
            logParamsGetter.botSource ?: "", "tab_show"
        )
    }

    fun reportClickEvent(action: String) {
        val chatUI = chatUIAbility
        if (chatUI == null || !chatUI.isChatVisible()) return
        val conversationId = takoContextAbility?.conversationSignal()
            ?.current()?.conversationId ?: ""
        val conversationType =
            takoContextAbility?.conversationSignal()
                ?.current()?.conversationType

        val logParamsGetter = takoContextAbility?.botInfoSignal()?.current()

        if (logParamsGetter == null) return

        TakoMobLogger.logEntranceClick(
            512,
            TakoMobLogger,
            logParamsGetter.botId ?: "",
            logParamsGetter.botSource ?: "",
            logParamsGetter.enterFrom ?: "",
            conversationId,
            logParamsGetter.previousPage,
            chatUIAbility?.getChatEnterMethod(),
            logParamsGetter.requestId ?: "",
            conversationType ?: "",
            action,
            chatUIAbility?.getOnboardingConfig()?.getMobOnboardingStyle()
        )
    }

    fun reportPopupEvent(type: String) {
        val logParamsGetter = takoContextAbility?.botInfoSignal()?.current() ?: return
        TakoMobLogger.logPopup(
            TakoMobLogger,
            logParamsGetter.enterFrom,
            logParamsGetter.botId,
            logParamsGetter.botSource,
            logParamsGetter.enterMethod ?: "",
            logParamsGetter.previousPage,
            "popup",
            type
        )
    }

    fun reportStatusChange(oldStatus: String, newStatus: String) {
        val logParamsGetter = takoContextAbility?.botInfoSignal()?.current() ?: return
        TakoMobLogger.logModeSwitch(
            TakoMobLogger,
            logParamsGetter.botId ?: "",
            logParamsGetter.botSource ?: "",
            logParamsGetter.enterFrom ?: "",
            getTitleText(),
            AbilityManager.find(
                AbilityManager.contextOf(this),
                ITakoScreenTypeAbility::class.java,
                null
            )?.getScreenType(),
            oldStatus, newStatus
        )
    }

    fun updateTextVisibility(visible: Boolean) {
        if (sevenSheetActive) {
            subtitleTextView?.let { ViewExt.updateVisibility(if (!visible) 8 else 0, it) }
        } else {
            titleTextView?.let { ViewExt.updateVisibility(if (!visible) 8 else 0, it) }
        }
    }

    fun updateBottomViews() {
        if (!sevenSheetActive) {
            splitEntranceView?.let { ViewVisibility.hide(it) }
            return
        }

        if (isSevenSheetEnabled()) {
            botImageView?.let { ViewVisibility.hide(it) }
            botNameTextView?.let { ViewVisibility.hide(it) }
            splitEntranceView?.let { ViewVisibility.show(it) }
        } else {
            botImageView?.let { ViewVisibility.show(it) }
            botNameTextView?.let { ViewVisibility.show(it) }
            splitEntranceView?.let { ViewVisibility.hide(it) }
        }
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    fun setupTopIcon() {
        if (!NavBarEntranceSettings.isEnabled()) return
        iconView?.let { ViewExt.setVisibility(0, it) }
        val assetInfo: NewActionBarItem? = TakoSquareConfig.actionBarConfig()
            .navBarList?.firstOrNull { it.type == 4 && ActionBarItemChecker.isSupported(it.name) }

        if (assetInfo != null) {
            val context = iconView?.context
            val url = if (context != null && ThemeUtils.isDarkMode(context)) {
                assetInfo.darkIcon.toString()
            } else {
                assetInfo.lightIcon.toString()
            }
            ImageLoader.load(ImageRequestModel(listOf(url))).submit(TopIconLoadListener(this))
        } else {
            val context = iconView?.context
            val defaultDrawable = if (context != null && ThemeUtils.isDarkMode(context)) {
                online.lihon.tiktok.R.drawable.djm
            } else {
                online.lihon.tiktok.R.drawable.djn
            }
            setIconImage(null, defaultDrawable)
            showEntranceAnim(null, defaultDrawable)
        }

        iconView?.let { ViewExt.setOnClickListener(it, ACListenerS114S0200000_33_I1(this, assetInfo, 25)) }
    }

    fun isTako(): Boolean {
        val botInfo = takoContextAbility?.botInfoSignal()?.current()
        if (botInfo != null && botInfo.ownerType == 1L) {
            val currentBotInfo = takoContextAbility?.botInfoSignal()?.current()
            if (currentBotInfo != null && currentBotInfo.botKind == 1) {
                return true
            }
        }
        return false
    }

    fun getTitleText(): String {
        val str = takoContextAbility?.conversationSignal()?.current()?.conversationId

        return str ?: ""
    }

    val iconView: EntranceAnimationView?
        get() {
            var view = topIconView
            if (view == null) {
                view = getContainerView()?.findViewById(online.lihon.tiktok.R.id.kmi)
                topIconView = view
            }
            return view
        }

    val messageAbility: IMessageAbility?
        get() {
            if (abilityMode < 0) {
                return messageAbilityLazy!!.value as IMessageAbility?
            }
            var ability = messageAbilityCache
            if (ability == null) {
                ability = AbilityManager.find(AbilityManager.contextOf(this), IMessageAbility::class.java, null)
                messageAbilityCache = ability
            }
            return ability
        }

    override fun onDestroy() {
        super.onDestroy()
        val listener = sheetListener
        if (listener != null) {
            SheetStateListeners.listeners.remove(listener)
        }
        sheetListener = null
    }

    override fun onResume() {
        super.onResume()
        if (sevenSheetActive && isSevenSheetEnabled()) {
            if (subscribeVideoView != null || networkView != null) {
                reportStatusChange("chat", "on")
                reportStatusChange("video", "off")
            }
            SplitScreenReporter.reportEnter(SplitScreenReporter, getContext_2(), null, null, null, null, 62)
        } else if (sevenSheetActive && SevenSheetSettings.isEnabled()) {
            reportTabShow()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        TakoPageWarmup.warmUp()

        titleTextView = view.findViewById(online.lihon.tiktok.R.id.yj1)
        subtitleTextView = view.findViewById(online.lihon.tiktok.R.id.yj0)
        primaryIconView = view.findViewById(online.lihon.tiktok.R.id.yju)
        secondaryIconView = view.findViewById(online.lihon.tiktok.R.id.yjw)
        val nameView = view.findViewById<TuxTextView>(online.lihon.tiktok.R.id.yjs)
        botNameTextView = nameView
        if (nameView != null) {
            TextViewHelper.applyPadding(nameView, DimenUtils.toPx(Dimens.dp(8)), null, null, null, false, 30)
        }
        botImageView = view.findViewById(online.lihon.tiktok.R.id.yjt)
        view.findViewById<View>(online.lihon.tiktok.R.id.diq)
        guideAnchorView = view.findViewById(online.lihon.tiktok.R.id.yjv)
        localTopTipsBadgeView = view.findViewById(online.lihon.tiktok.R.id.yjz)
        splitEntranceView = view.findViewById(online.lihon.tiktok.R.id.y_2)
        subscribeVideoView = view.findViewById(online.lihon.tiktok.R.id.y9p)
        networkView = view.findViewById(online.lihon.tiktok.R.id.y9q)

        if (takoContextAbility?.botInfoSignal()
                ?.current()?.disableTransition == true
        ) {
            view.findViewById<ViewGroup>(online.lihon.tiktok.R.id.ya5)?.layoutTransition = null
        }

        if (isSevenSheetEnabled()) {
            splitEntranceView?.let { ViewHelpers.updateLayout(it, Dimens.dp(200), null, null, null, null) }
            subscribeVideoView?.let { ViewHelpers.updateLayout(it, Dimens.dp(200), null, null, null, null) }
            networkView?.let { ViewExt.setClickListener(AbS70S0100000_33_I1(this, 13), it) }
        }

        showGuide = GuideExperiment.isEnabled() &&
            !TakoSquareConfig.hasShownSquareGuide() && TakoSquareConfig.isSquareEnabled()
        leftTabTarget = view.findViewById(online.lihon.tiktok.R.id.yjy)
        leftTabView = view.findViewById(online.lihon.tiktok.R.id.e7o)
        val rightTab = view.findViewById<View>(online.lihon.tiktok.R.id.e7n)
        rightTabTarget = rightTab
        leftTabClickView = leftTabView
        tabTargetClickView = leftTabTarget
        rightTabClickView = rightTab

        botNameTextView?.apply {
            text = if (isTako()) {
                TakoBotConfig.current.botName
            } else {
                takoContextAbility?.botInfoSignal()?.current()?.displayName
            }

            setTuxFont(103)
        }

        leftTabClickView?.let { ViewExt.setClickListener(ACListenerS160S0100000_33_I1(this, 95), it) }
        tabTargetClickView?.let { ViewExt.setClickListener(ACListenerS160S0100000_33_I1(this, 96), it) }
        leftTabClickView?.let { ViewVisibility.show(it) }
        tabTargetClickView?.let { ViewVisibility.show(it) }

        sheetVM.observeSheetVisible(AwS429S0200000_33_I1(this, view, 31))
        sheetVM.observeTitleState(AwS536S0100000_33_I1(this, 997))
        multipleSelectVM.observeSelectMode(AwS567S0100000_33_I1(this, 305))

        rightTabClickView?.let { ViewExt.setClickListener(ACListenerS160S0100000_33_I1(this, 97), it) }

        val icon = view.findViewById<SmartImageView>(online.lihon.tiktok.R.id.yjt)

        val size = DimenUtils.toPx(Dimens.dp(26))

        if (isTako()) {
            val layoutParams = icon.layoutParams
            layoutParams.width = size
            layoutParams.height = size
            ViewExt.setLayoutParams(icon, layoutParams)
            ViewHelpers.bindDefaultAvatar(icon, size, size, false)
            return
        }
        ViewHelpers.bindImage(
            icon, takoContextAbility?.botInfoSignal()?.current()
                ?.avatarUrl ?: "", size, size, true
        )
    }

    fun isEntranceHidden(): Boolean =
        takoContextAbility?.botInfoSignal()?.current()?.hideEntrance == true

    override fun getLayoutResId(): Int = online.lihon.tiktok.R.layout.ft0

    val chatUIAbility: TakoChatUIAbility?
        get() {
            if (abilityMode < 0) {
                return chatUIAbilityLazy!!.value as TakoChatUIAbility?
            }
            var ability = chatUIAbilityCache
            if (ability == null) {
                ability = AbilityManager.find(AbilityManager.contextOf(this), TakoChatUIAbility::class.java, null)
                chatUIAbilityCache = ability
            }
            return ability
        }

    val takoContextAbility: ITakoContextAbility?
        get() {
            if (abilityMode < 0) {
                return contextAbilityLazy!!.value as ITakoContextAbility?
            }
            var ability = contextAbilityCache
            if (ability == null) {
                ability = AbilityManager.find(AbilityManager.contextOf(this), ITakoContextAbility::class.java, null)
                contextAbilityCache = ability
            }
            return ability
        }

    fun reportSplitScreenShow() {
        sheetVM.setState(AwS567S0100000_33_I1(SheetStateUpdate(), 312))

        TakoMobLogger.logSplitScreen(
            TakoMobLogger,
            takoContextAbility?.botInfoSignal()
                ?.current()?.botId ?: "", takoContextAbility?.botInfoSignal()
                ?.current()?.botSource ?: "", takoContextAbility?.botInfoSignal()
                ?.current()?.enterFrom ?: "", takoContextAbility?.botInfoSignal()
                ?.current()?.groupId, "seven_split_screen", takoContextAbility?.botInfoSignal()
                ?.current()?.enterMethod ?: "", takoContextAbility?.botInfoSignal()
                ?.current()?.previousPage
        )
    }

    companion object {
        const val SP_ENTRANCE_ANIM_SHOW_TIMES = "tako_key_top_title_square_entrance_anim_show_times"
    }
}
