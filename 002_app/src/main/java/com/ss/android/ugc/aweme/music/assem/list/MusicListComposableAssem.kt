package com.ss.android.ugc.aweme.music.assem.list

import android.content.Context
import android.os.Trace
import android.view.View
import android.view.ViewParent
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.ViewModelProvider
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.compose.node.ComposeExposureModifierElement
import com.ss.android.ugc.aweme.music.OriginMusicArg
import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellAdd2DspViewModelCompose
import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellCollectIconViewModelCompose
import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellFeaturedVideosIconViewModelCompose
import com.ss.android.ugc.aweme.music.fanspotlight.profilemusictab.detail.vm.FanSpotlightProfileDetailShareVM
import com.ss.android.ugc.aweme.music.fanspotlight.service.IMusicFanSpotlightService
import com.ss.android.ugc.aweme.music.highlight.HighlightSharedViewModel
import com.ss.android.ugc.aweme.music.vm.LegacyCommunicateViewModel
import com.ss.android.ugc.aweme.music.vm.MusicHighlightBackgroundViewModel
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AFwS233S0000000_18_I1
import kotlin.jvm.internal.AwS135S0201000_18_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS445S0200000_18_I1
import kotlin.jvm.internal.AwS50S0301000_18_I1
import kotlin.jvm.internal.AwS50S0310000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import lambdas.BoundLambda
import app.ui.ActionHolder
import shared.Add2DspInitializer
import shared.ApiComponent
import shared.ArgLazy
import shared.ArgProvider
import shared.AssemEventBinder
import shared.AssemOwners
import shared.AssemScopes
import shared.AssemVMs
import app.ui.AvatarUrlBuilder
import app.ui.BoxRenderer
import shared.CachedViewModelFactory
import shared.CapturedLambda
import shared.ChannelFactory
import app.ui.CollectEventListener
import shared.CollectIconInitializer
import shared.CollectIconSelector
import shared.CollectIconSettings
import shared.CommunicateSelector
import shared.ComposeExposureParent
import shared.ComposeModifier
import shared.ComposerEmpty
import shared.CompositionSetting
import shared.CompositionSettings
import shared.DebugConfig
import shared.DefaultExtras
import shared.DerivedValue
import app.ui.EffectHelper
import shared.EmptyContext
import shared.ErrorLambda
import shared.ErrorResult
import shared.FeaturedVideosInitializer
import shared.FunctionRef
import shared.GlobalStateBinder
import shared.Highlight
import shared.HighlightBackgroundInitializer
import shared.HighlightSelector
import shared.HighlightV2
import shared.LazyInitSetting
import shared.LazyValue
import shared.Lazies
import shared.LegacyVMInitializer
import shared.ListBlockSelector
import shared.ListCore
import shared.ListEvent
import shared.ListFactory
import shared.ListHighlight
import shared.ListHighlightV2
import shared.ListItem
import shared.ListItemsSelector
import shared.ListLambda
import shared.ListLambda2
import shared.ListLambda4
import shared.ListLambda5
import shared.ListLambda6
import shared.ListLambda8
import shared.ListLoadSelector
import shared.ListPagingSelector
import shared.ListRefreshSelector
import app.ui.ListRepository
import shared.ListSpotlightBlockState
import shared.ListSpotlightEmpty
import shared.ListSpotlightError
import shared.ListSpotlightLegacy
import shared.ListSpotlightTitle
import shared.ListState
import shared.ListState3
import shared.ListState4
import shared.ListState5
import shared.ListState7
import shared.ListStateInitEffect
import shared.ListStateSelector
import shared.ListTitle
import shared.ListVMInitializer
import shared.MusicCell
import app.ui.MusicCellItem
import app.ui.MusicDetailPageSource
import app.ui.MusicFanSpotlightHolder
import shared.MusicListExposureCallback
import shared.MusicListItemTitle
import app.ui.MusicListView
import shared.MusicPlayInitializer
import shared.MutableValue
import shared.NestedScrollBridge
import shared.NestedScrollModifier
import shared.OwnerLifecycle
import shared.OwnerValidator
import shared.SaveableRemember
import shared.Savers
import shared.ScrollListState
import shared.ScrollStateInitializer
import shared.ShareSelector
import shared.SharedLambda
import shared.SharedViewModelLazy
import shared.SpotlightBlock
import shared.SpotlightBubbleSelector
import shared.SpotlightEmpty
import shared.SpotlightError
import shared.SpotlightEventSelector
import shared.SpotlightShareSelector
import shared.SpotlightStateEvent
import shared.SpotlightTitle
import shared.StateFactory
import shared.StateSaver
import shared.UiComposer
import shared.UiComposerImpl
import shared.UiScope
import shared.ValueRef
import shared.ViewModelScopeKind
import shared.ViewModelStoreKinds
import shared.ViewState
import tiktok.compose.assem.UiComposableAssem

