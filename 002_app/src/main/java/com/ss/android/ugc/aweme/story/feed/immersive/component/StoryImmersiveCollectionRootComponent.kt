package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.view.View
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.collection.common.component.SimpleRootCellComponent
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.videohotswap.overlay.StoryPaywallComponentTrigger
import com.ss.android.ugc.aweme.videohotswap.service.IPaidContentVideoHotSwapService
import app.ui.AdBinder
import app.ui.AreaBinder
import app.ui.AreaModel2
import app.ui.AssemLogConfig
import app.ui.AssemUtils
import common.ClassRefs
import common.CollectionFeatureA
import common.CollectionFeatureB
import common.CollectionFeatureC
import common.CollectionFeatureD
import common.CollectionFeatureE
import common.CollectionFeatureF
import common.CollectionFeatureG
import common.EventViewModelFactory
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import common.LazyFactory
import common.LazyValue
import common.PaywallTriggerComponent
import common.RootVideoViewModelFactory
import common.StringBuilderUtils
import app.ui.Subscription2
import app.ui.TooltipShower
import app.ui.ViewModelLazyFactory
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS422S0200000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import runnables.RootRunnable

class StoryImmersiveCollectionRootComponent : SimpleRootCellComponent {

    // A negative mode resolves the stores through the lazies instead of the cached fields.
    val initMode: Int = FeatureFlags52.flag
    
    var cachedStore: AreaModel2? = null
    
    @Volatile
    var subscription: Subscription2? = null
    
    var cachedFallbackStore: AreaModel2? = null

    val lazyStore: LazyValue<AreaModel2>? = if (initMode < 0) LazyFactory.createLazy(AFwS149S0000000_26_I1.`get$arr$`(955)) else null

    val lazyFallbackStore: LazyValue<AreaModel2>? = if (initMode < 0) LazyFactory.createLazy(AFwS149S0000000_26_I1.`get$arr$`(954)) else null

    val eventDispatchViewModel = ViewModelLazyFactory.createViewModel(this, ClassRefs.kotlinClass(VideoEventDispatchViewModel::class.java), EventViewModelFactory.factory)

    val videoViewModel = ViewModelLazyFactory.createViewModel(this, ClassRefs.kotlinClass(VideoViewModel::class.java), RootVideoViewModelFactory.factory)

    constructor(adBinder: AdBinder, localComponentsManager: AwS560S0100000_26_I1) : super(adBinder, localComponentsManager)

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        
        AssemUtils.bindAssem(this, null, AwS560S0100000_26_I1(this, 251))

        getStore().register(CollectionFeatureA())
        
        val fallbackStore = if (initMode < 0) {
            lazyFallbackStore!!.value
        } else {
            var cached = cachedFallbackStore
            if (cached == null) {
                cached = AreaModel2()
                cachedFallbackStore = cached
            }
            cached
        }
        fallbackStore.register(CollectionFeatureB())
        
        getStore().register(CollectionFeatureC())
        getStore().register(CollectionFeatureD())
        getStore().register(CollectionFeatureE())
        getStore().register(CollectionFeatureF())
        
        AssemLogConfig.executor().execute(RootRunnable(this, 112))
        getStore().register(CollectionFeatureG())
        
        val swapService = pluggableSpi(IPaidContentVideoHotSwapService::class.java)
        val paywallTrigger: StoryPaywallComponentTrigger? = swapService?.getStoryPaywallTrigger()

        if (paywallTrigger is PaywallTriggerComponent) {
            getStore().register(paywallTrigger)
        }
    }

    override fun onBind(params: VideoItemParams) {
        super.onBind(params)
        AreaBinder.bind(this, getStore(), params)
        
        val fragment = FragmentUtils3.findFragment(this)
        val builder = StringBuilderUtils.newBuilder().append("story_screen_recording_prevention:")
        val awemeId = StringBuilderUtils.toText(builder.append(params.aweme.aid ?: ""))
        
        TooltipShower.show(fragment, awemeId, AwS422S0200000_26_I1(this, params, 32))
    }

    fun getStore(): AreaModel2 {
        return if (initMode < 0) {
            lazyStore!!.value
        } else {
            var cached = cachedStore
            if (cached == null) {
                cached = AreaModel2()
                cachedStore = cached
            }
            cached
        }
    }
}
