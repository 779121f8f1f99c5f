/*
 * Builds the multi-tag component for the friends detail feed. It gives the base class its tag view
 * model and layout, and attaches abilities once a parent is set. After the view exists, it creates
 * an anchor presenter over the tag layout and subscribes to events from the tag, video,
 * event-dispatch and play view models. The view models come from lazy delegates, so each is
 * created only when first read, which happens during onViewCreated. The presenter is bound to the
 * assem's own lifecycle owner, and gets a host ability only while the experiment flag is on.
 */
package com.ss.android.ugc.aweme.feed.collection.friends.component

import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AnchorDataLoader
import app.ui.AnchorPresenter
import app.ui.AssemVMFactory
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.ui.ExperimentHelper
import app.ui.OnPlayCompletedRefThird
import app.ui.PlayEventA
import app.ui.PlayEventB
import app.ui.SubscribeHelper
import app.ui.TagHideEvent
import app.ui.TagShowEvent
import app.ui.TraceUtils
import app.ui.VideoFeedTagAbility
import app.ui.VideoVMEventA
import app.ui.VideoVMEventB
import app.ui.ViewModelLazyFactory

import android.view.View

import com.ss.android.ugc.aweme.fcpanchor.access.BaseFeedMultiTagAssem
import com.ss.android.ugc.aweme.fcpanchor.access.VideoFeedMultiTagVM
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel

import online.lihon.tiktok.R

class FriendsDetailMultiTagAssem : BaseFeedMultiTagAssem<FriendsDetailMultiTagAssem>(), VideoFeedTagAbility {

    // Tag view model, keyed by its class
    private val tagVM: VideoFeedMultiTagVM by VideoFeedMultiTagVM::class.let { vmClass ->
        ViewModelLazyFactory.createViewModelDelegate(
            this,
            AssemVMFactory.forClass(this, vmClass),
            null,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            null,
            { }
        )
    }

    private val eventDispatchVM by ViewModelLazyFactory.createViewModelLazy(this, VideoEventDispatchViewModel::class) { }
    private val videoVM by ViewModelLazyFactory.createViewModelLazy(this, VideoViewModel::class) { }
    private val playVM by ViewModelLazyFactory.createViewModelLazy(this, VideoPlayViewModel::class) { }

    override fun multiTagVM(): VideoFeedMultiTagVM {
        return tagVM
    }

    override fun layoutId(): Int {
        return R.layout.dee
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.attachAbilities(this)
    }

    override fun onViewCreated(view: View) {
        TraceUtils.trace("VideoFeedMultiTagAssem.onViewCreated") { }
        super.onViewCreated(view)

        // Both loader arguments are the same view cast to AnchorDataLoader. If the id is missing
        // or the view does not implement that type, the cast throws here.
        anchorPresenter = AnchorPresenter(
            hostContext(),
            view.findViewById<View>(R.id.feed_multi_tag_layout) as AnchorDataLoader,
            view.findViewById<View>(R.id.feed_multi_tag_layout) as AnchorDataLoader, //当前复用动态加载view
            null
        )

        // With the experiment off, pa is null, so the presenter is bound without a host ability.
        val pa = if (ExperimentHelper.isEnabled()) AbilityLocator.findHostAbility(this) else null
        anchorPresenter?.bind(ownLifecycleOwnerValue(), pa)

        SubscribeHelper.subscribe(this, multiTagVM(), TagShowEvent) { }
        SubscribeHelper.subscribe(this, multiTagVM(), TagHideEvent) { }

        SubscribeHelper.subscribe(this, videoVM, VideoVMEventA) { }
        // Only this subscription and the one for OnPlayCompletedRefThird pass a dispatcher from
        // DispatcherProvider. The others rely on the default of subscribe.
        SubscribeHelper.subscribe(this, videoVM, VideoVMEventB, DispatcherProvider.provide()) { }

        SubscribeHelper.subscribe(this, eventDispatchVM, PlayEventA) { }

        SubscribeHelper.subscribe(this, playVM, PlayEventB) { }
        SubscribeHelper.subscribe(this, playVM, OnPlayCompletedRefThird, DispatcherProvider.provide()) { }
    }

    override fun provideAbility(abilityName: String): Ability? {
        // Only the name with this hash is served, by this assem itself
        return if (abilityName.hashCode() != 2025602746) null else this
    }
}
