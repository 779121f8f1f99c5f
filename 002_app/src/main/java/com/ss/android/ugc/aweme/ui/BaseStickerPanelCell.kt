package com.ss.android.ugc.aweme.ui

import Y.AObjectS162S0200000_27_I1
import Y.AObjectS92S0100000_27_I1
import androidx.lifecycle.LifecycleOwner
import app.ui.AccountService2
import app.ui.ActualReceiver
import app.ui.AiPanelBridgeFactory
import app.ui.AsyncValue
import app.ui.ClassVMScope
import app.ui.DefaultArgumentsProvider
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EmojiPanelShowingState
import app.ui.Function3
import app.ui.Function4
import app.ui.Function5
import app.ui.GridSpec
import app.ui.GridSpecFactory
import app.ui.HostVMScope
import app.ui.IMStickerSettings
import app.ui.LifecycleOwnerHolder
import app.ui.ListItem
import app.ui.PanelConfig
import app.ui.ParentVMScope
import app.ui.PopupStyle
import app.ui.ReceiverHolder
import app.ui.ScreenUtils3
import app.ui.SixArgFunction
import app.ui.StateSelector
import app.ui.StickerPanelState
import app.ui.StickerScene
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.SubscriberConfigs
import app.ui.Subscription2
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple52
import app.ui.ViewBehaviorConfig
import app.ui.ViewListenerUtils
import app.ui.ViewModelHost
import app.ui.ViewModelHostProvider
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.emoji.common.emojipagev2.EmojiPanelShowingStateVM
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import com.ss.android.ugc.aweme.viewmodel.StickerPanelAssemViewModel
import kotlin.jvm.internal.AFwS150S0000000_27_I1
import kotlin.jvm.internal.AFwS198S0000000_27_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS530S0100000_27_I1

/**
 * 通用面板 cell
 */
abstract class BaseStickerPanelCell<T : ListItem> : PowerCell<T>(), ViewModelHost {

    // 按 VMScope 创建 VM 的 lazy
    val emojiPanelShowingStateVM: EmojiPanelShowingStateVM by run {
        val vmScope: Any = DefaultVMScope
        val vmClass = EmojiPanelShowingStateVM::class
        val keyProducer = AwS530S0100000_27_I1(vmClass, 585)
        val defaultState = AFwS198S0000000_27_I1.`get$arr$`(127)
        when {
            vmScope == ParentVMScope -> AssemVMLazy(
                AwS530S0100000_27_I1(vmClass, 578), keyProducer, AFwS150S0000000_27_I1.`get$arr$`(277),
                AwS530S0100000_27_I1(this, 572), AwS530S0100000_27_I1(this, 579),
                AObjectS92S0100000_27_I1(this, 240), defaultState, AwS524S0100000_21_I1(this, 828), null,
                AwS530S0100000_27_I1(this, 582)
            )

            vmScope is ClassVMScope -> {
                val ownerProducer = AwS530S0100000_27_I1(this, 569)
                val hostProducer = AObjectS92S0100000_27_I1(this, 235)
                val classProducer = AwS530S0100000_27_I1(vmClass, 573)
                val scopedOwner = lazy(AObjectS162S0200000_27_I1(vmScope, ownerProducer, 14))
                val first = AObjectS92S0100000_27_I1(scopedOwner, 237)
                val second = AObjectS92S0100000_27_I1(scopedOwner, 238)
                val third = AObjectS92S0100000_27_I1(scopedOwner, 239)
                val fourth = AObjectS92S0100000_27_I1(scopedOwner, 241)
                val fifth = AObjectS92S0100000_27_I1(scopedOwner, 242)
                AssemVMLazy(
                    classProducer, keyProducer, DefaultArgumentsProvider(), first, second, hostProducer,
                    defaultState, third, fourth, fifth
                )
            }

            vmScope == DefaultVMScope -> AssemVMLazy(
                AwS530S0100000_27_I1(vmClass, 583), keyProducer, AFwS150S0000000_27_I1.`get$arr$`(276),
                AwS530S0100000_27_I1(this, 586), AwS530S0100000_27_I1(this, 587),
                AObjectS92S0100000_27_I1(this, 247), defaultState, AwS524S0100000_21_I1(this, 829), null,
                AwS530S0100000_27_I1(this, 588)
            )

            vmScope == HostVMScope -> AssemVMLazy(
                AwS530S0100000_27_I1(vmClass, 589), keyProducer, AFwS150S0000000_27_I1.`get$arr$`(272),
                AwS530S0100000_27_I1(this, 558), AwS530S0100000_27_I1(this, 560),
                AwS530S0100000_27_I1(this, 563), defaultState, null, null,
                AwS530S0100000_27_I1(this, 564)
            )

            else -> throw IllegalArgumentException("Don't support this VMScope: $vmScope there")
        }
    }

