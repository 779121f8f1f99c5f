/*
 * Hosts a follower list: it binds a PowerListView to FollowerListViewModel and seeds the view
 * model with the user, privacy flag, list id and secUid from the shared RelationPageData. It then
 * reacts to refresh, load-more and status changes by toggling a loading view, the list and a
 * status view. Views are looked up from the root view on first use and cached in nullable fields.
 * Privacy flags are read either through lazy holders or through fields cached on first use,
 * depending on LazyInitConfig.mode.
 */
package com.ss.android.ugc.profile.business.ur.following.ui.assem

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AssemVMFactory
import app.ui.ClearableInput
import app.ui.DefaultViewModelFactory
import app.ui.FollowerDefaultState
import app.ui.FollowerListBindingDelegate
import app.ui.FollowerLoadMoreProp
import app.ui.FollowerRefreshProp
import app.ui.FollowerStatusProp
import app.ui.FooterBinder
import app.ui.FooterCallback
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.ListBinding
import app.ui.ListConfig
import app.ui.NewStatusStyle
import app.ui.PowerListView
import app.ui.RelationPageData
import app.ui.SharedStateProvider
import app.ui.StatusView
import app.ui.SubscribeHelper
import app.ui.SubscriptionConfig
import app.ui.SupervisedLazy
import app.ui.UserListHost
import app.ui.VMScopeHolder
import app.ui.ViewUtils
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.ies.powerlist.PowerAdapter
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.profile.business.ur.following.ui.viewholder.assem.FollowItemCell
import com.ss.android.ugc.profile.business.ur.following.ui.viewholder.assem.FollowItemFooterCell
import com.ss.android.ugc.profile.business.ur.following.ui.viewholder.assem.RelationStatusCell
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowerListViewModel
import online.lihon.tiktok.R

class FollowerListAssem : UIListContentAssem<FollowerListViewModel>(), UserListHost {

    /**
     * Holds the negation of the page's private flag, filled on the first read when lazyMode is not
     * negative.
     */
    private var notPrivateCache: Boolean? = null
    private var privateCache: Boolean? = null
    private var listView: PowerListView? = null
    private var statusView: StatusView? = null
    private var searchBar: ClearableInput? = null
    private var loadingView: StatusView? = null

    // A negative mode makes the flags below go through lazy holders instead of cached fields.
    private val lazyMode = LazyInitConfig.mode

