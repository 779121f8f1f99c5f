/*
 * Hosts the paged audit request list. Before the base setup runs, it registers AuditRequestCell,
 * turns off item animations and inserts a header at index 0. It then observes the view model to
 * gate the intercept toggle and to scroll back to the top after a refresh. The list view, view
 * model and list settings reach the base class through the vr, zr and wr overrides. The container
 * gets a rounded background, and the toggle forwards its changes to the view model.
 */
package com.ss.android.ugc.aweme.detailpage.audit.assem

import android.view.View
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.detailpage.audit.view.AuditRequestCell
import com.ss.android.ugc.aweme.detailpage.audit.viewmodel.AuditRequestListViewModel
import com.ss.android.ugc.aweme.im.saas.host.api.feature.view.StyleViewFeature
import app.ui.AssemVMFactory
import common.BackgroundBuilder
import app.ui.DispatcherProvider
import app.ui.DpConverter
import common.HostVMStoreOwner
import common.InterceptToggleView
import common.ListConfig
import common.ListEmptyState
import common.ListErrorState
import common.ListLoadingState
import common.ListRefreshEvent
import common.ListSelectCountEvent
import common.ListSelectLimitEvent
import common.ListVmCreator
import app.ui.PowerListView
import app.ui.SubscribeHelper
import common.VMStoreProviders

class AuditRequestListAssem : UIListContentAssem<AuditRequestListViewModel>() {

    private val vm: AuditRequestListViewModel by run {
        val vmClass = AuditRequestListViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, vmClass),
            HostVMStoreOwner,
            VMStoreProviders.DEFAULT,
            { vmClass.java.name },
            ListVmCreator,
            null,
            true,
        )
    }

    private val listView by lazy {
        LJJIZ().findViewById<PowerListView>(online.lihon.tiktok.R.id.list)
    }
    /**
     * Inflated with a null parent, so the header stays detached until addHeader places it in the
     * list.
     */
    private val headerView by lazy {
        View.inflate(LJJIZ().context, online.lihon.tiktok.R.layout.audit_request_list_header, null)
    }
    private val interceptToggleView by lazy {
        LJJIZ().findViewById<InterceptToggleView>(online.lihon.tiktok.R.id.interceptor_toggle)
    }

    override fun zr(): AuditRequestListViewModel = vm

    override fun onViewCreated(view: View) {
        // Cell registration, the animator and the header are applied before super.onViewCreated,
        // so the list is already configured when the base class's own view setup runs.
        val listAssem = vr()
        listAssem.registerCell(AuditRequestCell::class.java)
        listAssem.setItemAnimator(null)
        listAssem.addHeader(0, headerView)

        super.onViewCreated(view)

        // The toggle is enabled only when all three flags are false. For example, a load that
        // finished without error but returned no items still leaves it disabled.
        selectSubscribe(
            zr(),
            ListLoadingState,
            ListErrorState,
            ListEmptyState,
            DispatcherProvider.mainScope(),
            null,
        ) { isLoading, hasError, isEmpty ->
            interceptToggleView.isEnabled = !isLoading && !hasError && !isEmpty
        }
        // After each refresh event the list jumps back to position 0.
        SubscribeHelper.subscribe(this, zr(), ListRefreshEvent, DispatcherProvider.mainScope(), {
            vr().scrollToPosition(0)
        }, 4)
        SubscribeHelper.subscribe(this, zr(), ListSelectCountEvent, DispatcherProvider.mainScope(), { }, 4)
        SubscribeHelper.subscribe(this, zr(), ListSelectLimitEvent, DispatcherProvider.mainScope(), { }, 4)

        val container = LJJIZ()
        val backgroundBuilder = BackgroundBuilder()
        backgroundBuilder.colorAttr = online.lihon.tiktok.R.attr.a23
        // 8 dp is converted to pixels, so the corner radius scales with screen density.
        backgroundBuilder.cornerRadius = DpConverter.toPx(8)
        container.background = backgroundBuilder.build(container.context)

        // Every toggle change is forwarded to the view model without any value attached.
        interceptToggleView.setInterceptToggleListener { zr().onInterceptToggle() }
    }

    override fun vr(): PowerListView = listView

    /**
     * Pull-to-refresh is enabled and each page holds 10 items. When StyleViewFeature.get() returns
     * null, the empty view stays null.
     */
    override fun wr(): ListConfig {
        val config = ListConfig()
        config.enableRefresh = true
        config.pageSize = 10
        val feature = StyleViewFeature.get()
        config.emptyView = feature?.getEmptyView()
        return config
    }
}