class MusicListComposableAssem : UiComposableAssem<ViewState>(), MusicListView {

    var initMode: Int = LazyInitSetting.mode

    var apiComponent: ApiComponent? = null

    var buildFlag: ActionHolder? = null

    @Volatile
    var debugMatchByView: Int = 0

    var isHandled: Boolean = false

    var cachedViewModelFactory: ViewModelProvider.Factory? = null

    val seen: CollectEventListener<Boolean> = ChannelFactory.create(0, 1, null, 5)

    private val debugScoreView = ArgLazy(checkSupervisorPrepared(), ArgProvider(this, OriginMusicArg::class.java, null))

    val listVM: OriginMusicListViewModel by AssemVMs.create(
        this,
        AssemVMs.storeOwnerProducer(this, OriginMusicListViewModel::class),
        ViewModelScopeKind,
        ViewModelStoreKinds.DEFAULT,
        BoundLambda(OriginMusicListViewModel::class, 50),
        ListVMInitializer,
        null,
        true
    )

    val musicPlayModel: MusicPlayViewModel by AssemVMs.create(
        this,
        AssemVMs.storeOwnerProducer(this, MusicPlayViewModel::class),
        ViewModelScopeKind,
        ViewModelStoreKinds.DEFAULT,
        BoundLambda(MusicPlayViewModel::class, 44),
        MusicPlayInitializer,
        null,
        true
    )

    private val legacyVM: LegacyCommunicateViewModel by AssemVMs.create(
        this,
        AssemVMs.storeOwnerProducer(this, LegacyCommunicateViewModel::class),
        ViewModelScopeKind,
        ViewModelStoreKinds.DEFAULT,
        BoundLambda(LegacyCommunicateViewModel::class, 45),
        LegacyVMInitializer,
        null,
        true
    )

    private val lifecycleHelper = SharedViewModelLazy(
        HighlightSharedViewModel::class,
        AFwS139S0000000_18_I1.`get$arr$`(154),
        DefaultExtras(),
        AssemVMs.storeProducer(this),
        AssemOwners.of(this),
        AFwS182S0000000_18_I1.`get$arr$`(131),
        AwS527S0100000_24_I1(this, 358),
        OwnerValidator(this, true, true),
        OwnerLifecycle(this)
    )

    private val collectIconViewModelCompose: MusicCellCollectIconViewModelCompose by AssemVMs.create(
        this,
        AssemVMs.storeOwnerProducer(this, MusicCellCollectIconViewModelCompose::class),
        ViewModelScopeKind,
        ViewModelStoreKinds.DEFAULT,
        BoundLambda(MusicCellCollectIconViewModelCompose::class, 46),
        CollectIconInitializer,
        null,
        true
    )

    private val highlightBackgroundViewModel: MusicHighlightBackgroundViewModel by AssemVMs.create(
        this,
        AssemVMs.storeOwnerProducer(this, MusicHighlightBackgroundViewModel::class),
        ViewModelScopeKind,
        ViewModelStoreKinds.DEFAULT,
        BoundLambda(MusicHighlightBackgroundViewModel::class, 47),
        HighlightBackgroundInitializer,
        null,
        true
    )

    private val musicCellAdd2DspViewModelCompose: MusicCellAdd2DspViewModelCompose by AssemVMs.create(
        this,
        AssemVMs.storeOwnerProducer(this, MusicCellAdd2DspViewModelCompose::class),
        ViewModelScopeKind,
        ViewModelStoreKinds.DEFAULT,
        BoundLambda(MusicCellAdd2DspViewModelCompose::class, 48),
        Add2DspInitializer,
        null,
        true
    )

    private val featuredVideosIconViewModel: MusicCellFeaturedVideosIconViewModelCompose by AssemVMs.create(
        this,
        AssemVMs.storeOwnerProducer(this, MusicCellFeaturedVideosIconViewModelCompose::class),
        ViewModelScopeKind,
        ViewModelStoreKinds.DEFAULT,
        BoundLambda(MusicCellFeaturedVideosIconViewModelCompose::class, 49),
        FeaturedVideosInitializer,
        null,
        true
    )

