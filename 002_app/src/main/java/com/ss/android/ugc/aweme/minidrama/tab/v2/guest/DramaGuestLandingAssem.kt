/*
 * The guest landing page's list container sets up a refreshable three-column grid whose data comes
 * from a scoped DramaGuestLandingViewModel. Once the view is created, it passes the login-success
 * callback from the hierarchy data to that view model, so a login started from the grid cells or
 * the login button can call back into the host. It also wires and styles the login button.
 */
package com.ss.android.ugc.aweme.minidrama.tab.v2.guest

import app.ui.ActionButton2
import app.ui.CellRegistry
import app.ui.DramaGuestLandingHierarchyData
import app.ui.GuestLandingLoginClickListener
import app.ui.HierarchyDataKey
import app.ui.HierarchyDataLazy
import app.ui.HostScope
import app.ui.ListConfig
import app.ui.OwnerLookup
import app.ui.ScopeProvider
import app.ui.ScopedViewModelLazy
import app.ui.ViewModelFactory
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils

import android.view.View

import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.ext_power_list.UIListContentAssem

import online.lihon.tiktok.R

class DramaGuestLandingAssem : UIListContentAssem() {

    /**
     * The hierarchy data supplies the callback to run after login, and it may be null.
     */
    val hierarchyState = HierarchyDataLazy(
        checkSupervisorPrepared(),
        HierarchyDataKey(this, DramaGuestLandingHierarchyData::class.java, "DramaGuestLandingHierarchyData")
    )

    /**
     * The key is the view model's class name, which is the same key the item cells use.
     */
    val viewModelDelegate = ScopedViewModelLazy(
        DramaGuestLandingViewModel::class,
        { DramaGuestLandingViewModel::class.java.name },
        ViewModelFactory(),
        ViewModelOwnerProvider.of(this),
        ScopeProvider.of(this),
        { state -> state },
        { this },
        OwnerLookup(this, true, true),
        HostScope(this)
    )

    /**
     * The registry is created on first access and reused by every later getCellRegistry call.
     */
    val cellRegistry = lazy { CellRegistry(this) }

    override fun getListConfig(): ListConfig {
        val config = ListConfig()
        config.supportsRefresh = true
        // The guest landing items are laid out three per row.
        config.columnCount = 3
        return config
    }

    override fun getViewModel(): AssemListViewModel = viewModelDelegate.value

    override fun getCellRegistry(): CellRegistry = cellRegistry.value

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        val viewModel = viewModelDelegate.value
        val hierarchyData = hierarchyState.value
        // This runs before any cell click can reach requestLogin in normal use; with no hierarchy
        // data the callback stays null and a successful login does nothing further.
        viewModel.onLoginSuccess = hierarchyData?.onLoginSuccess

        val root = contentRoot()
        val loginBtn = root.findViewById<ActionButton2>(R.id.gks)
        if (loginBtn != null) {
            ViewUtils.setClickListener(GuestLandingLoginClickListener(this), loginBtn)
        }
        //设置按钮样式
        loginBtn.setEnabledFlag(false)
        loginBtn.setBackgroundRadius(8)
    }
}
