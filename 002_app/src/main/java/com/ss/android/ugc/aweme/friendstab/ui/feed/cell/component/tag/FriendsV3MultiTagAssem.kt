package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.tag

import X.Ability
import X.AbilityLocator
import X.AbilityProvider
import X.AnchorPresenter
import X.AreaVMProvider
import X.ConfigHolder
import X.CoroutineContextProvider
import X.EventVMProvider
import X.ExperimentHelper
import X.FeedCellContract
import X.IsVisibleProperty
import X.ListUtils
import X.MultiTagLayout
import X.NoopComponentMarker
import X.PlayVMProvider
import X.PublishEventHandler
import X.PublishVMProvider
import X.SubscribeHelper
import X.TagVMBindHandler
import X.TagVMEventHandler
import X.TagVMKeyProvider
import X.TagVMStateFactory
import X.VideoEventHandler
import X.VideoPlayHandler
import X.VideoStateHandler
import X.ViewFactory
import X.ViewModelKeyFactory
import X.ViewModelLazyFactory
import Y.ViewModelInitLambda
import android.view.View
import com.ss.android.ugc.aweme.fcpanchor.access.BaseFeedMultiTagAssem
import com.ss.android.ugc.aweme.fcpanchor.access.VideoFeedMultiTagVM
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3CellAreaViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PublishStatusViewModel
import kotlin.jvm.internal.AFwS239S0000000_24_I1
import kotlin.jvm.internal.AFwS260S0000000_40_I1
import online.lihon.tiktok.R

class FriendsV3MultiTagAssem : BaseFeedMultiTagAssem<FriendsV3MultiTagAssem>(), FeedCellContract, AbilityProvider {
    @JvmField
    var shouldBind = false

    override fun initLayout() {
        ViewFactory.runInSlotTrace(this, R.layout.dee) { super.initLayout() }
        if (ConfigHolder.isEnabled()) {
            ViewFactory.inflateLayout(R.layout.b64, getContext_2())
        }
    }

    override fun getLayout(): Int = R.layout.dee

    val tagVM: VideoFeedMultiTagVM by VideoFeedMultiTagVM::class.let { vmClass ->
        ViewModelLazyFactory.createLazy(
            this,
            ViewModelKeyFactory.create(this, vmClass),
            null,
            TagVMKeyProvider.INSTANCE,
            ViewModelInitLambda(vmClass, 538),
            null,
            TagVMStateFactory.INSTANCE
        )
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun provideAbility(name: String): Ability? {
        // Only the ability key with this hash code is served by this assem
        if (name.hashCode() != 2025602746) {
            return null
        }
        return this
    }

    override fun hasItems(list: List<Any>): Boolean {
        return !ListUtils.isEmpty(list)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        anchorPresenter = AnchorPresenter(
            getAssemContext(),
            view.findViewById<MultiTagLayout>(R.id.feed_multi_tag_layout),
            view.findViewById<MultiTagLayout>(R.id.feed_multi_tag_layout),
            null
        )
        val host = if (ExperimentHelper.isEnabled()) AbilityLocator.findHost(this) else null
        anchorPresenter?.attach(key(), host)
        SubscribeHelper.subscribe(
            this,
            tagVM,
            TagVMBindHandler.INSTANCE,
            null,
            AFwS239S0000000_24_I1.`get$arr$`(40),
            6
        )
        SubscribeHelper.subscribe(
            this,
            tagVM,
            TagVMEventHandler.INSTANCE,
            null,
            AFwS260S0000000_40_I1.`get$arr$`(56),
            6
        )
        SubscribeHelper.subscribe(
            this,
            cellAreaVM.value,
            IsVisibleProperty.INSTANCE,
            null,
            AFwS260S0000000_40_I1.`get$arr$`(35),
            6
        )
        SubscribeHelper.subscribe(
            this,
            videoEventDispatchVM.value,
            VideoStateHandler.INSTANCE,
            null,
            AFwS260S0000000_40_I1.`get$arr$`(36),
            6
        )
        SubscribeHelper.subscribe(
            this,
            videoPlayVM.value,
            VideoPlayHandler.INSTANCE,
            null,
            AFwS260S0000000_40_I1.`get$arr$`(37),
            6
        )
        SubscribeHelper.subscribe(
            this,
            videoPlayVM.value,
            VideoEventHandler.INSTANCE,
            CoroutineContextProvider.mainDispatcher(),
            AFwS260S0000000_40_I1.`get$arr$`(38),
            4
        )
        SubscribeHelper.subscribe(
            this,
            publishVM,
            PublishEventHandler.INSTANCE,
            CoroutineContextProvider.mainDispatcher(),
            AFwS260S0000000_40_I1.`get$arr$`(34),
            4
        )
    }

    override fun bindPayloads(params: VideoItemParams, payloads: List<Any>) {
        shouldBind = !hasItems(payloads)
        if (shouldBind) return
        onBind(params)
    }

    private val videoEventDispatchVM = ViewModelLazyFactory.createLazyDefault(
        this,
        VideoEventDispatchViewModel::class,
        EventVMProvider.INSTANCE
    )

    private val cellAreaVM = ViewModelLazyFactory.createLazyDefault(
        this,
        FriendsV3CellAreaViewModel::class,
        AreaVMProvider.INSTANCE
    )

    private val videoPlayVM = ViewModelLazyFactory.createLazyDefault(
        this,
        VideoPlayViewModel::class,
        PlayVMProvider.INSTANCE
    )

    private val publishVM: FriendsV3PublishStatusViewModel by FriendsV3PublishStatusViewModel::class.let { vmClass ->
        ViewModelLazyFactory.createLazy(
            this,
            ViewModelKeyFactory.create(this, vmClass),
            NoopComponentMarker.INSTANCE,
            TagVMKeyProvider.INSTANCE,
            ViewModelInitLambda(vmClass, 539),
            null,
            PublishVMProvider.INSTANCE
        )
    }

}