    override val vm: FollowerListViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.storeOwnerOf(this, FollowerListViewModel::class),
        DefaultViewModelFactory,
        VMScopeHolder.DEFAULT,
        { FollowerListViewModel::class.java.name },
        FollowerDefaultState,
        null,
        true
    )
    /**
     * Built only when lazyMode is negative and null otherwise; the !! reads below happen only
     * under the same check, so the two stay in step.
     */
    private val notPrivateLazy: LazyValue<Boolean>? =
        if (lazyMode < 0) LazyFactory.create { !getPageData().isPrivate } else null
    private val privateLazy: LazyValue<Boolean>? =
        if (lazyMode < 0) LazyFactory.create { getPageData().isPrivate } else null
    /**
     * Resolves RelationPageData from shared state on first access; every getter that reads page
     * data or the user goes through it.
     */
    private val pageDataLazy = SupervisedLazy<RelationPageData>(
        checkSupervisorPrepared(),
        SharedStateProvider(this, RelationPageData::class.java, null)
    )

    /**
     * Finds the view on the first successful call and caches it; while the root view or the id is
     * missing it returns null and tries again next time.
     */
    fun getLoadingView(): StatusView? {
        return loadingView ?: getRootView()?.findViewById<StatusView?>(R.id.ixb)?.also {
            loadingView = it
        }
    }

    fun getPageData(): RelationPageData {
        return pageDataLazy.value
    }

    fun getListView(): PowerListView? {
        return listView ?: getRootView()?.findViewById<PowerListView?>(R.id.uzs)?.also {
            listView = it
        }
    }

    fun getStatusView(): StatusView? {
        return statusView ?: getRootView()?.findViewById<StatusView?>(R.id.x79)?.also {
            statusView = it
        }
    }

    /**
     * True only for a non-private page whose user has more than 50 followers: 51 gives true,
     * exactly 50 gives false, and a null user gives false.
     */
    fun isFollowerCountOverThreshold(): Boolean {
        val notPrivate: Boolean
        if (lazyMode < 0) {
            notPrivate = notPrivateLazy!!.value
        } else {
            // The first call computes and stores the flag, so later changes to the page's private
            // flag are not picked up.
            var cached = notPrivateCache
            if (cached == null) {
                cached = !getPageData().isPrivate
                notPrivateCache = cached
            }
            notPrivate = cached
        }
        if (notPrivate) {
            val user = getUser()
            if (user != null && user.followerCount > 50) {
                return true
            }
        }
        return false
    }

    override fun createListBinding(): ListBinding {
        return ListBinding(getListAssem(), FollowerListBindingDelegate(this))
    }

    /**
     * If the list or its adapter is missing, the comparison becomes null == 0, which is false, so
     * the list does not count as empty.
     */
    fun isListEmpty(): Boolean {
        var isEmpty = false
        withState(vm) { _ ->
            isEmpty = getListView()?.adapter?.itemCount == 0
        }
        return isEmpty
    }

    /**
     * Makes the status view visible (0 is the value of View.VISIBLE) and shows the page's status
     * model; the !! calls throw if the status view cannot be found.
     */
    fun showStatus() {
        ViewUtils.setStatusViewVisibility(getStatusView(), 0)
        getStatusView()!!.setStatus(getPageData().statusModel)
        if (NewStatusStyle.isEnabled()) {
            getStatusView()!!.setLayoutVariant(0)
        }
    }

    fun getUser(): User? {
        return getPageData().user
    }

    /**
     * Unlike getListView, this does not cache its result and throws if the root view is null.
     */
    override fun getListAssem(): PowerListView? = getRootView()!!.findViewById(R.id.uzs)

    override fun getListConfig(): ListConfig {
        return ListConfig().apply {
            this.refreshEnabled = false
            this.footerClass = FollowItemFooterCell::class.java
            this.footerVisible = true
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        getListAssem()?.run {
            registerCell(FollowItemCell::class.java)
            registerCell(RelationStatusCell::class.java)
            (adapter as PowerAdapter<*, *>).attach(this@FollowerListAssem, FollowerListAssem::class.java)
            setLifecycleOwner(this@FollowerListAssem)
            getListAssem()!!.setLayoutManager(LinearLayoutManager(getRootView()!!.context))
        }
        // A null list id or null user secUid becomes an empty string before it goes into the view
        // model state.
        val listId = getPageData().listId ?: ""
        val secUid = getUser()?.secUid ?: ""
        val isPrivate = getPageData().isPrivate
        val user = getUser()
        // Copies the page data into the view model state in a single update.
        vm.setState { copy(user = user, isPrivate = isPrivate, listId = listId, secUid = secUid) }
        // Refresh: an error shows the status view, loading shows the loading view, and success
        // hides it again (8 is the value of View.GONE).
        vm.asyncSubscribe(
            FollowerRefreshProp,
            this,
            onError = { showStatus() },
            onLoading = { getLoadingView()?.let { ViewUtils.setStatusViewVisibility(it, 0) } },
            onSuccess = { getLoadingView()?.let { ViewUtils.setStatusViewVisibility(it, 8) } }
        )
        vm.asyncSubscribe(
            FollowerLoadMoreProp,
            this,
            onError = { getLoadingView()?.let { ViewUtils.setStatusViewVisibility(it, 8) } },
            onLoading = { getListView()?.let { ViewUtils.setListVisibility(0, it) } },
            onSuccess = { getLoadingView()?.let { ViewUtils.setStatusViewVisibility(it, 8) } }
        )
        // The status view appears only when the status prop reports empty and the adapter also
        // holds no items.
        SubscribeHelper.selectSubscribe(this, vm, FollowerStatusProp, SubscriptionConfig.uniqueOnly(), { isEmpty: Boolean ->
            if (isEmpty && isListEmpty()) {
                showStatus()
            }
        }, 4)
        FooterBinder(getListView(), FooterCallback(this))
    }
}