    private val isRefine = SharedViewModelLazy(
        FanSpotlightProfileDetailShareVM::class,
        AwS521S0100000_18_I1(this, 580),
        DefaultExtras(),
        AssemVMs.storeProducer(this),
        AssemOwners.of(this),
        AFwS182S0000000_18_I1.`get$arr$`(132),
        AwS527S0100000_24_I1(this, 359),
        OwnerValidator(this, true, true),
        OwnerLifecycle(this)
    )

    val spotlightEvents: CollectEventListener<Unit> = ChannelFactory.create(0, 1, null, 5)

    var adData: LazyValue<*>? = if (initMode < 0) Lazies.of(AwS521S0100000_18_I1(this, 581)) else null

    var listEnabled = true

    val tipShownState: MutableValue<Boolean> = StateFactory.mutableValueOf(false)

    var apiComponentLazy: LazyValue<*>? = if (initMode < 0) Lazies.of(AwS521S0100000_18_I1(this, 582)) else null

    private val highlightSharedViewModel: HighlightSharedViewModel
        get() = lifecycleHelper.value

    private val fanSpotlightShareVM: FanSpotlightProfileDetailShareVM
        get() = isRefine.value

    val musicArg: OriginMusicArg?
        get() = debugScoreView.value as OriginMusicArg?

    private fun FLAG_BITS() {
        val model = listVM
        AssemEventBinder.subscribe(this, model, ListStateSelector, AssemScopes.defaultConfig(), AFwS233S0000000_18_I1.`get$arr$`(17), 4)
        AssemEventBinder.subscribe(this, model, ListItemsSelector, null, AwS583S0100000_18_I1(this, 97), 6)
        AssemEventBinder.subscribe(this, model, ListLoadSelector, AssemScopes.defaultConfig(), AFwS233S0000000_18_I1.`get$arr$`(14), 4)
        AssemEventBinder.subscribe(this, model, ListPagingSelector, AssemScopes.defaultConfig(), AwS583S0100000_18_I1(this, 92), 4)
        AssemEventBinder.subscribe(this, model, ListRefreshSelector, AssemScopes.defaultConfig(), AwS583S0100000_18_I1(this, 96), 4)
        AssemEventBinder.subscribe(this, model, ListBlockSelector, AssemScopes.defaultConfig(), AwS445S0200000_18_I1(model, this, 23), 4)

        val communicateModel = legacyVM
        AssemEventBinder.subscribe(this, communicateModel, CommunicateSelector, AssemScopes.defaultConfig(), AwS583S0100000_18_I1(this, 93), 4)
        AssemEventBinder.subscribe(this, communicateModel, ShareSelector, AssemScopes.defaultConfig(), AwS583S0100000_18_I1(this, 94), 4)

        val highlightModel = highlightSharedViewModel
        // Holds the last value seen by the highlight subscriber.
        val type = ValueRef<String>()
        type.element = ""
        AssemEventBinder.subscribe(this, highlightModel, HighlightSelector, AssemScopes.defaultConfig(), AwS445S0200000_18_I1(this, type, 22), 4)

        val holder = actionHolder()
        if (holder is AssemViewModel<*>) {
            AssemEventBinder.subscribe(this, holder, SpotlightBubbleSelector, AssemScopes.defaultConfig(), AFwS233S0000000_18_I1.`get$arr$`(15), 4)
            AssemEventBinder.subscribe(this, holder, SpotlightShareSelector, AssemScopes.defaultConfig(), AwS583S0100000_18_I1(this, 95), 4)
        }

        GlobalStateBinder.subscribe(this, SpotlightStateEvent::class, SpotlightEventSelector, AwS552S0100000_18_I1(this, 506))

        if (CollectIconSettings.isEnabled()) {
            AssemEventBinder.subscribe(this, collectIconViewModelCompose, CollectIconSelector, null, AFwS233S0000000_18_I1.`get$arr$`(16), 6)
        }
    }

    override fun onRefresh(): Boolean {
        if (!creationVmLazy) return false

        if (debugMatchByView > 0) {
            seen.tryEmit(false)
        }

        listVM.refresh()
        return true
    }

    override fun contentView(): View? {
        return if (creationVmLazy) obtainApiComponent() else null
    }

    override fun isListEnabled(): Boolean {
        return listEnabled
    }

    override fun notifyShown() {
        if (creationVmLazy && debugMatchByView > 0) {
            seen.tryEmit(true)
        }
    }