    val stickerPanelAssemViewModel: StickerPanelAssemViewModel by run {
        val vmScope: Any = DefaultVMScope
        val vmClass = StickerPanelAssemViewModel::class
        val keyProducer = AwS530S0100000_27_I1(vmClass, 565)
        val defaultState = AFwS198S0000000_27_I1.`get$arr$`(128)
        when {
            vmScope == ParentVMScope -> AssemVMLazy(
                AwS530S0100000_27_I1(vmClass, 568), keyProducer, AFwS150S0000000_27_I1.`get$arr$`(275),
                AwS530S0100000_27_I1(this, 571), AwS530S0100000_27_I1(this, 574),
                AObjectS92S0100000_27_I1(this, 236), defaultState, AwS524S0100000_21_I1(this, 827), null,
                AwS530S0100000_27_I1(this, 580)
            )

            vmScope is ClassVMScope -> {
                val ownerProducer = AwS530S0100000_27_I1(this, 581)
                val hostProducer = AObjectS92S0100000_27_I1(this, 243)
                val classProducer = AwS530S0100000_27_I1(vmClass, 584)
                val scopedOwner = lazy(AObjectS162S0200000_27_I1(vmScope, ownerProducer, 15))
                val first = AObjectS92S0100000_27_I1(scopedOwner, 244)
                val second = AObjectS92S0100000_27_I1(scopedOwner, 245)
                val third = AObjectS92S0100000_27_I1(scopedOwner, 246)
                val fourth = AObjectS92S0100000_27_I1(scopedOwner, 248)
                val fifth = AObjectS92S0100000_27_I1(scopedOwner, 249)
                AssemVMLazy(
                    classProducer, keyProducer, DefaultArgumentsProvider(), first, second, hostProducer,
                    defaultState, third, fourth, fifth
                )
            }

            vmScope == DefaultVMScope -> AssemVMLazy(
                AwS530S0100000_27_I1(vmClass, 557), keyProducer, AFwS150S0000000_27_I1.`get$arr$`(273),
                AwS530S0100000_27_I1(this, 561), AwS530S0100000_27_I1(this, 562),
                AObjectS92S0100000_27_I1(this, 234), defaultState, AwS524S0100000_21_I1(this, 826), null,
                AwS530S0100000_27_I1(this, 566)
            )

            vmScope == HostVMScope -> AssemVMLazy(
                AwS530S0100000_27_I1(vmClass, 567), keyProducer, AFwS150S0000000_27_I1.`get$arr$`(274),
                AwS530S0100000_27_I1(this, 570), AwS530S0100000_27_I1(this, 575),
                AwS530S0100000_27_I1(this, 576), defaultState, null, null,
                AwS530S0100000_27_I1(this, 577)
            )

            else -> throw IllegalArgumentException("Don't support this VMScope: $vmScope there")
        }
    }

    /**
     * 默认的 VM
     */
    val imStickerEventVM: IMStickerPanelEventViewModel by ViewModelLazy2(
        IMStickerPanelEventViewModel::class,
        AwS530S0100000_27_I1(this, 559),
        DefaultViewModelFactory(),
        ViewModelOwnerProvider.from(this),
        ViewModelHostProvider.of(this),
        AFwS198S0000000_27_I1.`get$arr$`(129),
        null,
        null,
        null
    )

    var panelLayout: GridSpec

    init {
        val screenWidth = ScreenUtils3.screenWidth(itemView.context)
        val horizontalPadding = DimenUtils.roundToInt(DpConverter.dp2px(16f))
        AccountService2.getInstance().get()
        panelLayout = GridSpecFactory.create(screenWidth, horizontalPadding)
    }

    /**
     * 上报链路
     */
    open fun reportStickerSelected() {
        if (stickerPanelAssemViewModel.params.enabled) {
            val sticker = stickerPanelAssemViewModel.selectedItem
            val defaultIconKey = stickerPanelAssemViewModel.defaultIconKey
            val enterFrom: String? = stickerPanelAssemViewModel.enterFrom
            val panelType: String? = when (sticker?.typeId) {
                5 -> "emoji"
                14 -> "new_emoji"
                8 -> "giphy"
                7 -> "favourites"
                9 -> "set"
                10 -> "aimoji"
                13 -> "popular_sticker"
                else -> null
            }
            val stickerId = IMStickerApi.get().imStickerInputPanelService.getStickerId(sticker)
            IMStickerApi.get().imStickerAnalytics.trackStickerSelected(
                enterFrom,
                defaultIconKey,
                panelType,
                stickerId.toString(),
                AccountService2.getCurrentUserId()
            )
        }
    }

