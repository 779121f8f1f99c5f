/*
 * Sets up the post category strip of the feed. The root starts hidden, and a topic label sends its
 * clicks back to this assem through AssemClickListener 263. selectSubscribe routes the shared view
 * model's select, load and error events to a SpaceSelectListener built with this assem. The assem
 * also subscribes to state and topic events on the same dispatcher.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.assem

import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.vm.SubSpaceFeedVM
import common.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import app.ui.SourceRegistry
import app.ui.SpaceEntranceInfo
import common.SpaceErrorEvent
import common.SpaceLoadEvent
import common.SpaceSelectEvent
import common.SpaceSelectListener
import common.SpaceStateEvent
import common.SpaceTopicEvent
import app.ui.SubscribeHelper
import common.ViewUtils
import lambdas.AssemClickListener
import lambdas.VmKeyProvider
import online.lihon.tiktok.R

class SpacePostCategoryAssem : UIContentAssem() {
    val vm: SubSpaceFeedVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerScope(this, SubSpaceFeedVM::class),
        NoopComponentMarker.INSTANCE,
        DslBuilderHolder.INSTANCE,
        VmKeyProvider(SubSpaceFeedVM::class, 124),
        { it },
        null,
        true
    )

    /**
     * Filled by sourceState and never cleared, so the first entrance info found is kept.
     */
    var cachedSourceState: SpaceEntranceInfo? = null

    // Looked up again on every access until a source has been registered.
    val sourceState: SpaceEntranceInfo?
        get() {
            if (cachedSourceState == null) {
                val holder = SourceRegistry.findSource(
                    AbilityLocator.ownerOf(this),
                    "source_default_key",
                    SpaceEntranceInfo::class.java,
                    null
                )
                cachedSourceState = holder?.source as SpaceEntranceInfo?
            }
            return cachedSourceState
        }

    /**
     * Null until onViewCreated runs. It also stays null if the layout has no view with that id,
     * and then no click listener is set.
     */
    var topicView: TextView? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        ViewUtils.setVisibility(View.GONE, LJJIZ())
        topicView =
            view.findViewById(R.id.tv_item_sub_only_space_post_topic)
        topicView?.let {
            ViewUtils.setOnClickSafe(it, AssemClickListener(this, 263))
        }

        // Passes three event types, a dispatcher and a null argument, with the listener receiving
        // this assem so that it can act on the strip.
        selectSubscribe(
            vm,
            SpaceSelectEvent.INSTANCE,
            SpaceLoadEvent.INSTANCE,
            SpaceErrorEvent.INSTANCE,
            DispatcherProvider.provide(),
            null,
            SpaceSelectListener(this)
        )

        SubscribeHelper.subscribe(this, vm, SpaceStateEvent.INSTANCE, DispatcherProvider.provide()) {
        }
        SubscribeHelper.subscribe(this, vm, SpaceTopicEvent.INSTANCE, DispatcherProvider.provide()) {
        }
    }
}
