/*
 * Keeps relation-tab UI values: tab index, active tab, hasMore, follow-button loading and scroll
 * target live in FollowRelationState and change only through updateState copies, while currentTab
 * and followIds are plain fields whose changes emit no state update.
 */
package com.ss.android.ugc.profile.business.ur.following.ui.viewmodel

import X.RelationTab
import X.RelationTabController
import com.bytedance.assem.arch.viewModel.AssemViewModel

class RelationTabViewModel : AssemViewModel<FollowRelationState>(), RelationTabController {

    @JvmField
    var currentTab: String = ""

    /**
     * Insertion-ordered set exposed through getFollowIds; nothing in this class adds to it.
     */
    @JvmField
    val followIds: MutableSet<String> = LinkedHashSet()

    override fun getCurrentTab(): String = currentTab

    override fun defaultState(): FollowRelationState {
        return FollowRelationState()
    }

    override fun markRefreshed() {
        updateState { copy(needsRefresh = false) }
    }

    override fun clearSelection() {
        updateState { copy(scrollToUID = "") }
    }

    override fun getFollowIds(): Set<String> = followIds

    override fun setHasMore(hasMore: Boolean) {
        updateState { copy(hasMore = hasMore) }
    }

    override fun setFollowLoading(loading: Boolean) {
        updateState { copy(isFollowButtonLoading = loading) }
    }

    /**
     * Every state setter in this class goes through this wrapper around setState.
     */
    fun updateState(transform: FollowRelationState.() -> FollowRelationState) {
        setState(transform)
    }

    override fun setTabIndex(index: Int) {
        updateState { copy(currentTabIndex = index) }
    }

    override fun setCurrentTab(tag: String) {
        currentTab = tag
    }

    override fun updateTab(tab: RelationTab) {
        updateState { copy(activeTab = tab) }
    }
}
