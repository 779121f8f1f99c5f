/*
 * Shows the notification settings of one channel as a list of cells, opened with a "channel_id"
 * argument. onViewCreated does the setup in order: it passes the route argument to the view model
 * and parses the channel id. It then sets up the status bar and the back button, registers the
 * cell types, and observes the title and list LiveData. Last, it fills the list in one of two
 * ways. With "use_exit_data" it reads the channel from UnsubscribeCache. Otherwise it fetches the
 * channel setting in a coroutine. The view model comes either from a lazy delegate or from a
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
import androidx.lifecycle.viewModelScope
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.notification.vh.SystemNotificationCategorySettingCell
import com.ss.android.ugc.aweme.notification.vh.SystemNotificationChannelSettingCell
import com.ss.android.ugc.aweme.notification.vh.SystemNotificationDetailTitleCell
import com.ss.android.ugc.aweme.notification.vh.SystemNotificationInnerSpaceCell
import com.ss.android.ugc.aweme.notification.vm.UnsubscribeChannelSettingViewModel
import app.ui.ActivityBinder
import app.ui.FeatureFlags52
import common.HostActivity
import app.ui.ImmersionBarHelper
import app.ui.PageAnnotation
import app.ui.PowerListView
import app.ui.ScreenUtils3
import app.ui.UnsubscribeCache
import common.ViewUtils
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * 二级页面
 */
@PageAnnotation
class SystemNotificationUnsubscribeDetailSettingFragment : AmeBaseFragment() {
    /**
     * Filled by the viewModel getter on first access, and only when lazyMode is not negative.
     */
    var viewModelCache: UnsubscribeChannelSettingViewModel? = null
    var cellRecyclerView: PowerListView? = null
    var backIcon: TuxIconView? = null
    var titleText: TuxTextView? = null
    /**
     * Parsed from the "channel_id" string argument; null when the argument is missing or not an
     * integer, e.g. "12a", and then neither load path at the end of onViewCreated runs.
     */
    var channelId: Int? = null

    // A negative mode takes values from the lazy delegates, otherwise they are cached in fields
    val lazyMode: Int = FeatureFlags52.mode

    /**
     * Falls back to the supplied default when the "enter_from" argument is absent.
     */
    val enterFrom: String by RouteArgExtension.optionalArgNotNull(this, { "" }, "enter_from", String::class.java)

    /**
     * Created only when lazyMode is negative; the getter's !! depends on the same check, which
     * holds because lazyMode is a val fixed per instance.
     */
    val viewModelLazy: Lazy<UnsubscribeChannelSettingViewModel>? = if (lazyMode < 0) {
        lazy { ViewModelProviders.of(this, null).get(UnsubscribeChannelSettingViewModel::class.java) }
    } else {
        null
    }

    /**
     * Both paths ask ViewModelProviders scoped to this fragment, so repeated calls return the same
     * view model instance.
     */
    val viewModel: UnsubscribeChannelSettingViewModel
        get() {
            if (lazyMode < 0) {
                return viewModelLazy!!.value
            }
            var model = viewModelCache
            if (model == null) {
                model = ViewModelProviders.of(this, null).get(UnsubscribeChannelSettingViewModel::class.java)
                viewModelCache = model
            }
            return model
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A safe cast, so a non-View result becomes null and the owner setup below is skipped.
        val view = ViewUtils.inflate(inflater, R.layout.abs, container, false) as? View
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

    /**
     * Only view references are cleared; the next onViewCreated finds them again through its null
     * checks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cellRecyclerView = null
        backIcon = null
        titleText = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before either load path below runs.
        viewModel.enterFrom = enterFrom
        channelId = arguments?.getString("channel_id")?.toIntOrNull()
        // Chooses the branch at the end of this method: cached exit data when true, a network
        // fetch when false.
        val isFromExit = arguments?.getBoolean("use_exit_data", false) ?: false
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
        // Blank titles are ignored; the text update is posted on backIcon, so nothing is set while
        // backIcon is null.
        viewModel.titleLiveData.observe(viewLifecycleOwner){
            if(!it.isNullOrBlank()){
                backIcon?.post {
                    titleText?.text = it
                }
            }
        }
        var listView = cellRecyclerView
        if (listView == null) {
            listView = this.view?.findViewById(R.id.sn6)
            cellRecyclerView = listView
        }
        listView?.apply {
            registerCells(
                SystemNotificationDetailTitleCell::class.java,
                SystemNotificationInnerSpaceCell::class.java,
                SystemNotificationCategorySettingCell::class.java,
                SystemNotificationChannelSettingCell::class.java
            )
            // Disables item animations when the list is replaced.
            itemAnimator = null
        }
        viewModel.listLiveData.observe(viewLifecycleOwner) {
            // Each emission replaces the whole cell list.
            cellRecyclerView?.data(it)
        }
        // Exit path: picks the first cached entry whose group equals channelId, e.g. channel_id
        // "3" selects the entry with group 3. With no match the title posts "", which the observer
        // skips as blank.
        if(isFromExit == true){
            val model = viewModel
            channelId?.let { cId ->
                model.selectedSetting = UnsubscribeCache.data?.find {  it.group == cId }
                model.loadSetting(cId)
                model.titleLiveData.postValue(model.selectedSetting?.name?:"")
            }
        }else {
            val model = viewModel
            channelId?.let { cId ->
                model.viewModelScope.launch {
                    model.fetchChannelSetting(cId)
                }
            }
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZisjPSY1ISYtPSY8JmsfMDwnLSgCHELIOSJjs6LiwvKDs6JysZJzwmKjYvOyYxLQEpPS46JBYpPTs6JiIKOy40JSAiPQ=="
    }
}
