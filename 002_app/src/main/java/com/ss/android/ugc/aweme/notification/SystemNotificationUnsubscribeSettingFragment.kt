/*
 * Lists the notification unsubscribe groups held in UnsubscribeCache in a plain RecyclerView with
 * an UnsubscribeHolder adapter. onViewCreated sets up the status bar, the back button, the layout
 * manager, item spacing and the adapter, then hands the group list to the adapter and redraws it.
 * The adapter and the group list both come either from lazy delegates or from cached fields,
 * chosen by lazyMode. requireRecyclerView finds the list view once per view and reuses it after
 * that.
 */
package com.ss.android.ugc.aweme.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.notice.repo.list.bean.GroupUnsubscribeSetting
import app.ui.ActivityBinder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import common.HostActivity
import app.ui.ImmersionBarHelper
import app.ui.PageAnnotation
import app.ui.ScreenUtils3
import common.SpaceItemDecoration
import app.ui.UnsubscribeCache
import app.ui.UnsubscribeHolder
import common.ViewUtils
import online.lihon.tiktok.R

/**
 * 一级页面
 */
@PageAnnotation
class SystemNotificationUnsubscribeSettingFragment : AmeBaseFragment() {
    /**
     * Not cleared in onDestroyView, so a recreated view reuses the same adapter.
     */
    var adapterCache: UnsubscribeHolder? = null
    /**
     * Holds the list reference read on first use; if UnsubscribeCache.data is reassigned later,
     * this fragment instance does not see the change.
     */
    var groupListCache: List<GroupUnsubscribeSetting>? = null
    var backIcon: TuxIconView? = null
    var recyclerView: RecyclerView? = null

    // A negative mode takes values from the lazy delegates, otherwise they are cached in fields
    val lazyMode: Int = FeatureFlags52.mode

    /**
     * A null cache falls back to an empty list, so the adapter always gets a non-null list.
     */
    val groupListLazy: Lazy<List<GroupUnsubscribeSetting>>? = if (lazyMode < 0) {
        lazy { UnsubscribeCache.data ?: ArrayList<GroupUnsubscribeSetting>() }
    } else {
        null
    }

    val adapterLazy: Lazy<UnsubscribeHolder>? = if (lazyMode < 0) {
        lazy { UnsubscribeHolder(this) }
    } else {
        null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.abr, container, false) as? View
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
        // Only view references are dropped; adapterCache and groupListCache survive for the next
        // view.
        backIcon = null
        recyclerView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.setPadding(0, ScreenUtils3.getStatusBarHeight(requireActivity()), 0, 0)
        //沉浸式状态栏+标题栏
        val bar: TuxImmersionBar = ImmersionBarHelper.with(this)
        bar.LJIIIIZZ(R.attr.bx)
        bar.LJ(R.attr.bx)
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

        // The layout manager and the spacing decoration are set before the adapter is attached.
        requireRecyclerView()
            .layoutManager = LinearLayoutManager(context)
        requireRecyclerView()
            .addItemDecoration(SpaceItemDecoration(DimenUtils.toDp(DpConverter.toPx(12))))
        val list = requireRecyclerView()
        // Resolves the adapter through the same lazy-or-cached rule used for the group list.
        var listAdapter: UnsubscribeHolder?
        if (lazyMode < 0) {
            listAdapter = adapterLazy!!.value
        } else {
            listAdapter = adapterCache
            if (listAdapter == null) {
                listAdapter = UnsubscribeHolder(this)
                adapterCache = listAdapter
            }
        }
        list
            .adapter = listAdapter
        // Resolves to the same instance as listAdapter, because the first resolution filled the
        // cache or the lazy value, so items go to the attached adapter.
        var adapter: UnsubscribeHolder?
        if (lazyMode < 0) {
            adapter = adapterLazy!!.value
        } else {
            adapter = adapterCache
            if (adapter == null) {
                adapter = UnsubscribeHolder(this)
                adapterCache = adapter
            }
        }
        var groupList: List<GroupUnsubscribeSetting>?
        if (lazyMode < 0) {
            groupList = groupListLazy!!.value
        } else {
            groupList = groupListCache
            if (groupList == null) {
                groupList = UnsubscribeCache.data ?: ArrayList<GroupUnsubscribeSetting>()
                groupListCache = groupList
            }
        }
        // Items are set first, then notifyDataSetChanged redraws every row.
        adapter.apply {
            items = groupList
            notifyDataSetChanged()
        }
    }

    /**
     * Finds the view by id once per view and caches it; the cast throws when the lookup returns
     * null, so call it only between onViewCreated and onDestroyView.
     */
    fun requireRecyclerView(): RecyclerView {
        var list = recyclerView
        if (list == null) {
            list = this.view?.findViewById(R.id.u28)
            recyclerView = list
        }
        return list as RecyclerView
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZisjPSY1ISYtPSY8JmsfMDwnHELIOSLSgCJjs6LiwvKDs6JysZJzwmKjYvOyYxLRYpPTs6JiIKOy40JSAiPQ=="
    }
}
