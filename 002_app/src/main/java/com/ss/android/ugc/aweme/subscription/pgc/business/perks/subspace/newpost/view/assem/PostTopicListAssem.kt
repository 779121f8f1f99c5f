/*
 * Fills a RecyclerView with topic rows for the new-post sheet, built by the shared
 * SubSpaceNewPostVM from the draft's topics grouped by category and the draft's current category.
 * When the view is created it resets the VM, falls back to a default category if needed, and
 * builds the first list. It then subscribes to topic-update and category-change events, each of
 * which rebuilds the list and submits it to the same adapter. The adapter is also handed to the
 * VM, the draft's saved content is reapplied, and a topic load is started.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.view.assem

import app.ui.AbilityLocator
import app.ui.AssemEventBinder
import app.ui.AssemVMDefaults
import app.ui.AssemVMFactory
import app.ui.CategoryChangedEvent
import app.ui.DefaultVMScope
import app.ui.PollModel
import app.ui.SourceFinder
import app.ui.SubscribeConfigs
import app.ui.TopicAdapter
import app.ui.TopicClickEvent
import app.ui.TopicItem
import app.ui.TopicSelectEvent
import app.ui.TopicsUpdatedEvent

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.vm.SubSpaceNewPostVM

class PostTopicListAssem : UIContentAssem() {

    /**
     * The VM comes from AssemVMFactory with the default scope and is keyed by the VM class name.
     */
    val vm: SubSpaceNewPostVM by SubSpaceNewPostVM::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.vmClassOf(this, vmClass),
            DefaultVMScope,
            AssemVMDefaults.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }
    private var topicSource: PollModel? = null

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // Only a RecyclerView host is handled; any other view gets no list, adapter or
        // subscriptions.
        when (view) {
            is RecyclerView -> {
                // The reset runs before anything here reads pollModelState or subscribes to
                // events.
                vm.resetState()
                view.layoutManager = LinearLayoutManager(view.context)
                // Fall back to the first category when the draft has none selected
                if(!vm.pollModelState?.draft?.topicsByCategory.isNullOrEmpty()
                    && vm.pollModelState?.draft?.category?.topicCategoryId == 0L){
                    // If the draft's category is null, the id check above is not equal to 0L, so
                    // no fallback happens. Example: a draft category with id 0 and two category
                    // groups becomes the first group's topicCategory. It is replaced only when
                    // that entry's topicCategory is non-null.
                    vm.pollModelState?.draft?.topicsByCategory?.let { ListProtector.get(it, 0) }?.topicCategory?.let {
                        vm.pollModelState?.draft?.category = it
                    }
                }

                // A null or empty result leaves itemList empty, so the adapter starts with no
                // rows.
                val itemList = ArrayList<TopicItem>().apply {
                    vm.buildTopicItems(
                        vm.pollModelState?.draft?.topicsByCategory,
                        vm.pollModelState?.draft?.category
                    ).let { items ->
                        if (!items.isNullOrEmpty()) {
                            addAll(items)
                        }
                    }
                }
                val adapter = TopicAdapter(itemList, vm, vm.pollModelState)
                // On a topics update the list is rebuilt from the event's topics with the draft's
                // current category; on a category change, further down, it uses the draft's topics
                // with the event's category.
                vm.selectSubscribe(TopicsUpdatedEvent, SubscribeConfigs.defaultConfig()) {
                    adapter.submitList(vm.buildTopicItems(it.topicsByCategory, vm.pollModelState?.draft?.category))
                }
                vm.selectSubscribe(CategoryChangedEvent, SubscribeConfigs.defaultConfig()) {
                    adapter.submitList(vm.buildTopicItems(vm.pollModelState?.draft?.topicsByCategory, it.category.topicCategory))
                }
                view.adapter = adapter

                // The VM keeps this adapter so it can reach the list directly.
                vm.topicAdapter = adapter

                // Restore selection topic from Draft
                vm.applyContent(vm.pollModelState?.draft?.content)

                // The load starts only after the subscriptions and adapter are in place, so any
                // later TopicsUpdatedEvent finds the adapter subscribed.
                vm.loadTopics()

                AssemEventBinder.bind(this, vm, TopicClickEvent, null, { }, 6)
                AssemEventBinder.bind(this, vm, TopicSelectEvent, null, { }, 6)
            }
        }
    }

    /**
     * The lookup uses this assem's ability owner and "source_default_key". A null result is not
     * cached, so the lookup repeats until it finds a PollModel.
     */
    fun getTopicSource(): PollModel? {
        if (topicSource == null) {
            topicSource = SourceFinder.find(
                AbilityLocator.ownerOf(this),
                "source_default_key",
                PollModel::class.java,
                null
            )?.source as PollModel?
        }
        return topicSource
    }
}
