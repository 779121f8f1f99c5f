package com.ss.android.ugc.aweme.tako.detail.keyframe.ui

import adapters.ARunnableLambda
import adapters.ObjectFactoryLambda
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AbilityBinder
import app.ui.AbilityBindings
import app.ui.AbilityLazyFactory
import app.ui.AbilityLoadListener
import app.ui.AbilityLookupConfig
import app.ui.AbilityProvider
import app.ui.AppDispatchers
import app.ui.AssemSubscriptions
import app.ui.AssemViewModelProviders
import app.ui.ClassReflection
import app.ui.CoroutineLauncher
import app.ui.ItemDecorationHolder
import app.ui.KeyframeCellItem
import app.ui.KeyframeItemsProperty
import app.ui.KeyframeLoadBlock
import app.ui.KeyframePointProvider
import app.ui.KeyframeScrollListener
import app.ui.KeyframeSelectionProperty
import app.ui.KeyframeVMInitializer
import app.ui.LazyFactory
import app.ui.ListLoadState
import app.ui.MapUtils
import app.ui.OrderedMap
import app.ui.ParentScopeAware
import app.ui.PendingResult
import app.ui.PendingResults
import app.ui.PowerListView
import app.ui.ProgressIndicator
import app.ui.ReportContextProvider
import app.ui.ScopeNode
import app.ui.SubscribeConfig
import app.ui.TakoChatContext
import app.ui.TakoContextProvider
import app.ui.TakoKeyFrameCache
import app.ui.TakoPageContext
import app.ui.TakoReporter
import app.ui.VScopeExtensions
import app.ui.VScopeUtils
import app.ui.VideoEventState
import app.ui.VideoEventVMInitializer
import app.ui.ViewLifecycleUtils
import app.ui.ViewModelArgProviders
import app.ui.ViewModelOwnerResolver
import app.ui.ViewModelScope
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.common.utils.`LifecycleUtils$doOnDestroy$2`
import com.ss.android.ugc.aweme.tako.detail.keyframe.viewmodel.TakoDetailKeyframeVM
import com.ss.android.ugc.aweme.tako.detail.keyframe.vscope.TakoDetailKeyFrameBottomAssemAbility
import com.ss.android.ugc.aweme.tako.detail.keyframe.vscope.TakoDetailKeyFrameBottomAssemVScope
import com.ss.android.ugc.aweme.tako.detail.keyframe.vscope.TakoDetailKeyFrameBottomTriggerVScope
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoSignalService
import com.ss.android.ugc.aweme.tako.signal.downgrade.DummyTakoContextAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility
import kotlin.jvm.internal.AFwS250S0000000_33_I1
import kotlin.jvm.internal.AwS27S0001000_27_I1
import kotlin.jvm.internal.AwS429S0200000_33_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS561S0100000_27_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS67S1000000_13_I1
import online.lihon.tiktok.R

