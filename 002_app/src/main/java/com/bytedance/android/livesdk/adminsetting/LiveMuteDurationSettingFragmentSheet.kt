/*
 * Shows the mute duration list as a LiveSheetFragment with a titled header, filled from
 * IUserManageService through a MuteListAdapter while a loading view is shown. The checked item is
 * kept in selectedItem. On destroy, the last selection is reported through
 * IAdminSettingService.reportMuteDuration with the current user id. Views are cached lazily and
 * released in onDestroyView, while the selection lives until onDestroy.
 */
package com.bytedance.android.livesdk.adminsetting

import app.ui.CommentSwitchState
import app.ui.LazyFactory2
import app.ui.LoadingView3
import app.ui.MuteDurationSheetListConfig
import app.ui.MuteListAdapter
import app.ui.PovLayoutHelper
import app.ui.ServiceLocator7
import app.ui.SheetConfig4
import app.ui.SheetTab
import app.ui.ResourceUtils
import app.ui.ViewInsetsHelper
import app.ui.ViewUtils
import app.ui.ViewUtils4
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.adminsetting.IAdminSettingService
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.userservice.UserService
import java.util.ArrayList
import online.lihon.tiktok.R

class LiveMuteDurationSettingFragmentSheet : LiveSheetFragment() {
    @JvmField
    var loadingView: LoadingView3? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    val loadingViewFromXml: LoadingView3?
        get() {
            if (loadingView == null) {
                loadingView = view?.findViewById<View>(R.id.od2) as LoadingView3?
            }
            return loadingView
        }

    @JvmField
    var selectedItem: CommentSwitchState? = null

    @JvmField
    var currentItem: CommentSwitchState? = null

    @JvmField
    val adapterLazy = LazyFactory2.create {
    }

    /**
     * Returns the body only; the header and height come from createSheetHeader and
     * createSheetOptions.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ViewUtils.inflate(inflater, R.layout.gis, container, false)
    }

    override fun createSheetHeader() = SheetConfig4().apply {
        this.setTitle(ResourceUtils.getString(2131844081))
        val tabs = ArrayList<SheetTab>()
        // The tab list holds at most one tab, and it is empty when createHeaderTab returns null.
        createHeaderTab()?.let {
            tabs.add(it)
        }
        this.tabs = tabs
    }

    override fun createSheetOptions(context: Context): SheetOptions = SheetOptions().apply {
        setHeightMode(2, null)
    }
    
    override fun onDestroy() {
        selectedItem?.let {
            val userId = UserService.getInstance().user().getCurrentUserId()
            // Reports only when an item was checked; closing the sheet without a choice sends
            // nothing.
            ServiceLocator7.getService(IAdminSettingService::class.java).reportMuteDuration(
                "anchor",
                it,
                "live_take_page",
                userId,
                null
            )
        }
        // Cleared after reporting. onDestroyView does not touch it, so a selection made before the
        // view is torn down is still reported.
        selectedItem = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.loadingView = null
        this.recyclerView = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val originLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        val activity = activity ?: return originLayoutInflater
        return originLayoutInflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils4.showLoading(loadingViewFromXml)
        recyclerViewFromXml.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Without a context, no adapter is set and the list is never requested, so the recycler
        // keeps only its layout manager.
        context?.let {
            val adapter = MuteListAdapter(it, true).apply {
                // The boolean argument is ignored; each check overwrites the previous selection.
                onItemChecked = { _: Boolean, state: CommentSwitchState ->
                    this@LiveMuteDurationSettingFragmentSheet.selectedItem = state
                }
            }
            recyclerViewFromXml.adapter = adapter
            ServiceLocator7.getService(IUserManageService::class.java).loadMuteDurationList {
                // The load result arrives through this callback and is handed to the adapter.
                adapter.setImmutableCommentSwitchList(it)
            }
        }
        ViewInsetsHelper.applyInsets(recyclerViewFromXml, MuteDurationSheetListConfig())
        PovLayoutHelper.setup(recyclerViewFromXml)
    }

    /**
     * Finds and caches gpb on first read. With no view the lookup is null and !! throws, so read
     * it only between view creation and onDestroyView.
     */
    val recyclerViewFromXml: RecyclerView
        get() {
            if (recyclerView == null) {
                recyclerView = view?.findViewById(R.id.gpb)
            }
            return recyclerView!!
        }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTE4ICHELIOSE0ZgklPyoePTEpDTohKTElJiEALTE4ICE0DjctLiI2JjEfISo2PA=="
    }
}
