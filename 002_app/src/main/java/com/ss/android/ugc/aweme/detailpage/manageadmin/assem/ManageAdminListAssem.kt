/*
 * Builds the body of the admin list page. When the view is created, it sets up the recycler, binds
 * the view model's admin items to it, adds an add-admin header in add-admin mode, and gives the
 * container a rounded background. Every resume launches a coroutine that calls
 * vm.refreshAdminList. Refreshed data reaches the screen only through the AdminItemsSelector
 * subscription made in onViewCreated, which pushes each new item list into the recycler.
 */
package com.ss.android.ugc.aweme.detailpage.manageadmin.assem

import X.AdminItemsSelector
import X.AdminPageHelper
import X.AssemCoroutineScope
import X.AssemSubscriptions
import X.AssemViewModelFactory
import X.BackgroundBuilder
import X.CellRecyclerView
import X.CoroutineScopes
import X.DefaultScope
import X.DimensionUtils
import X.EmptyStateSelector
import X.EmptyVMStateHook
import X.ErrorStateSelector
import X.LazyInitConfig
import X.LoadStateSelector
import X.ScopeDispatchers
import X.SubscribeConfigs
import X.ViewProxy
import X.ViewStyleUtils

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.detailpage.manageadmin.view.ManageAdminCell
import com.ss.android.ugc.aweme.detailpage.manageadmin.viewmodel.ManageAdminViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * Group admin list page: renders every member as a [ManageAdminCell].
 */
class ManageAdminListAssem : UIContentAssem() {

    /**
     * Used only when lazyMode is not negative; it stays null until the first onResume creates and
     * stores a scope.
     */
    private var scope: AssemCoroutineScope? = null

    // Negative value: the coroutine scope is held by a lazy; otherwise it is cached on first resume.
    private val lazyMode: Int = LazyInitConfig.mode

    /**
     * The recycler is looked up on first access, which happens in onViewCreated, so
     * containerView() must already be inflated by then.
     */
    private val listView: CellRecyclerView by lazy {
        containerView().findViewById<CellRecyclerView>(R.id.admin_list)
    }

    /**
     * The view model is keyed by the class name of ManageAdminViewModel, the same key factory that
     * ManageAdminNavAssem uses.
     */
    val vm: ManageAdminViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.classProvider(this, ManageAdminViewModel::class),
        DefaultScope,
        EmptyVMStateHook,
        { ManageAdminViewModel::class.java.name },
        { args: Any? -> args },
        null,
        true
    )

    /**
     * This is non-null exactly when lazyMode < 0, which is the same test onResume makes before
     * using !!, so that dereference cannot hit null.
     */
    private val lazyScope: Lazy<AssemCoroutineScope>? =
        if (lazyMode < 0) lazy { CoroutineScopes.create(ScopeDispatchers.dispatcher) } else null

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    /**
     * A new refresh coroutine is launched on every resume, and each one reuses the single scope,
     * whether lazy or cached, instead of creating a new scope.
     */
    override fun onResume() {
        super.onResume()
        val value: CoroutineScope
        if (lazyMode < 0) {
            value = lazyScope!!.value
        } else {
            var cached = scope
            if (cached == null) {
                cached = CoroutineScopes.create(ScopeDispatchers.dispatcher)
                scope = cached
            }
            value = cached
        }
        value.launch {
            vm.refreshAdminList()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val list = listView
        // The cell type must be registered before submitItems runs, or the recycler has no cell to
        // render AdminItem rows with.
        list.registerCells(ManageAdminCell::class.java)
        // Removing the animator makes each submitted list replace the rows without change
        // animations.
        list.itemAnimator = null

        // Each emission of the admin items replaces the whole list content through submitItems.
        AssemSubscriptions.subscribe(this, vm, AdminItemsSelector, SubscribeConfigs.defaultConfig(), { items ->
            listView.submitItems(items)
        }, 4)
        // The load, error and empty states are subscribed with no-op handlers, so no view here
        // reacts to them.
        AssemSubscriptions.subscribe(this, vm, LoadStateSelector, SubscribeConfigs.defaultConfig(), { }, 4)
        AssemSubscriptions.subscribe(this, vm, ErrorStateSelector, SubscribeConfigs.defaultConfig(), { }, 4)
        AssemSubscriptions.subscribe(this, vm, EmptyStateSelector, SubscribeConfigs.defaultConfig(), { }, 4)

        // The view is inflated with listView as its layout parent but not attached (false), so its
        // layout params fit the list. addHeader then places it at position 0, above every admin
        // row.
        if (AdminPageHelper.isAddAdminMode(vm.pageArgs().source)) {
            val headerView = ViewProxy.inflate(
                ViewProxy.layoutInflater(getContext_2()),
                R.layout.cm5,
                listView as ViewGroup,
                false
            )
            // The icon gets a themed background with a 24dp corner radius, built against the
            // icon's own context so the theme attribute resolves.
            val iconView = headerView.findViewById<View>(R.id.aes)
            val iconBackground = BackgroundBuilder()
            iconBackground.colorAttr = R.attr.a0q
            iconBackground.radius = DimensionUtils.dp2px(24)
            iconView.background = iconBackground.build(iconView.context)
            ViewStyleUtils.setElevation(headerView, 0.0f)
            listView.addHeader(0, headerView)
            // Tapping anywhere on the header passes the header's context to vm.onAddAdminClick.
            ViewProxy.setOnClickListener(View.OnClickListener {
                vm.onAddAdminClick(headerView.context)
            }, headerView)
        }

        // The container gets a themed background with 8dp corners, applied whether or not the
        // header was added.
        val rootView = containerView()
        val rootBackground = BackgroundBuilder()
        rootBackground.colorAttr = R.attr.a08
        rootBackground.radius = DimensionUtils.dp2px(8)
        rootView.background = rootBackground.build(rootView.context)
    }
}
