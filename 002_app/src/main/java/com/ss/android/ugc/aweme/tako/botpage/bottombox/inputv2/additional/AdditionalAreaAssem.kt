package com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.additional

import adapters.LayoutClickListener
import adapters.ViewModelLambda
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityLoadConfig
import app.ui.AbilityLocator
import app.ui.AdditionalAreaState
import app.ui.AdditionalAreaStateProvider
import app.ui.AnalyticsProvider2
import app.ui.ArgsProviders
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.AutoScrollBinder
import app.ui.BoolUtils2
import app.ui.BottomInputState
import app.ui.BottomInputStateProvider
import app.ui.ClearEvent
import app.ui.ContextChecks
import app.ui.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.EventReporter39
import app.ui.FragmentStateProvider
import app.ui.InitialLoadCoroutine
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoadingState5
import app.ui.MapUtils2
import app.ui.MessageEvent
import app.ui.ModeEvent
import app.ui.NoopComponentMarker
import app.ui.PaddingHelper
import app.ui.PopupBuilder3
import app.ui.PopupDialog
import app.ui.PopupPosition
import app.ui.SendEvent
import app.ui.ServiceLocator3
import app.ui.SheetStateProvider
import app.ui.StringBuilderUtils
import app.ui.StringResolver13
import app.ui.SubscribeHelper
import app.ui.TakoTipStore
import app.ui.TaskModeFlags
import app.ui.TaskModeTipConfig
import app.ui.ThemeUtils
import app.ui.TooltipShower
import app.ui.UserService2
import app.ui.ViewUtils
import app.ui.ViewVisibility4
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.voice.IVoiceInputAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.BottomInputViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.otherpage.sheet.TakoSheetVM
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1
import online.lihon.tiktok.R

class AdditionalAreaAssem : UISlotAssem() {

    var cachedContextAbility: ITakoContextAbility? = null
    var cachedScreenTypeAbility: ITakoScreenTypeAbility? = null
    var cachedMessageAbility: IMessageAbility? = null
    var cachedVoiceInputAbility: IVoiceInputAbility? = null
    var rootLayout: FrameLayout? = null
    var containerLayout: FrameLayout? = null
    var leftIcon: TuxIconView? = null
    var rightIcon: TuxIconView? = null
    var background: Drawable? = null
    var cachedFlag1: Boolean? = null
    var cachedFlag2: Boolean? = null
    var suppressed: Boolean = false
    var additionalAreaTooltip: PopupDialog? = null
    var taskModeTooltip: PopupDialog? = null

    // A negative mode resolves abilities through the lazies below, otherwise through the locator
    val abilityLoadMode: Int = AbilityLoadConfig.MODE

