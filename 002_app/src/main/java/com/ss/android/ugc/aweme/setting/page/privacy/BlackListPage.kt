/*
 * Shows a paginated list of blocked users, with a status view for the empty and error states.
 * onViewCreated links a UserListPresenter, a ListDecorator model, this page as the presenter's
 * view, and a BlockListAdapter that calls loadMore on this page. Each onResume sends request 1,
 * and each load-more sends request 4. The presenter's callbacks then change the adapter's footer
 * and load-more state and show or hide statusView. adapter and presenter stay null until
 * onViewCreated, so callbacks that use !! on them depend on that order.
 */
package com.ss.android.ugc.aweme.setting.page.privacy

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.setting.model.UserWithBlockSource
import com.ss.android.ugc.aweme.setting.page.BasePage
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import online.lihon.tiktok.R
import shared.ActionHandler
import shared.AttrResolver
import app.ui.BlockListAdapter
import shared.IconDrawableBuilder
import app.ui.ListAdapterHolder
import app.ui.ListDecorator
import app.ui.LoadMoreListener
import app.ui.NavActionBuilder
import app.ui.NavActionsBuilder
import app.ui.PageAnnotation
import app.ui.RecyclerHelper
import shared.StatusBinder
import shared.StatusModel
import shared.StatusView
import app.ui.UserListPresenter
import shared.ViewUtils

