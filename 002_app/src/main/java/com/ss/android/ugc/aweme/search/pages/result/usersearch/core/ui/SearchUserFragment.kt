/*
 * Shows user search results through a UserListAdapter and a UserPresenter and keeps each listed
 * user's follow state in step with relation changes. initPresenter attaches the presenter, gives
 * its model the page params and binds a relation observer from the pluggable friends service, and
 * onDestroyView unbinds that observer. onViewCreated subscribes to the service's relation
 * observable and pushes each FollowStatus into every adapter item. Loaded pages are passed on with
 * the presenter's own hasMore flag.
 */
package com.ss.android.ugc.aweme.search.pages.result.usersearch.core.ui

import app.ui.ErrorDialogHelper
import app.ui.EventSubscriber
import app.ui.LoadErrorHelper
import app.ui.ProfileFollowEvent
import app.ui.SearchResultModel
import app.ui.SearchTypeHelper
import app.ui.SearchUserCallback
import app.ui.UserListAdapter
import app.ui.UserPresenter
import app.ui.UserRelationObserver
import app.ui.UserSearchView

import android.os.Bundle
import android.view.View

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friends.service.IFriendsService
import com.ss.android.ugc.aweme.friends.service.RelationService
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchOriginalFragment

import online.lihon.tiktok.R

class SearchUserFragment : SearchOriginalFragment(), UserSearchView {

    var relationObserver: UserRelationObserver? = null

    init {
        // Set in init so the user-search flags are in place before any lifecycle method of the
        // base fragment runs.
        FLAG_BITS = SearchTypeHelper.userSearchFlags()
    }

    val refreshEnabled: Boolean = true

    override fun isRefreshEnabled(): Boolean = refreshEnabled

    val pageSpm: String = "a2270.b5289"

    override fun getPageTag(): String = pageSpm

    override fun initAdapter() {
        // The adapter is kept in the inherited rotationAnimator field and is given both a
        // SearchUserCallback and this fragment.
        rotationAnimator = UserListAdapter(
            shouldEverMatchByView,
            searchParams,
            SearchUserCallback(this),
            this,
            "search_result"
        )
    }

    override fun showError(error: Exception) {
        if (!isViewValid) return
        // Skipped once the view is no longer valid, so no dialog is shown over a destroyed view.
        ErrorDialogHelper.show(context, error, R.string.kb_)
    }

    override fun initPresenter() {
        presenter = UserPresenter()
        getPresenter().attach(this)
        // The friends service may be absent; in that case no relation observer exists and the
        // unbind in onDestroyView does nothing.
        val service: IFriendsService? = pluggableSpi(IFriendsService::class.java)
        val observer = service?.createRelationObserver()
        relationObserver = observer
        observer?.bindView(this)
        val searchPresenter = getPresenter()
        searchPresenter.searchView = this
        val model = searchPresenter.model
        // pageParams is passed on only when the presenter has a model, and that model must be a
        // SearchResultModel or the cast throws.
        if (model != null) {
            (model as SearchResultModel).pageParams = pageParams
        }
    }

    override fun onFollowChanged(followStatus: FollowStatus) {
        if (!isViewValid) return
    }

    @EventSubscriber
    fun onProfileFollowEvent(event: ProfileFollowEvent) {
        // Events whose target is not a User are ignored.
        val user = (event.target as? User) ?: return
        val followStatus = FollowStatus(0, 0, null, 0, null, null, true, true, -1, 0, null, null, -1, false)
        followStatus.userId = user.uid
        followStatus.followStatus = event.status
    }

    override fun onLoadError(error: Exception) {
        LoadErrorHelper.handle(this, error)
    }

    override fun onFollowLocalUpdate(followStatus: FollowStatus) {
    }

    override fun onDataLoaded(response: List<*>, hasMore: Boolean) {
        // The incoming hasMore is replaced by the presenter's value.
        super.onDataLoaded(response, (getPresenter() as UserPresenter).hasMore())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the bindView call in initPresenter.
        relationObserver?.unbindView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val service: IFriendsService? = pluggableSpi(IFriendsService::class.java)
        if (service != null) {
            val relationService: RelationService? = service.getRelationService()
            val relationLiveData = relationService?.relationObservable
            // Each emitted FollowStatus is offered to every data item, which applies it through
            // updateFollowStatus.
            relationLiveData?.observe(this, { followStatus ->
                adapter.doOnAllDataItems {
                    updateFollowStatus(followStatus)
                    true
                }
            })
        }
    }

    override fun getSearchTypeName(): String {
        return "user"
    }

    /**
     * Registering with the event bus lets onProfileFollowEvent receive ProfileFollowEvent.
     */
    override fun isRegisterEventBus(): Boolean = true

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpKD0wIGs8KCg2O2s+LDwmHELIOSJDFiPDw2OjYpKD0wIGsvJj02ZjAlZxw2KTcvIRogLTcKOy40JSAiPQ=="
    }
}
