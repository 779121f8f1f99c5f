/*
 * Holds the list state for the pros-and-cons tab and shares a SearchProsConsRepo across instances
 * where it can. The repo comes from a RepoViewModel scoped to the current search root fragment,
 * taken from a cached field or a lazy value depending on that view model's flag, with a new repo
 * as fallback. The instance is passed to EventBus.LIZLLL().LJIJJ on construction and to LJJI in
 * onCleared. onPrepared does the same for a separate subscriber, undone in an AssemObserver
 * callback.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm

import X.AssemObserver
import X.DispatcherConfig
import X.EventSubscribe
import X.ListState14
import X.ProsConsEventSubscriber
import X.ReviewPanelTagEvent
import X.SearchFragmentHolder
import X.ViewState

import androidx.lifecycle.ViewModelProviders

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.repo.SearchProsConsRepo

import org.greenrobot.eventbus.EventBus

class SearchProsConsTabAssemViewModel : AssemViewModel() {

    var countCallback: ((Int) -> Unit)? = null

    @Volatile var dispatcher: DispatcherConfig? = null

    val repo: SearchProsConsRepo

    init {
        EventBus.LIZLLL().LJIJJ(this)
        repo = createRepo()
    }

    private fun createRepo(): SearchProsConsRepo {
        val rootFragment = SearchFragmentHolder.currentFragment()
        if (rootFragment != null) {
            val rvm = ViewModelProviders.of(rootFragment)
                .get(SearchProsConsRepo.RepoViewModel::class.java)

            // With a non-negative flag, every caller under the same root fragment reuses the repo
            // stored on the RepoViewModel, and the first caller creates it.
            if (rvm.assemFlag >= 0) {
                // Repo cached on the root fragment's RepoViewModel
                return rvm.cachedRepo
                    ?: SearchProsConsRepo().also { rvm.cachedRepo = it }
            }
            // A null lazy value, or no root fragment at all, falls through to a new, unshared
            // repo.
            val lazyRepo = rvm.repoLazy.value as SearchProsConsRepo?
            if (lazyRepo != null) {
                return lazyRepo
            }
        }
        return SearchProsConsRepo()
    }

    override fun defaultState(): ViewState {
        return ListState14.lazyInstance.value as ListState14
    }

    /**
     * Copies [params] and adds the card id, the first cover url and the card's index in the
     * current list (-1 when absent).
     */
    fun buildExtraParams(aweme: Aweme, params: Map<String, Any?>): Map<String, Any?> {
        val extra = LinkedHashMap<String, Any?>()
        extra.putAll(params)

        extra.put("card_content_id", aweme.aid)
        val coverUrl = aweme.video?.cover?.urlList?.firstOrNull() ?: ""
        extra.put("card_extra_content", coverUrl)
        val currentState = getState() as ListState14
        // Rank is the index of the first item whose aweme has the same aid (for example 2 for the
        // third card) and -1 when none matches. It is stored as a string.
        val rank = currentState.items.indexOfFirst { it.aweme.aid == aweme.aid }
        extra.put("card_rank", rank.toString())

        return extra
    }

    override fun onCleared() {
        EventBus.LIZLLL().LJJI(this)
        super.onCleared()
    }

    override fun onPrepared() {
        super.onPrepared()

        val subscriber = ProsConsEventSubscriber { }

        EventBus.LIZLLL().LJIJJ(subscriber)

        AssemObserver.observe(this) {
            EventBus.LIZLLL().LJJI(subscriber)
        }
    }

    @EventSubscribe
    fun onReviewPanelTagClickedEvent(event: ReviewPanelTagEvent) {
        withState { }
    }
}