    fun actionHolder(): ActionHolder {
        if (initMode < 0) {
            return adData!!.value as ActionHolder
        }
        var fragment = buildFlag
        if (fragment == null) {
            val service: IMusicFanSpotlightService = MusicFanSpotlightHolder.service
            val arg = musicArg
            fragment = service.provideActionHolder(this, arg?.userId ?: "")
            buildFlag = fragment
        }
        return fragment
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            val cached = cachedViewModelFactory
            if (cached != null) return cached
            synchronized(this) {
                val current = cachedViewModelFactory
                if (current != null) return current
                val os = arrayOf<Any>(
                    OriginMusicListViewModel::class.java, listViewModelFactory(),
                    MusicPlayViewModel::class.java, musicPlayViewModelFactory(),
                    MusicCellCollectIconViewModelCompose::class.java, collectIconViewModelFactory()
                )
                val created = CachedViewModelFactory(os, defaultFactory)
                cachedViewModelFactory = created
                return created
            }
        }

    fun isTipShown(): Boolean = tipShownState.value

    override fun isEmpty(): Boolean {
        return creationVmLazy && debugMatchByView <= 0
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        FLAG_BITS()
    }

    fun setTipShown(value: Boolean) {
        tipShownState.value = value
    }

    fun TrackListItems(viewState: ViewState, composer: UiComposer, changed: Int) {
        val restart: UiComposerImpl = composer.startRestartGroup(-15004836)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (restart.changed(viewState)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restart.changed(this)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && restart.canSkip()) {
            restart.skipToGroupEnd()
        } else {
            val sss: List<ListItem> = viewState.listState.items
            restart.startReplaceGroup(-1633490746)
            val invalid = restart.changed(viewState) or restart.changed(this)
            var effect = restart.rememberedValue()
            if (invalid || effect === ComposerEmpty.EMPTY) {
                effect = ListLambda(viewState, this, null)
                restart.updateRememberedValue(effect)
            }
            restart.end(false)
            EffectHelper.launchedEffect(sss, effect as Function2<Any?, Any?, Any?>, restart)
        }

        restart.endRestartGroup()?.let {
            it.updateBlock = AwS135S0201000_18_I1(this, viewState, changed, 17)
        }
    }

    override fun Content(viewState: ViewState, composer: UiComposer, changed: Int) {
        val restart: UiComposerImpl = composer.startRestartGroup(-1813058232)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (restart.changed(viewState)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restart.changed(this)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && restart.canSkip()) {
            restart.skipToGroupEnd()
        } else {
            Trace.beginSection("zprofile_music_tab")
            try {
                val listState: ListState<ListItem> = ListFactory.rememberListState(listVM, restart, 0)
                TrackListItems(viewState, restart, (dirty and 0xe) or (dirty and 0x70))

                restart.startReplaceGroup(1407767949)
                Trace.beginSection("zprofile_music_tab:recompose")
                val shifted = dirty shl 3
                val listChanged = (shifted and 0x380) or ((shifted and 0x70) or 8)
                try {
                    MusicList(listState, viewState, restart, listChanged)
                } finally {
                    Trace.endSection()
                }
                restart.end(false)
            } finally {
                Trace.endSection()
            }
        }

        restart.endRestartGroup()?.let {
            it.updateBlock = AwS135S0201000_18_I1(this, viewState, changed, 18)
        }
    }

