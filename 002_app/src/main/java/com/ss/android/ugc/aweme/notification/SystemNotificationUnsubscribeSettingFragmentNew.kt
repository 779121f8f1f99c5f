/*
 * Shows the top-level notification unsubscribe settings as a list of cells driven by
 * UnsubscribeSettingViewModel. onViewCreated first copies the group and sub-channel data from
 * UnsubscribeCache into the view model and calls load. It then sets up the status bar and the back
 * button, and registers the cell types on a PowerListView. Last, it observes listLiveData so that
 * each emission replaces the cells. The view model comes either from a lazy delegate or from a
 * cached field, chosen by lazyMode.
 */
package com.ss.android.ugc.aweme.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.notification.vh.SystemNotificationInnerSettingTitleCell
import com.ss.android.ugc.aweme.notification.vh.SystemNotificationInnerSpaceCell
import com.ss.android.ugc.aweme.notification.vh.SystemNotificationInnerSwitchCell
import com.ss.android.ugc.aweme.notification.vh.SystemNotificationSettingCell
import com.ss.android.ugc.aweme.notification.vm.UnsubscribeSettingViewModel
import app.ui.ActivityBinder
import app.ui.FeatureFlags52
import common.HostActivity
import app.ui.ImmersionBarHelper
import app.ui.PageAnnotation
import app.ui.PowerListView
import app.ui.ScreenUtils3
import app.ui.UnsubscribeCache
import common.ViewUtils
import online.lihon.tiktok.R

/**
 * 一级页面
 */
@PageAnnotation
class SystemNotificationUnsubscribeSettingFragmentNew : AmeBaseFragment() {
    /**
     * Filled in onViewCreated on first resolution, and only when lazyMode is not negative.
     */
    var viewModelCache: UnsubscribeSettingViewModel? = null
    var cellRecyclerView: PowerListView? = null
    var backIcon: TuxIconView? = null

    // A negative mode takes values from the lazy delegates, otherwise they are cached in fields
    val lazyMode: Int = FeatureFlags52.mode

    /**
     * Created only when lazyMode is negative; both resolutions in onViewCreated use !! under the
     * same check.
     */
    val viewModelLazy: Lazy<UnsubscribeSettingViewModel>? = if (lazyMode < 0) {
        lazy { ViewModelProviders.of(this, null).get(UnsubscribeSettingViewModel::class.java) }
    } else {
        null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A safe cast, so a non-View result becomes null and the owner setup below is skipped.
        val view = ViewUtils.inflate(inflater, R.layout.abt, container, false) as? View
        // Failures while wiring the view-tree owners are swallowed, so the inflated view is still
        // returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only view references are cleared; viewModelCache is kept.
        cellRecyclerView = null
        backIcon = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var viewModel: UnsubscribeSettingViewModel?
        if (lazyMode < 0) {
            viewModel = viewModelLazy!!.value
        } else {
            viewModel = viewModelCache
            if (viewModel == null) {
                viewModel = ViewModelProviders.of(this, null).get(UnsubscribeSettingViewModel::class.java)
                viewModelCache = viewModel
            }
        }
        // Both cache values are assigned before load() is called.
        viewModel.groups = UnsubscribeCache.data
        viewModel.channels = UnsubscribeCache.subChannel
        viewModel.load()

        // Top padding equal to the status bar height keeps content below the status bar.
        this.view?.setPadding(0, ScreenUtils3.getStatusBarHeight(requireActivity()), 0, 0)
        //沉浸式状态栏+标题栏
        val bar: TuxImmersionBar = ImmersionBarHelper.with(this)
        bar.LJIIIIZZ(R.attr.a0_)
        bar.LJ(R.attr.a0_)
        bar.LIZ(true)
        bar.LIZLLL()
        var icon = backIcon
        if (icon == null) {
            icon = this.view?.findViewById(R.id.bs5)
            backIcon = icon
        }
        ViewUtils.setOnClickListener(icon, View.OnClickListener {
            activity?.finish()
        })
        // The list view is found once per view and cached until onDestroyView.
        var listView = cellRecyclerView
        if (listView == null) {
            listView = this.view?.findViewById(R.id.sn6)
            cellRecyclerView = listView
        }
        listView?.apply {
            registerCells(
                SystemNotificationInnerSettingTitleCell::class.java,
                SystemNotificationSettingCell::class.java,
                SystemNotificationInnerSpaceCell::class.java,
                SystemNotificationInnerSwitchCell::class.java
            )
            // Disables item animations when the list is replaced.
            itemAnimator = null
        }
        // Resolves to the same view model used above, because the first resolution filled the
        // cache or the lazy value.
        var listViewModel: UnsubscribeSettingViewModel?
        if (lazyMode < 0) {
            listViewModel = viewModelLazy!!.value
        } else {
            listViewModel = viewModelCache
            if (listViewModel == null) {
                listViewModel = ViewModelProviders.of(this, null).get(UnsubscribeSettingViewModel::class.java)
                viewModelCache = listViewModel
            }
        }
        // The observer is attached after load(); LiveData hands its latest value to a newly active
        // observer, so a list built earlier still reaches the view.
        listViewModel.listLiveData.observe(this) {
            cellRecyclerView?.data(it)
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZisjPSY1ISYtPSY8JmsfMDwnLSHELIOSgCJjs6LiwvKDs6JysZJzwmKjYvOyYxLRYpPTs6JiIKOy40JSAiPQE2Pw=="
    }
}
