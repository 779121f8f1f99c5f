/*
 * Runs the emoji detail sheet's tabbed pager. On create, it puts an All entry into the shared view
 * model's tabDataMap and then launches background work. On view creation, it subscribes to tab
 * selection and pager state and registers a page change listener. It joins the
 * BulletinFragmentScope chain and binds the view model to that scope as EmojiDetailAbility. How
 * the pager is found depends on tabFlag.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.emojideatil

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinEmojiDetailFragmentData
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiDetailViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinEmojiTab
import common.AbilityBinder
import common.AbilityHost
import common.AppDispatchers
import app.ui.ChartTabLayout
import common.DataDescriptor
import common.DebugChecker
import common.DetailHierarchyData
import common.EmojiDetailAbility
import common.EventMapBuilder
import common.EventReporter
import common.FeatureSwitch
import common.PageChangeListener
import app.ui.ScopeProvider
import common.ScopeUtils
import common.SubscribeConfigFactory
import common.SupervisorDataLazy
import common.TabSelectionProperty
import common.TabSelectionSource
import app.ui.TabViewPager
import common.ViewPagerExperiment
import common.ViewpagerSubscription
import common.sharedAssemViewModel
import common.subscribe
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class BulletinEmojiDetailViewViewpagerAssem : UIContentAssem(), ScopeProvider, AbilityBinder {
    var resolvedViewPager: TabViewPager? = null
    var cachedViewPager: TabViewPager? = null
    var cachedTabLayout: ChartTabLayout? = null
    var loaded = false
    var loadPending = false
    var fragmentDataList: List<BulletinEmojiDetailFragmentData>? = null
    /**
     * Read once per instance. A negative value makes getViewPager use viewPagerLazy; any other
     * value uses the cached fields.
     */
    val tabFlag: Int = ViewPagerExperiment.value
    private val hierarchyData = SupervisorDataLazy<DetailHierarchyData>(
        checkSupervisorPrepared(),
        DataDescriptor(this, DetailHierarchyData::class.java, "BulletinEmojiDetailSheetHierarchyData")
    )
    val emojiViewModel: BulletinEmojiDetailViewModel by sharedAssemViewModel()
    // 仅在 tabFlag 为负值时使用懒加载查找 ViewPager
    private val viewPagerLazy: Lazy<TabViewPager>? =
        if (tabFlag < 0) lazy { containerView!!.findViewById<TabViewPager>(R.id.d7v) } else null
    var initialized = true

    override fun onCreate() {
        super.onCreate()
        val model = emojiViewModel
        DebugChecker.check()
        // If the feature switch is off, or checking it throws, onCreate returns before the All
        // entry is added or any work is launched.
        try {
            if (!FeatureSwitch.isEnabled()) {
                return
            }
        } catch (e: Exception) {
            return
        }
        //先填充All页面，再拉取数据
        model.tabDataMap.put("All", ArrayList())
        model.assemVMScope.launch(AppDispatchers.background) { }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val model = emojiViewModel
        // The subscribe config depends on whether the view model is used in a reused scene.
        selectSubscribe(
            model,
            TabSelectionProperty,
            TabSelectionSource,
            SubscribeConfigFactory.create(model.usedInReusedScene),
            null
        ) { _, _ -> }
        subscribe(emojiViewModel, ViewpagerSubscription, action = { })
        // The !! requires the pager to exist in the layout by this point; the listener receives
        // this assem.
        getViewPager()!!.registerOnPageChangeCallback(PageChangeListener(this))
    }

    /**
     * Sends the event only when hierarchyData has a value. emoji_cnt is the selected tab's count
     * as an Int, or 0 when no tab is selected; for example, a selected tab with count 12 gives
     * emoji_cnt 12.
     */
    fun reportEnterDetails(enterMethod: String) {
        val data = hierarchyData.value
        if (data != null) {
            val channelId = data.channelId.toString()
            val messageId = data.messageId.toString()
            val tab: BulletinEmojiTab? = emojiViewModel.selectedTab
            val emojiCount = if (tab != null) tab.count.toInt() else 0
            val builder = EventMapBuilder()
            builder.appendParam("enter_from", "bulletin_board_page")
            builder.appendParam("channel_id", channelId)
            builder.appendParam("message_id", messageId)
            builder.appendParam("enter_method", enterMethod)
            builder.appendInt(emojiCount, "emoji_cnt")
            EventReporter.onEvent("enter_interaction_details_all_tab", builder.map)
        }
    }

    /**
     * 作用域链
     */
    override fun checkParentScope() {
        ScopeUtils.checkParentScope(this, BulletinFragmentScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(BulletinFragmentScope::class.java)
        return list
    }

    /**
     * Bind and unbind look up the same scope and ability class, so every bind needs a matching
     * unbind with the same host.
     */
    override fun bindAbilities(host: AbilityHost) {
        ScopeUtils.scopeOf(host, BulletinFragmentScope::class.java).bindAbility(emojiViewModel, EmojiDetailAbility::class.java)
    }

    override fun unbindAbilities(host: AbilityHost) {
        ScopeUtils.scopeOf(host, BulletinFragmentScope::class.java).unbindAbility(emojiViewModel, EmojiDetailAbility::class.java)
    }

    fun getTabLayout(): ChartTabLayout? {
        var view: View? = cachedTabLayout
        if (view == null) {
            view = containerView?.findViewById<View>(R.id.d7u)
            cachedTabLayout = view as ChartTabLayout?
        }
        return view as ChartTabLayout?
    }

    /**
     * For a non-negative tabFlag, a found pager is stored in resolvedViewPager. If no pager is
     * found, the method returns null and stores nothing, so the next call searches again.
     */
    fun getViewPager(): TabViewPager? {
        if (tabFlag < 0) {
            // viewPagerLazy is non-null exactly when tabFlag is negative, because both come from
            // the same check; on first read, the lazy lookup throws if containerView is null.
            return viewPagerLazy!!.value
        }
        var pager = resolvedViewPager
        if (pager == null) {
            var view: View? = cachedViewPager
            if (view == null) {
                view = containerView?.findViewById<View>(R.id.d7v)
                cachedViewPager = view as TabViewPager?
            }
            pager = view as TabViewPager?
            resolvedViewPager = pager
        }
        return pager
    }

}
