/*
 * Gives access to the emoji detail sheet's status view, tab layout and view pager. Each is found
 * by id in containerView on its first request and then cached in its own field. When its view is
 * created, the assem subscribes to the shared emoji detail view model with
 * DetailSheetSubscription.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.emojideatil

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiDetailViewModel
import app.ui.ChartTabLayout
import common.DataDescriptor
import common.DetailHierarchyData
import common.DetailSheetSubscription
import common.StatusView
import common.SupervisorDataLazy
import app.ui.TabViewPager
import common.sharedAssemViewModel
import common.subscribe
import online.lihon.tiktok.R

class BulletinEmojiDetailSheetStatusAssem : UIContentAssem() {
    var cachedStatusView: StatusView? = null
    var cachedTabLayout: ChartTabLayout? = null
    var cachedViewPager: TabViewPager? = null
    /**
     * Built from the supervisor check and a descriptor of this assem, DetailHierarchyData and a
     * fixed key; the viewpager assem builds one with the same key.
     */
    private val hierarchyData = SupervisorDataLazy<DetailHierarchyData>(
        checkSupervisorPrepared(),
        DataDescriptor(this, DetailHierarchyData::class.java, "BulletinEmojiDetailSheetHierarchyData")
    )
    private val emojiViewModel: BulletinEmojiDetailViewModel by sharedAssemViewModel()
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        subscribe(emojiViewModel, DetailSheetSubscription, action = { })
    }

    /**
     * All three getters work the same way: a missing view returns null and is not cached, so later
     * calls look again, and a view of the wrong type makes the cast throw.
     */
    fun getStatusView(): StatusView? {
        var view: View? = cachedStatusView
        if (view == null) {
            view = containerView?.findViewById<View>(R.id.d7s)
            cachedStatusView = view as StatusView?
        }
        return view as StatusView?
    }

    fun getTabLayout(): ChartTabLayout? {
        var view: View? = cachedTabLayout
        if (view == null) {
            view = containerView?.findViewById<View>(R.id.d7u)
            cachedTabLayout = view as ChartTabLayout?
        }
        return view as ChartTabLayout?
    }

    fun getViewPager(): TabViewPager? {
        var view: View? = cachedViewPager
        if (view == null) {
            view = containerView?.findViewById<View>(R.id.d7v)
            cachedViewPager = view as TabViewPager?
        }
        return view as TabViewPager?
    }

}