    val additionalAreaVM: AssemVMLazy = AdditionalAreaViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, viewModelClass),
            NoopComponentMarker.INSTANCE,
            ArgsProviders.of(AFwS207S0000000_33_I1.`get$arr$`(207)),
            ViewModelLambda(viewModelClass, 118),
            AdditionalAreaStateProvider.INSTANCE,
            null,
            true
        )
    }

    val bottomInputVM: AssemVMLazy = BottomInputViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, viewModelClass),
            NoopComponentMarker.INSTANCE,
            ArgsProviders.of(AFwS207S0000000_33_I1.`get$arr$`(206)),
            ViewModelLambda(viewModelClass, 119),
            BottomInputStateProvider.INSTANCE,
            null,
            true
        )
    }

    val fragmentVM: AssemVMLazy = TakoFragmentViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, viewModelClass),
            NoopComponentMarker.INSTANCE,
            ArgsProviders.of(AFwS207S0000000_33_I1.`get$arr$`(208)),
            ViewModelLambda(viewModelClass, 120),
            FragmentStateProvider.INSTANCE,
            null,
            true
        )
    }

    val sheetVM: AssemVMLazy = TakoSheetVM::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, viewModelClass),
            NoopComponentMarker.INSTANCE,
            ArgsProviders.NONE,
            ViewModelLambda(viewModelClass, 121),
            SheetStateProvider.INSTANCE,
            null,
            true
        )
    }

    val voiceInputAbilityLazy: LazyValue? =
        if (abilityLoadMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 396)) else null

    val messageAbilityLazy: LazyValue? =
        if (abilityLoadMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 397)) else null

    val screenTypeAbilityLazy: LazyValue? =
        if (abilityLoadMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 399)) else null

    val contextAbilityLazy: LazyValue? =
        if (abilityLoadMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 395)) else null

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    fun updateIconVisibility(inputEnabled: Boolean, loading: Boolean) {
        if (loading) {
            LJJIZ()?.let { ViewVisibility4.hide(it) }
            return
        }
        if (!TaskModeFlags.isEnabled()) {
            if (inputEnabled) {
                LJJIZ()?.let { ViewUtils.setVisibility(4, it) }
            } else {
                LJJIZ()?.let { ViewVisibility4.show(it) }
            }
        } else {
            LJJIZ()?.let { ViewVisibility4.hide(it) }
        }
    }

    fun getBottomInputViewModel(): BottomInputViewModel {
        return bottomInputVM.value as BottomInputViewModel
    }

    fun getContextAbility(): ITakoContextAbility? {
        if (abilityLoadMode < 0) {
            return contextAbilityLazy!!.value as ITakoContextAbility?
        }
        var ability = cachedContextAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
            cachedContextAbility = ability
        }
        return ability
    }

    fun getMessageAbility(): IMessageAbility? {
        if (abilityLoadMode < 0) {
            return messageAbilityLazy!!.value as IMessageAbility?
        }
        var ability = cachedMessageAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
            cachedMessageAbility = ability
        }
        return ability
    }

    override fun onPause() {
        super.onPause()
        additionalAreaTooltip?.dismiss()
        taskModeTooltip?.dismiss()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        rootLayout = LJJIZ() as? FrameLayout
        containerLayout = view.findViewById(R.id.ahv)
        leftIcon = view.findViewById(R.id.ahw)
        rightIcon = view.findViewById(R.id.ahy)
        val iconView = leftIcon
        if (iconView != null) {
            val layoutParams = iconView.layoutParams
            layoutParams.width = DimenUtils.px(DpConverter.dp(24))
            layoutParams.height = DimenUtils.px(DpConverter.dp(24))
            ViewUtils.updateLayoutParams(iconView, layoutParams)
        }
        val iconView2 = rightIcon
        if (iconView2 != null) {
            val layoutParams = iconView2.layoutParams
            layoutParams.width = DimenUtils.px(DpConverter.dp(18))
            layoutParams.height = DimenUtils.px(DpConverter.dp(18))
            ViewUtils.updateLayoutParams(iconView2, layoutParams)
        }
        val layoutView = rootLayout
        if (layoutView != null) {
            PaddingHelper.setPadding(
                layoutView,
                DimenUtils.px(DpConverter.dp(6)),
                DimenUtils.px(DpConverter.dp(6)),
                DimenUtils.px(DpConverter.dp(12)),
                DimenUtils.px(DpConverter.dp(8))
            )
            ViewUtils.setOnClickListener(layoutView, LayoutClickListener(this, layoutView, 16))
        }
        updateIconVisibility((getBottomInputViewModel().getState_2() as BottomInputState).inputEnabled, false)
        leftIcon?.let { ViewVisibility4.hide(it) }
        rightIcon?.let { ViewVisibility4.show(it) }
        val commonParams = getContextAbility()?.getCommonParams() ?: MapUtils2.emptyMap()
        AnalyticsProvider2.provide().track(
            "tikbot_plus_button_show",
            MapUtils2.mapOf(
                Pair("enter_from", commonParams["enter_from"]),
                Pair("enter_method", commonParams["enter_method"]),
                Pair("process_id", commonParams["process_id"]),
                Pair("tako_session_id", commonParams["tako_session_id"]),
                Pair("tako_chat_id", commonParams["tako_chat_id"]),
                Pair("screen_type", commonParams["screen_type"])
            )
        )
        SubscribeHelper.subscribe(
            this,
            getBottomInputViewModel(),
            SendEvent.INSTANCE,
            DispatcherProvider.main(),
            AwS598S0100000_33_I1(this, 53),
            4
        )
        if (!TaskModeFlags.isEnabled()) {
            SubscribeHelper.subscribe(
                this,
                getBottomInputViewModel(),
                ClearEvent.INSTANCE,
                null,
                AwS598S0100000_33_I1(this, 54),
                6
            )
        }
        (sheetVM.value as TakoSheetVM).observeState(AwS536S0100000_33_I1(this, 398))
        CoroutineLauncher.launch(lifecycleScope, null, null, InitialLoadCoroutine(this, null), 3)

        val ability = getMessageAbility()
        ability?.listenForAck(AwS567S0100000_33_I1(this, 164))
        SubscribeHelper.subscribe(
            this,
            fragmentVM.value,
            MessageEvent.INSTANCE,
            null,
            AwS580S0100000_15_I1(this, 136),
            6
        )
        (fragmentVM.value as TakoFragmentViewModel).observeChecked(AwS549S0100000_15_I1(this, 471))

        val ability2 = getMessageAbility()
        ability2?.observeVisibility(AwS567S0100000_33_I1(this, 165))
        SubscribeHelper.subscribe(
            this,
            getBottomInputViewModel(),
            ModeEvent.INSTANCE,
            DispatcherProvider.main(),
            AwS598S0100000_33_I1(this, 52),
            4
        )
    }

    fun getScreenTypeAbility(): ITakoScreenTypeAbility? {
        if (abilityLoadMode < 0) {
            return screenTypeAbilityLazy!!.value as ITakoScreenTypeAbility?
        }
        var ability = cachedScreenTypeAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoScreenTypeAbility::class.java, null)
            cachedScreenTypeAbility = ability
        }
        return ability
    }

    fun getAdditionalAreaViewModel(): AdditionalAreaViewModel {
        return additionalAreaVM.value as AdditionalAreaViewModel
    }

    override fun ur(): Int {
        return R.layout.fww
    }

    fun getVoiceInputAbility(): IVoiceInputAbility? {
        if (abilityLoadMode < 0) {
            return voiceInputAbilityLazy!!.value as IVoiceInputAbility?
        }
        var ability = cachedVoiceInputAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), IVoiceInputAbility::class.java, null)
            cachedVoiceInputAbility = ability
        }
        return ability
    }

    fun canShowTooltip(): Boolean {
        val contextState = getContextAbility()?.getLoadFlow()?.current()
        if (contextState != null && contextState.blocked) {
            return false
        }
        if (cachedFlag2 == false && cachedFlag1 == false && !suppressed) {
            val ability = getMessageAbility()
            if (ability != null && ability.isLoading() && !(LoadingState5.enabled.value as Boolean)) {
                val screenAbility = getScreenTypeAbility()
                if (!BoolUtils2.isTrue(screenAbility?.isTaskMode())) {
                    val screenAbility2 = getScreenTypeAbility()
                    if (!BoolUtils2.isTrue(screenAbility2?.isOtherPage()) && AutoScrollBinder.isEligible(this)) {
                        if (!ContextChecks.isBlocked(getContext_2())) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    fun showTooltips() {
        val additionalTipShown = (getAdditionalAreaViewModel().getState_2() as AdditionalAreaState).additionalTipShown
        if (!additionalTipShown) {
            val iconView = leftIcon
            if (iconView != null && iconView.visibility == View.VISIBLE && canShowTooltip()) {
                val layout = rootLayout
                if (layout != null) {
                    val context = getContext_2()
                    if (context != null) {
                        val themedContext = ThemeUtils.themed(context, false)
                        val popup = PopupBuilder3(themedContext).apply {
                            setMessageRes(2131822679)
                            params.anchor = layout
                            params.marginPx = DimenUtils.px(DpConverter.dp(8))
                            setTint(AttrResolver.resolveInt(R.attr.a11, themedContext) ?: 0)
                            params.position = PopupPosition.TOP
                            params.durationMs = 5000L
                        }
                        additionalAreaTooltip = TooltipShower.show(popup, "input_additional_area_tooltip", 200, null, 4)
                        val model = getAdditionalAreaViewModel()
                        if (!TakoTipStore.isAdditionalTipShown()) {
                            TakoTipStore.markAdditionalTipShown()
                        }
                        model.setState(AFwS207S0000000_33_I1.`get$arr$`(723))
                        TakoTipStore.markAdditionalTipShown()
                        val commonParams = getContextAbility()?.getCommonParams() ?: MapUtils2.emptyMap()
                        val enterFrom = commonParams["enter_from"]
                        val enterMethod = commonParams["enter_method"]
                        val processId = commonParams["process_id"]
                        val takoSessionId = commonParams["tako_session_id"] ?: ""
                        EventReporter39.reportPopupShow(
                            EventReporter39.INSTANCE,
                            enterFrom,
                            enterMethod,
                            processId,
                            "popup",
                            null,
                            StringResolver13.getString(2131822679),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            takoSessionId,
                            commonParams["tako_chat_id"],
                            40912
                        )
                    }
                }
            }
        }
        val state = getAdditionalAreaViewModel().getState_2() as AdditionalAreaState
        // The task mode tip follows only once the additional area tip has been shown
        if (!state.taskModeTipShown && state.additionalTipShown && TaskModeTipConfig.isEnabled()) {
            val iconView = leftIcon
            if (iconView != null && iconView.visibility == View.VISIBLE && canShowTooltip()) {
                val layout = rootLayout
                if (layout != null) {
                    val context = getContext_2()
                    if (context != null) {
                        val themedContext = ThemeUtils.themed(context, false)
                        val popup = PopupBuilder3(themedContext).apply {
                            setMessageRes(2131822607)
                            params.anchor = layout
                            params.marginPx = DimenUtils.px(DpConverter.dp(8))
                            setTint(AttrResolver.resolveInt(R.attr.a11, themedContext) ?: 0)
                            params.position = PopupPosition.TOP
                            params.durationMs = 5000L
                        }
                        taskModeTooltip = TooltipShower.show(popup, "input_task_mode_tooltip", 200, null, 4)
                        val model = getAdditionalAreaViewModel()
                        if (!TakoTipStore.isTaskModeTipShown()) {
                            TakoTipStore.getPrefs().storeBoolean(
                                StringBuilderUtils.release(
                                    StringBuilderUtils.obtain()
                                        .append("tako_key_task_mode_tip_shown")
                                        .append((ServiceLocator3.getService() as UserService2).curUserId)
                                ),
                                true
                            )
                        }
                        model.setState(AFwS207S0000000_33_I1.`get$arr$`(722))
                    }
                }
            }
        }
    }
}