    fun MusicList(listState: ListState<ListItem>, viewState: ViewState, composer: UiComposer, changed: Int) {
        val restart: UiComposerImpl = composer.startRestartGroup(-1767881318)
        var dirty = changed
        if ((changed and 6) == 0) {
            val listStateChanged = if ((changed and 8) == 0) restart.changedInstance(listState) else restart.changed(listState)
            dirty = (if (listStateChanged) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restart.changed(viewState)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restart.changed(this)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && restart.canSkip()) {
            restart.skipToGroupEnd()
        } else {
            restart.startReplaceGroup(1849434622)
            var rememberedScroll = restart.rememberedValue()
            if (rememberedScroll === ComposerEmpty.EMPTY) {
                rememberedScroll = ListState3(3, 2)
                restart.updateRememberedValue(rememberedScroll)
            }
            val scrollState = rememberedScroll as ListState3
            restart.end(false)

            val compositionSetting: CompositionSetting = CompositionSettings.DEFAULT
            val saverKeys = arrayOf<Any>(scrollState)
            val defaultSaver: StateSaver = ScrollListState.SAVER
            val restoreFunction = SharedLambda.instance(41)
            val saver: StateSaver = Savers.create(CapturedLambda(scrollState, 180), restoreFunction)
            val initChanged = restart.changedInt(0) or restart.changedInt(0)
            var initializer = restart.rememberedValue()
            if (initChanged || initializer === ComposerEmpty.EMPTY) {
                initializer = ScrollStateInitializer(0, 0, scrollState)
                restart.updateRememberedValue(initializer)
            }
            val button = SaveableRemember.rememberSaveable(
                saverKeys, saver, null, initializer as Function0<Any?>, restart, 4
            ) as ScrollListState

            restart.startReplaceGroup(1849434622)
            var rememberedRegistry = restart.rememberedValue()
            if (rememberedRegistry === ComposerEmpty.EMPTY) {
                rememberedRegistry = ListState4(false, 2, true, true, 4)
                restart.updateRememberedValue(rememberedRegistry)
            }
            val listRegistry = rememberedRegistry as ListState4
            restart.end(false)

            restart.startReplaceGroup(1849434622)
            var rememberedEligible = restart.rememberedValue()
            if (rememberedEligible === ComposerEmpty.EMPTY) {
                val arg = musicArg
                val eligible = if (arg != null && !arg.isMe) {
                    val user: User? = AvatarUrlBuilder.currentUser()
                    user != null && MusicDetailPageSource.isEnabledFor(user)
                } else {
                    false
                }
                rememberedEligible = eligible
                restart.updateRememberedValue(rememberedEligible)
            }
            val spotlightEligible = rememberedEligible as Boolean
            restart.end(false)

            restart.startReplaceGroup(1849434622)
            var rememberedPulling = restart.rememberedValue()
            if (rememberedPulling === ComposerEmpty.EMPTY) {
                rememberedPulling = StateFactory.mutableValueOf(false)
                restart.updateRememberedValue(rememberedPulling)
            }
            val isPullingDown = rememberedPulling as MutableValue<Boolean>
            restart.end(false)

            val isError = viewState.loadState.status is ErrorResult
            val isSpotlightTab = spotlightEligible && !readPullingDown(isPullingDown) && !isError &&
                !listState.listItemState.isEmpty()
            val feedbackDelaySeconds = isTipShown()
            restart.startReplaceGroup(-1633490746)
            val effectHash8 = restart.changedBoolean(isSpotlightTab) or restart.changed(this)
            var tipEffect = restart.rememberedValue()
            if (effectHash8 || tipEffect === ComposerEmpty.EMPTY) {
                tipEffect = ListLambda2(isSpotlightTab, this, null)
                restart.updateRememberedValue(tipEffect)
            }
            restart.end(false)
            EffectHelper.launchedEffectTwoKeys(isSpotlightTab, feedbackDelaySeconds, tipEffect as Function2<Any?, Any?, Any?>, restart)

            val listEvent: ListEvent<Unit> = viewState.listEvent
            restart.startReplaceGroup(5004770)
            val eventChanged = restart.changedInstance(button)
            var eventEffect = restart.rememberedValue()
            if (eventChanged || eventEffect === ComposerEmpty.EMPTY) {
                eventEffect = ListLambda4(button, null)
                restart.updateRememberedValue(eventEffect)
            }
            restart.end(false)
            EffectHelper.launchedEffect(listEvent, eventEffect as Function2<Any?, Any?, Any?>, restart)

            restart.startReplaceGroup(-1633490746)
            val thisChanged = restart.changed(this)
            val listBits = dirty and 0xe
            val effectHash9 = thisChanged or (listBits == 4 || ((dirty and 8) != 0 && restart.changed(listState)))
            var sideEffect = restart.rememberedValue()
            if (effectHash9 || sideEffect === ComposerEmpty.EMPTY) {
                sideEffect = AwS414S0200000_18_I1(this, listState, 90)
                restart.updateRememberedValue(sideEffect)
            }
            restart.end(false)
            EffectHelper.sideEffect(sideEffect as Function0<Unit>, restart)

            restart.startReplaceGroup(1849434622)
            var rememberedShares = restart.rememberedValue()
            if (rememberedShares === ComposerEmpty.EMPTY) {
                rememberedShares = StateFactory.mutableValueOf(false)
                restart.updateRememberedValue(rememberedShares)
            }
            val numberOfShares = rememberedShares as MutableValue<Boolean>
            restart.end(false)

            val itemCount: Int = listState.listItemState.size
            restart.startReplaceGroup(-1746271574)
            val sizeChanged = (listBits == 4 || ((dirty and 8) != 0 && restart.changed(listState))) or
                restart.changedInstance(button)
            var sizeEffect = restart.rememberedValue()
            if (sizeChanged || sizeEffect === ComposerEmpty.EMPTY) {
                sizeEffect = ListLambda5(listState, button, numberOfShares, null)
                restart.updateRememberedValue(sizeEffect)
            }
            restart.end(false)
            EffectHelper.launchedEffect(itemCount, sizeEffect as Function2<Any?, Any?, Any?>, restart)

            restart.startReplaceGroup(-1633490746)
            val unitChanged = restart.changed(this) or restart.changedInstance(button)
            var unitEffect = restart.rememberedValue()
            if (unitChanged || unitEffect === ComposerEmpty.EMPTY) {
                unitEffect = ListLambda6(this, button, null)
                restart.updateRememberedValue(unitEffect)
            }
            restart.end(false)
            EffectHelper.launchedEffect(Unit, unitEffect as Function2<Any?, Any?, Any?>, restart)

            val localView = restart.consume(AndroidCompositionLocals_androidKt.LJFF) as View

            restart.startReplaceGroup(5004770)
            val eventTrigger = restart.changedInstance(localView)
            var rememberedParent = restart.rememberedValue()
            if (eventTrigger || rememberedParent === ComposerEmpty.EMPTY) {
                // Walk up to the nearest exposure parent, or null if there is none.
                var parent: ViewParent? = localView.parent
                while (parent != null && parent !is ComposeExposureParent) {
                    parent = parent.parent
                }
                rememberedParent = parent as ComposeExposureParent?
                restart.updateRememberedValue(rememberedParent)
            }
            val localExposureParent = rememberedParent as ComposeExposureParent?
            restart.end(false)

            var rememberedScope = restart.rememberedValue()
            if (rememberedScope === ComposerEmpty.EMPTY) {
                rememberedScope = EffectHelper.createCompositionScope(EmptyContext, restart)
                restart.updateRememberedValue(rememberedScope)
            }
            val currentTime = rememberedScope as UiScope

            restart.startReplaceGroup(-1224400529)
            val effectHash10 = restart.changed(this) or restart.changedInstance(button) or
                restart.changed(currentTime) or restart.changed(localExposureParent)
            var exposureEffect = restart.rememberedValue()
            if (effectHash10 || exposureEffect === ComposerEmpty.EMPTY) {
                exposureEffect = ListLambda8(this, button, currentTime, localExposureParent, null)
                restart.updateRememberedValue(exposureEffect)
            }
            restart.end(false)
            EffectHelper.launchedEffectTwoKeys(button, localExposureParent, exposureEffect as Function2<Any?, Any?, Any?>, restart)

            restart.startReplaceGroup(1849434622)
            var rememberedDerived = restart.rememberedValue()
            if (rememberedDerived === ComposerEmpty.EMPTY) {
                rememberedDerived = StateFactory.derivedValueOf(AwS521S0100000_18_I1(listState, 579))
                restart.updateRememberedValue(rememberedDerived)
            }
            val hasClickedRefresh = rememberedDerived as DerivedValue<Boolean>
            restart.end(false)

            val prevMusicArgId = obtainApiComponent()
            restart.startReplaceGroup(1873218881)
            val lastLog: Function0<Unit>?
            if (readHasClickedRefresh(hasClickedRefresh)) {
                restart.startReplaceGroup(5004770)
                val clickChanged = restart.changed(this)
                var clickCallback = restart.rememberedValue()
                if (clickChanged || clickCallback === ComposerEmpty.EMPTY) {
                    clickCallback = AwS521S0100000_18_I1(this, 578)
                    restart.updateRememberedValue(clickCallback)
                }
                lastLog = clickCallback as Function0<Unit>
                restart.end(false)
            } else {
                lastLog = null
            }
            restart.end(false)

            restart.startReplaceGroup(435633535)
            restart.startReplaceGroup(1849434622)
            var rememberedTime = restart.rememberedValue()
            if (rememberedTime === ComposerEmpty.EMPTY) {
                rememberedTime = StateFactory.mutableValueOf(0L)
                restart.updateRememberedValue(rememberedTime)
            }
            val mutableState0 = rememberedTime as MutableValue<Long>
            restart.end(false)
            restart.startReplaceGroup(5004770)
            val parentChanged = restart.changedInstance(localExposureParent)
            var rememberedBridge = restart.rememberedValue()
            if (parentChanged || rememberedBridge === ComposerEmpty.EMPTY) {
                rememberedBridge = NestedScrollBridge(localExposureParent, prevMusicArgId, button, mutableState0, lastLog)
                restart.updateRememberedValue(rememberedBridge)
            }
            val nestedScrollBridge = rememberedBridge as NestedScrollBridge
            restart.end(false)
            restart.end(false)

            restart.startReplaceGroup(1849434622)
            var rememberedExposure = restart.rememberedValue()
            if (rememberedExposure === ComposerEmpty.EMPTY) {
                rememberedExposure = ListState5("MusicListComposableAssem " + hashCode(), 0.2f, 1000, true, true, 32)
                restart.updateRememberedValue(rememberedExposure)
            }
            val scrollState2 = rememberedExposure as ListState5
            restart.end(false)

            restart.startReplaceGroup(1849434622)
            var rememberedCallback = restart.rememberedValue()
            if (rememberedCallback === ComposerEmpty.EMPTY) {
                rememberedCallback = MusicListExposureCallback(this)
                restart.updateRememberedValue(rememberedCallback)
            }
            val exposureCallback = rememberedCallback as MusicListExposureCallback
            restart.end(false)

            restart.startReplaceGroup(1873286127)
            Trace.beginSection("zprofile_music_tab:lazylist")
            var listRendered = 0
            try {
                val modifier = c.LJ(
                    NestedScrollModifier.apply(ComposeModifier, nestedScrollBridge, null)
                        .then(ComposeExposureModifierElement(scrollState2, exposureCallback))
                )
                val arrangement = ListState7.DEFAULT
                restart.startReplaceGroup(-1224400529)
                val contentChanged = restart.changedBoolean(isSpotlightTab) or restart.changed(this) or
                    restart.changedInstance(button)
                var content = restart.rememberedValue()
                if (contentChanged || content === ComposerEmpty.EMPTY) {
                    content = AwS50S0310000_18_I1(isSpotlightTab, this, isPullingDown, button, 1)
                    restart.updateRememberedValue(content)
                }
                restart.end(false)
                listRendered = 1
                ListCore.show(
                    listState, modifier, listRegistry, arrangement, button, null, false, null, null, null, false, null,
                    content as Function2<Any?, Any?, Any?>, restart, listBits or 0xc08, 0, 4064
                )
            } finally {
                Trace.endSection()
            }
            restart.end(false)

            restart.startReplaceGroup(5004770)
            val initRequired = if (listBits != 4 && ((dirty and 8) == 0 || !restart.changed(listState))) 0 else listRendered
            var initEffect = restart.rememberedValue()
            if (initRequired != 0 || initEffect === ComposerEmpty.EMPTY) {
                initEffect = ListStateInitEffect(listState, null)
                restart.updateRememberedValue(initEffect)
            }
            restart.end(false)
            EffectHelper.launchedEffect(Unit, initEffect as Function2<Any?, Any?, Any?>, restart)
        }
        restart.endRestartGroup()?.let {
            it.updateBlock = AwS50S0301000_18_I1(this, listState, viewState, changed, 6)
        }
    }

    fun MusicListItem(
        m: ListItem,
        i: Int,
        composer: UiComposer,
        changed: Int,
    ) {
        composer.startReplaceGroup(1316470008)
        Trace.beginSection("zprofile_music_tab:measure")
        try {
            if (m is MusicListItemTitle) {
                composer.startReplaceGroup(-1002521129)
                Trace.beginSection("zprofile_music_tab:item:title")
                try {
                    ListTitle.render(m, listVM, musicPlayModel, composer)
                } finally {
                    Trace.endSection()
                }
                composer.endReplaceGroup()
            } else if (m is ListHighlightV2) {
                composer.startReplaceGroup(-1002397439)
                Trace.beginSection("zprofile_music_tab:item:highlight_v2")
                try {
                    HighlightV2.render(listVM, composer)
                } finally {
                    Trace.endSection()
                }
                composer.endReplaceGroup()
            } else if (m is ListHighlight) {
                composer.startReplaceGroup(-1002285498)
                Trace.beginSection("zprofile_music_tab:item:highlight")
                try {
                    Highlight.render(listVM, composer)
                } finally {
                    Trace.endSection()
                }
                composer.endReplaceGroup()
            } else if (m is ListSpotlightTitle) {
                composer.startReplaceGroup(-1002164970)
                Trace.beginSection("zprofile_music_tab:item:spotlight_title")
                try {
                    SpotlightTitle.render(m, listVM, composer)
                } finally {
                    Trace.endSection()
                }
                composer.endReplaceGroup()
            } else if (m is ListSpotlightError) {
                composer.startReplaceGroup(-1002028973)
                Trace.beginSection("zprofile_music_tab:item:spotlight_error")
                try {
                    val model = listVM
                    composer.startReplaceGroup(5004770)
                    val modelChanged = composer.changedInstance(model)
                    var retry = composer.rememberedValue()
                    if (modelChanged || retry === ComposerEmpty.EMPTY) {
                        retry = ErrorLambda(model)
                        composer.updateRememberedValue(retry)
                    }
                    val retryRef = retry as FunctionRef
                    composer.endReplaceGroup()
                    SpotlightError.render(0, 2, composer, null, retryRef as Function0<Unit>)
                } finally {
                    Trace.endSection()
                }
                composer.endReplaceGroup()
            } else if (m is ListSpotlightEmpty) {
                composer.startReplaceGroup(-1001890434)
                Trace.beginSection("zprofile_music_tab:item:spotlight_empty")
                try {
                    SpotlightEmpty.render(composer)
                } finally {
                    Trace.endSection()
                }
                composer.endReplaceGroup()
            } else if (m is ListSpotlightBlockState) {
                composer.startReplaceGroup(-1001754313)
                Trace.beginSection("zprofile_music_tab:item:spotlight_block")
                try {
                    SpotlightBlock.render(m, listVM, fanSpotlightShareVM, spotlightEvents, composer, 0)
                } finally {
                    Trace.endSection()
                }
                composer.endReplaceGroup()
            } else if (m is MusicCellItem) {
                composer.startReplaceGroup(-1001189927)
                Trace.beginSection("zprofile_music_tab:item:music_cell")
                try {
                    MusicCell.render(
                        m,
                        i,
                        listVM,
                        musicPlayModel,
                        highlightBackgroundViewModel,
                        collectIconViewModelCompose,
                        musicCellAdd2DspViewModelCompose,
                        featuredVideosIconViewModel,
                        composer,
                        changed and 0x70,
                    )
                } finally {
                    Trace.endSection()
                }
                composer.endReplaceGroup()
            } else if (m is ListSpotlightLegacy) {
                composer.startReplaceGroup(-1000569710)
                if (DebugConfig.isDebug) {
                    error("MusicSpotlightItem is fully rolled out of online, so this shouldn't happen")
                }
                BoxRenderer.render(c.LJIILL(ComposeModifier, 0), composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1000376239)
                composer.endReplaceGroup()
            }
        } finally {
            Trace.endSection()
        }
        composer.endReplaceGroup()
    }

    private fun listViewModelFactory(): Function0<*> {
        return BoundLambda(this, 54)
    }

    private fun musicPlayViewModelFactory(): Function0<*> {
        return BoundLambda(this, 55)
    }

    private fun collectIconViewModelFactory(): Function0<*> {
        return BoundLambda(this, 56)
    }

    override fun pageTag(): String? {
        return null
    }

    fun obtainApiComponent(): ApiComponent {
        if (initMode < 0) {
            return apiComponentLazy!!.value as ApiComponent
        }
        var fragment = apiComponent
        if (fragment == null) {
            val context: Context = requireNotNull(getHostContext()) { "MusicListComposableAssem context is null" }
            fragment = ApiComponent(context)
            apiComponent = fragment
        }
        return fragment
    }

    companion object {

        @JvmStatic
        fun newCollectIconViewModel(assem: MusicListComposableAssem): MusicCellCollectIconViewModelCompose {
            return MusicCellCollectIconViewModelCompose()
        }

        @JvmStatic
        fun newListViewModel(assem: MusicListComposableAssem): OriginMusicListViewModel {
            val repository = ListRepository()
            return OriginMusicListViewModel(repository)
        }

        @JvmStatic
        fun newMusicPlayViewModel(assem: MusicListComposableAssem): MusicPlayViewModel {
            return MusicPlayViewModel()
        }

        @JvmStatic
        fun readPullingDown(state: MutableValue<Boolean>): Boolean {
            return state.value
        }

        @JvmStatic
        fun readFlagState(state: MutableValue<Boolean>): Boolean {
            return state.value
        }

        @JvmStatic
        fun readHasClickedRefresh(state: DerivedValue<Boolean>): Boolean {
            return state.value
        }

        @JvmStatic
        fun writePullingDown(state: MutableValue<Boolean>, value: Boolean) {
            state.value = value
        }

        @JvmStatic
        fun writeFlagState(state: MutableValue<Boolean>, value: Boolean) {
            state.value = value
        }

        @JvmStatic
        fun createCollectIconViewModel(assem: MusicListComposableAssem): MusicCellCollectIconViewModelCompose {
            return newCollectIconViewModel(assem)
        }

        @JvmStatic
        fun createListViewModel(assem: MusicListComposableAssem): OriginMusicListViewModel {
            return newListViewModel(assem)
        }

        @JvmStatic
        fun createMusicPlayViewModel(assem: MusicListComposableAssem): MusicPlayViewModel {
            return newMusicPlayViewModel(assem)
        }
    }
}