    /**
     * 具体 cell 的 type
     */
    abstract val stickerTypeId: Int

    abstract fun getPanelConfig(): PanelConfig

    final override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun onCreate() {
        super.onCreate()
        SubscribeHelper.selectSubscribe(
            this,
            emojiPanelShowingStateVM,
            EmojiPanelShowingState::isShowing,
            SubscriberConfigs.uniqueOnly()
        ) { _, _ ->
            reportPanelIfChanged()
            onPanelPaused()
        }
        SubscribeHelper.selectSubscribe(
            this,
            emojiPanelShowingStateVM,
            EmojiPanelShowingState::selection
        ) { _, _ ->
            reportStickerSelected()
        }
        SubscribeHelper.selectSubscribe(
            this,
            stickerPanelAssemViewModel,
            StickerPanelState::selectedTab,
            SubscriberConfigs.uniqueOnly()
        ) { _, _ ->
            reportPanelIfChanged()
        }
    }

    fun reportPanelIfChanged() {
        val panelType: StickerScene = toPanelType() ?: return
        val selectedTypeId = stickerPanelAssemViewModel.selectedItem?.typeId
        val typeId = stickerTypeId
        if (selectedTypeId != null && selectedTypeId == typeId) {
            val defaultIconKey = stickerPanelAssemViewModel.defaultIconKey
            if ((selectedTypeId != lastStickerTypeId || defaultIconKey != lastDefaultIconKey) &&
                stickerPanelAssemViewModel.params.enabled
            ) {
                reportPanelShown(panelType, defaultIconKey)
                // 避免重复
                lastStickerTypeId = selectedTypeId
                lastDefaultIconKey = defaultIconKey
            }
        }
    }

    open fun reportPanelShown(panelType: StickerScene, defaultIconKey: String?) {
        val imStickerAnalytics = IMStickerApi.get().imStickerAnalytics
        val enterFrom = stickerPanelAssemViewModel.enterFrom
        val sourceTag = sourceTag
        val officialSource: String? = when (stickerTypeId) {
            5 -> "system"
            14 -> "tt_official"
            else -> null
        }
        val stickerType = stickerPanelAssemViewModel.params.currentTag ?: stickerPanelAssemViewModel.subtitle
        val conversationId = stickerPanelAssemViewModel.conversationId
        var isSelf: Boolean? = null
        if (conversationId != null && panelType == StickerScene.AIMOJI) {
            isSelf = AiPanelBridgeFactory.get().checkSelfId(conversationId)
        }
        imStickerAnalytics.trackPanelShown(
            enterFrom,
            defaultIconKey,
            panelType,
            null,
            null,
            isSelf,
            sourceTag,
            stickerType,
            officialSource,
            AccountService2.getCurrentUserId()
        )
    }

    fun toPanelType(): StickerScene? {
        val panelType: StickerScene? = when (stickerTypeId) {
            5, 14 -> StickerScene.EMOJI
            7 -> StickerScene.FAVOURITES
            8 -> StickerScene.GIF
            9 -> StickerScene.STICKER_SET
            10 -> StickerScene.AIMOJI
            11 -> StickerScene.AISELF
            12 -> StickerScene.STREAK_STICKER
            13 -> StickerScene.POPULAR
            else -> null
        }
        return panelType
    }

    abstract fun onPanelPaused()

    /**
     * 来源标识，用于统计面板显示的来源扩展
     * 不重写的话不生效
     */
    open val sourceTag: String?
        get() = null