class TakoDetailKeyFrameBottomAssemAssem :
    BaseCellSlotComponent<VideoItemParams>(),
    TakoDetailKeyFrameBottomAssemAbility,
    ParentScopeAware,
    AbilityProvider,
    AbilityBinder {

    var cachedPointProvider: KeyframePointProvider? = null

    var recyclerView: PowerListView? = null

    var progressView: ProgressIndicator? = null

    var chatContext: TakoChatContext? = null

    var pageContext: TakoPageContext? = null

    var boundAbility: TakoDetailKeyFrameBottomAssemAbility? = null

    // A negative mode resolves the point provider lazily instead of through the trigger scope.
    val abilityLookupMode = AbilityLookupConfig.MODE

    val self = this

    val keyframePointProviderLazy =
        if (abilityLookupMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 696)) else null

    val videoEventViewModel = AssemViewModelProviders.createViewModelLazy(
        this,
        ClassReflection.kotlinClass(VideoEventDispatchViewModel::class.java),
        VideoEventVMInitializer.INSTANCE
    )

    val playerAbilityLazy = AbilityLazyFactory.create(AwS536S0100000_33_I1(this, 697))

    val keyframeVM: TakoDetailKeyframeVM by run {
        val vmClass = ClassReflection.kotlinClass(TakoDetailKeyframeVM::class.java)
        AssemViewModelProviders.createViewModelDelegate(
            this,
            ViewModelOwnerResolver.resolveOwner(this, vmClass),
            ViewModelScope.DEFAULT,
            ViewModelArgProviders.EMPTY,
            ObjectFactoryLambda(vmClass, 203),
            null,
            KeyframeVMInitializer.INSTANCE
        )
    }

    val itemDecorationHolder = ItemDecorationHolder()

    var currentAid: String = ""

    override fun onContentViewInflated(view: View) {
        ViewLifecycleUtils.doOnLayout(view, AwS567S0100000_33_I1(this, 265))
    }

    fun getKeyframePointProvider(): KeyframePointProvider? {
        if (abilityLookupMode < 0) {
            return keyframePointProviderLazy!!.value as KeyframePointProvider?
        }
        var provider = cachedPointProvider
        if (provider == null) {
            val scope = VScopeUtils.findScope(
                VScopeExtensions.getVScopeOwner(this),
                TakoDetailKeyFrameBottomTriggerVScope::class.java
            )
            val ability = scope?.getAbility(KeyframePointProvider::class.java)
            provider = ability as? KeyframePointProvider
            cachedPointProvider = provider
        }
        return provider
    }

    override fun bindAbility(ability: Any?, abilityClass: Class<*>?) {
        if (abilityClass == TakoDetailKeyFrameBottomAssemAbility::class.java) {
            boundAbility = ability as TakoDetailKeyFrameBottomAssemAbility?
        }
        AbilityBindings.bind(this, ability, abilityClass)
    }

    override fun checkParentScope() {
        VScopeUtils.checkParentScope(
            this,
            arrayOf<Class<*>>(
                TakoDetailKeyFrameBottomTriggerVScope::class.java,
                TakoDetailKeyFrameBottomAssemVScope::class.java
            )
        )
    }

    override fun getLayoutResId(): Int = R.layout.fv8

    override fun getAbility(abilityClass: Class<*>?): Any? {
        if (abilityClass == TakoDetailKeyFrameBottomAssemAbility::class.java) {
            return boundAbility
        }
        return null
    }

    override fun getParentScopes(): MutableList<Any?> {
        val list = ArrayList<Any?>()
        list.add(TakoDetailKeyFrameBottomTriggerVScope::class.java)
        list.add(TakoDetailKeyFrameBottomAssemVScope::class.java)
        return list
    }

    override fun getScopes(): MutableList<Any?> {
        val list = ArrayList<Any?>()
        list.add(TakoDetailKeyFrameBottomAssemVScope::class.java)
        return list
    }

    override fun onUnbindScope(scope: ScopeNode) {
        VScopeUtils.requireScope(scope, arrayOf<Class<*>>(TakoDetailKeyFrameBottomAssemVScope::class.java))
            .unbindAbility(self, TakoDetailKeyFrameBottomAssemAbility::class.java)
    }

    override fun onBind(params: VideoItemParams) {
        val aweme = params.aweme
        currentAid = aweme?.aid ?: ""
        val vm = keyframeVM
        val videoAweme = params.aweme
        val points = getKeyframePointProvider()?.getKeyframePoints(currentAid)
        if (videoAweme != null && points != null) {
            vm.keyframePoints = points
            vm.player?.getCurrentPosition()
            val aid = videoAweme.aid
            val covers = if (aid == null) {
                null
            } else {
                var cached = TakoKeyFrameCache.coverCache[aid]
                if (cached == null) {
                    val pending = OrderedMap<Any?, Any?>()
                    for (point in points) {
                        pending.put(point, PendingResults.create())
                    }
                    cached = MapUtils.wrap(pending)
                    TakoKeyFrameCache.coverCache.put(aid, cached)
                    val clearCache = AwS67S1000000_13_I1(aid, 3)
                    vm.lifecycle.addObserver(`LifecycleUtils$doOnDestroy$2`(clearCache))
                    CoroutineLauncher.launch(
                        vm.lifecycleScope,
                        AppDispatchers.IO,
                        null,
                        KeyframeLoadBlock(points, vm, aid, cached, null),
                        2
                    )
                    val owners = TakoKeyFrameCache.owners
                    if (!owners.contains(vm)) {
                        owners.add(vm)
                        val releaseOwner = AwS515S0100000_12_I1(vm, 6)
                        vm.lifecycle.addObserver(`LifecycleUtils$doOnDestroy$2`(releaseOwner))
                    }
                }
                cached
            }
            val items = points.map { point ->
                KeyframeCellItem(covers?.get(point) as PendingResult?, point)
            }
            vm.setStateImmediate(AwS561S0100000_27_I1(items, 187))
        }
        val list = recyclerView
        if (list != null) {
            HandlerHook.viewPost(list, ARunnableLambda(this, 2))
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        @Suppress("UNCHECKED_CAST")
        VScopeExtensions.bindAbilityToScope(
            this,
            TakoDetailKeyFrameBottomAssemVScope::class.java as Class<Any>,
            this,
            TakoDetailKeyFrameBottomAssemAbility::class.java,
            null,
            null
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val list = view.findViewById<PowerListView>(R.id.yay)
        recyclerView = list
        list?.setTag(R.id.snm, VScopeExtensions.getVScopeOwner(this))

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(contentView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            state.loadState = ListLoadState.BUFFER
            registerCell(KeyframeBottomCellImageStyle::class.java)

            addItemDecoration(itemDecorationHolder)
        }
        val scrollListener = KeyframeScrollListener(this)

        recyclerView?.addOnScrollListener(
            scrollListener
        )

        val owner = getOwnLifecycleOwner()
        if (owner != null) {
            val removeListener = AwS429S0200000_33_I1(this, scrollListener, 1)
            owner.lifecycle.addObserver(`LifecycleUtils$doOnDestroy$2`(removeListener))
        }

        if (progressView == null) {
            progressView = ProgressIndicator(context)
        }

        keyframeVM.player = playerAbilityLazy.value as IPlayerComponentAbility?

        val vm = keyframeVM
        val itemsProperty = KeyframeItemsProperty.INSTANCE
        val config = SubscribeConfig<Any?>()
        config.uniqueProperties = AFwS250S0000000_33_I1.`get$arr$`(20)
        AssemSubscriptions.selectSubscribe(this, vm, itemsProperty, config, AFwS250S0000000_33_I1.`get$arr$`(21), 4)

        AssemSubscriptions.selectSubscribe(
            this,
            keyframeVM,
            KeyframeSelectionProperty.INSTANCE,
            null,
            AFwS250S0000000_33_I1.`get$arr$`(22),
            6
        )

        val service = pluggableSpi(ITakoSignalService::class.java)
        val ability: ITakoContextAbility = service?.getContextAbility() ?: DummyTakoContextAbility()
        chatContext = ability.getChatContextHolder().getCurrentValue() as TakoChatContext?
        pageContext = TakoContextProvider.getInstance().getPageContextHolder().getCurrentValue() as TakoPageContext?
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {}

    override fun onKeyframeClick(position: Int, item: KeyframeCellItem) {
        val vm = keyframeVM
        val timestampMs = item.point.timestamp * 1000L
        val player = vm.player
        if (player != null) {
            val duration = player.getDuration()
            // Seek to the keyframe as a percentage of the video duration.
            if (duration != 0L) {
                player.seekToProgress(Math.min(100.0f, Math.max(0.0, timestampMs / duration * 100).toFloat()))
            }
        }
        vm.setState(AwS27S0001000_27_I1(position, 1))

        val playerEvent = ((videoEventViewModel.value as AssemViewModel<*>).state as VideoEventState).playerEvent
        if (playerEvent != null && playerEvent.type == 4) {
            keyframeVM.player?.tryResumePlay()
        }

        val chat = chatContext
        val enterFrom = chat?.enterFrom ?: ""
        val enterMethod = chat?.enterMethod ?: ""
        val chatId = chat?.chatId ?: ""
        val sessionId = chat?.sessionId ?: ""
        val pageId = pageContext?.pageId ?: ""
        val holder = itemHolder
        val aid = (holder?.item as VideoItemParams).aweme.aid ?: ""
        val lastMessageId = chatContext?.lastMessageId

        TakoReporter.reportKeyframeEvent(
            "tikbot_keyframe_card_click",
            enterFrom,
            enterMethod,
            chatId,
            pageId,
            aid,
            sessionId,
            lastMessageId,
            ReportContextProvider.get()
        )
    }

    override fun unbindAbility(ability: Any?, abilityClass: Class<*>?) {
        if (abilityClass == TakoDetailKeyFrameBottomAssemAbility::class.java) {
            boundAbility = null
        }
        AbilityBindings.unbind(this, ability, abilityClass)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {}

    override fun onBindScope(scope: ScopeNode) {
        VScopeUtils.requireScope(scope, arrayOf<Class<*>>(TakoDetailKeyFrameBottomAssemVScope::class.java))
            .bindAbility(self, TakoDetailKeyFrameBottomAssemAbility::class.java)
    }
}