@PageAnnotation
class BlackListPage : BasePage(), ActionHandler<UserWithBlockSource>, LoadMoreListener {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpPTs6HELIOSJiJiOS40LWs8OyYlKSY1Zw0/KSYnBSYgPBUtLio="
    }

    lateinit var statusView: StatusView

    lateinit var recyclerView: RecyclerView

    @JvmField
    var adapter: BlockListAdapter? = null

    @JvmField
    var presenter: UserListPresenter? = null

    // Shows the empty state once there is nothing more to load
    override fun updateListState() {
        // If the presenter or its model is null, setData receives null.
        adapter?.setData((presenter?.model as ListAdapterHolder?)?.items)
        val listAdapterHolder = presenter?.model as ListAdapterHolder?
        if (listAdapterHolder != null && listAdapterHolder.isHasMore) {
            ViewUtils.setVisibility(statusView, 8)
            return
        }
        // With no more pages, the footer is removed and marked empty, and then the status view is
        // set to 0 (View.VISIBLE).
        if (adapter!!.mShowFooter) {
            adapter!!.setShowFooter(false)
            adapter!!.notifyDataSetChanged()
            adapter!!.showLoadMoreEmpty()
        }
        ViewUtils.setVisibility(statusView, 0)
        // getString needs the fragment to be attached, so the empty status is built only while
        // isAdded is true.
        if (isAdded) {
            val statusModel = StatusModel()
            val iconDrawableBuilder = IconDrawableBuilder()
            iconDrawableBuilder.iconRes = R.raw.icon_large_person
            iconDrawableBuilder.tintAttr = R.attr.a2i
            statusModel.iconRes = 0
            statusModel.iconBuilder = iconDrawableBuilder
            statusModel.title = getString(2131827937)
            statusView.setStatus(statusModel)
        }
    }

    /**
     * Called when the view is first created and again from the retry action.
     */
    override fun refreshData() {
        ViewUtils.setVisibility(statusView, 0)
        statusView.refreshData()
    }

    override fun loadMore() {
        presenter!!.sendRequest(4)
    }

    override fun onResume() {
        super.onResume()
        adapter?.resetLoadMoreState()
        // Every resume clears the load-more state and requests with code 1 again, so coming back
        // to the page reloads the list.
        presenter!!.sendRequest(1)
    }

    override fun showLoadMoreLoading() {
        adapter!!.showLoadMoreLoading()
    }

    override fun onLoadMoreFailed(e: Exception?) {
        adapter!!.showLoadMoreError()
    }

    /**
     * Hides the footer and shows a retry status. Retrying shows the status view again and resends
     * request 1, as onResume does.
     */
    override fun onLoadFailed(e: Exception?) {
        if (adapter!!.mShowFooter) {
            adapter!!.setShowFooter(false)
            adapter!!.notifyDataSetChanged()
        }
        ViewUtils.setVisibility(statusView, 0)
        val statusModel = StatusModel()
        StatusBinder.bindRetry(statusModel) {
            refreshData()
            presenter?.sendRequest(1)
        }
        statusView.setStatus(statusModel)
    }

    override fun onLoadSuccess(list: List<UserWithBlockSource>, z: Boolean) {
        // z tells whether more pages exist: false marks load-more as empty, and true resets it.
        // The list is copied into a new ArrayList before it is handed to the adapter.
        adapter!!.setShowFooter(true)
        if (!z) {
            adapter!!.showLoadMoreEmpty()
        } else {
            adapter!!.resetLoadMoreState()
        }
        adapter?.setData(ArrayList(list))
        ViewUtils.setVisibility(statusView, 8)
    }

    override fun onLoadMoreSuccess(list: List<UserWithBlockSource>?, z: Boolean) {
        // If no pages remain and this page is null or empty, updateListState decides the final
        // state and nothing is appended. For example, z false with three items marks the footer
        // empty and appends them.
        if (!z) {
            if (list == null || list.isEmpty()) {
                updateListState()
                return
            }
            adapter!!.showLoadMoreEmpty()
        } else {
            adapter!!.resetLoadMoreState()
        }
        adapter?.setDataAfterLoadMore(if (list != null) ArrayList(list) else null)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Both lateinit fields are set before super.onViewCreated, so they are already initialized
        // if the base class calls back into this page during that call.
        statusView = view.findViewById(R.id.c8i)
        recyclerView = view.findViewById(R.id.c8h)
        super.onViewCreated(view, bundle)
        // A missing argument defaults to "0", so the notice view appears only when the argument is
        // exactly "1".
        val string = arguments?.getString("merged_blocked_accounts") ?: "0"
        if (TextUtils.equals("1", string)) {
            ViewUtils.updateVisibility(view.findViewById<TuxTextView>(R.id.c9h), 0)
        }
        val tuxNavBar = view.findViewById<TuxNavBar>(R.id.z9g)
        val navActions = NavActionsBuilder()
        NavActionBuilder.setup(navActions, getString(2131846474)) { activity?.finish() }
        tuxNavBar.setNavActions(navActions)
        // The resolved color is applied to the root, the nav bar and the list only when the
        // attribute resolves.
        val background = AttrResolver.resolveColor(R.attr.a0_, view.context)
        if (background != null) {
            val intValue: Int = background
            view.setBackgroundColor(intValue)
            val navBar = view.findViewById<TuxNavBar>(R.id.z9g)
            navBar.setNavBackground(intValue)
            navBar.LJIIZILJ(false)
            recyclerView.setBackgroundColor(intValue)
        }
        // The presenter is created and bound first because the adapter's constructor takes it.
        presenter = UserListPresenter()
        presenter!!.bindModel(ListDecorator())
        presenter?.view = this
        adapter = BlockListAdapter(activity, presenter)
        val manager = WrapLinearLayoutManager(context, 1)
        recyclerView.layoutManager = manager
        RecyclerHelper.configure(recyclerView, 6)
        recyclerView.adapter = adapter
        // The adapter's load-more calls reach loadMore here, which sends request 4.
        adapter!!.setLoadMoreListener(this)
        adapter!!.setShowFooter(true)
        refreshData()
    }

    override fun onErrorRetry() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fbi
    }

    override fun onLoadMoreStart() {
    }

    override fun onLatestLoading() {
        throw NullPointerException()
    }

    override fun onLoadMoreSkipped(e: Exception?) {
    }

    override fun onLatestResult(list: List<UserWithBlockSource>?, z: Boolean) {
    }
}