    final override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        if (IMStickerSettings.enableStickerPerformanceOptimization(true)) {
            ViewListenerUtils.listen(
                itemView,
                ViewBehaviorConfig(true, false, 0.5f, 500, PopupStyle.NORMAL, null, null, this)
            )
        }
    }

    override fun onResume(isVisible: Boolean) {
        super.onResume(isVisible)
        // 恢复时需要判断是否需要上报
        reportPanelIfChanged()
        if (!isVisible) {
            onPanelPaused()
        }
    }

    final override fun dispatchStart() {
        super.dispatchStart()
        DurationPerfMon.onPanelStart(getPanelConfig(), true)
    }

    final override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    final override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    final override fun getActualReceiver(): ActualReceiver {
        return this
    }

    final override fun getOwnLifecycleOwner(): LifecycleOwner? = this

    final override fun getHostLifecycleOwner(): LifecycleOwner? = null

    final override fun getReceiverForHostVM(): ActualReceiver? = null

    final override fun <S : ViewState?, A : Any?, B : Any?, C : Any?, D : Any?, E : Any?> selectSubscribe(
        model: AssemViewModel<S>,
        firstProp: StateSelector<S, A>,
        sIndex: StateSelector<S, B>,
        fRepeat: StateSelector<S, C>,
        sRepeat: StateSelector<S, D>,
        lifecycleConfig: StateSelector<S, E>,
        config: SubscribeConfig2<Tuple52<A, B, C, D, E>>?,
        onError: ((Throwable) -> Unit)?,
        action: SixArgFunction<in ActualReceiver, in A, in B, in C, in D, in E, Unit>
    ): Subscription2 {
        return SubscribeHelper.subscribeTuple5(
            this, model, firstProp, sIndex, fRepeat, sRepeat, lifecycleConfig, config, onError, action
        )
    }

    final override fun <S : ViewState?, A : Any?, B : Any?, C : Any?, D : Any?> selectSubscribe(
        model: AssemViewModel<S>,
        firstProp: StateSelector<S, A>,
        sIndex: StateSelector<S, B>,
        fRepeat: StateSelector<S, C>,
        sRepeat: StateSelector<S, D>,
        config: SubscribeConfig2<Tuple4<A, B, C, D>>?,
        onError: ((Throwable) -> Unit)?,
        action: Function5<in ActualReceiver, in A, in B, in C, in D, Unit>
    ): Subscription2 {
        return SubscribeHelper.subscribeTuple4(
            this, model, firstProp, sIndex, fRepeat, sRepeat, config, onError, action
        )
    }

    final override fun <S : ViewState?, A : Any?, B : Any?, C : Any?> selectSubscribe(
        model: AssemViewModel<S>,
        firstProp: StateSelector<S, A>,
        sIndex: StateSelector<S, B>,
        fRepeat: StateSelector<S, C>,
        config: SubscribeConfig2<Tuple3<A, B, C>>?,
        onError: ((Throwable) -> Unit)?,
        action: Function4<in ActualReceiver, in A, in B, in C, Unit>
    ): Subscription2 {
        return SubscribeHelper.subscribeTuple3(
            this, model, firstProp, sIndex, fRepeat, config, onError, action
        )
    }

    final override fun <S : ViewState?, A : Any?, B : Any?> selectSubscribe(
        model: AssemViewModel<S>,
        firstProp: StateSelector<S, A>,
        secondProp: StateSelector<S, B>,
        config: SubscribeConfig2<Tuple2<A, B>>?,
        onError: ((Throwable) -> Unit)?,
        action: Function3<in ActualReceiver, in A, in B, Unit>
    ): Subscription2 {
        return SubscribeHelper.subscribeTuple2(
            model, this, config, onError, action, firstProp, secondProp
        )
    }

    final override fun <S : ViewState?, A : Any?> selectSubscribe(
        model: AssemViewModel<S>,
        selector: StateSelector<S, A>,
        config: SubscribeConfig2<AsyncValue<A>>?,
        onError: ((Throwable) -> Unit)?,
        action: (ActualReceiver, A) -> Unit
    ): Subscription2 {
        return SubscribeHelper.subscribeAsync(
            this, model, selector, config, onError, action
        )
    }

    final override fun <S : ViewState?, A : Any?> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        selector: StateSelector<S, A>,
        config: SubscribeConfig2<AsyncValue<A>>?,
        onError: ((Throwable) -> Unit)?,
        action: (ActualReceiver, A) -> Unit
    ): Subscription2 {
        return SubscribeHelper.subscribeAsyncOnAsync(
            this, model, selector, config, onError, action
        )
    }

    final override fun <S : ViewState?> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig2<S>?,
        onError: ((Throwable) -> Unit)?,
        action: (ActualReceiver, S) -> Unit
    ): Subscription2 {
        return SubscribeHelper.subscribeState(
            this, model, config, onError, action
        )
    }

    companion object {
        /**
         * 记录上次上报的面板
         */
        @JvmField
        var lastStickerTypeId: Int? = null

        @JvmField
        var lastDefaultIconKey: String? = null
    }
}
