/*
 * Base slot for the chat detail media section: a tab layout above a TabViewPager grid, with tabs
 * supplied by a subclass's MediaGridViewModel. onViewCreated has the view model build its tabs
 * first and lets the subclass set up the grid, then configures the grid's item operator. It then
 * picks a single-tab or multi-tab layout from the tab count and binds the tabs to the grid,
 * logging a click event on each switch. Unless the view model asks to skip, onDestroy reports an
 * exit event and per-tab load stats for the selected tab before the superclass teardown. It also
 * provides ChatDetailPageScope as its scope and binds abilities through AbilityBinder.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common

import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AccountService
import app.ui.BufferMode
import app.ui.ChartTabLayout
import app.ui.ChatType
import app.ui.FragmentFinder
import app.ui.FragmentHosts
import app.ui.LazyFactory
import app.ui.MediaAnalyticsType
import app.ui.MediaEmptyState
import app.ui.MediaTabBinder
import app.ui.MediaTabType
import app.ui.MediaVideoItem
import app.ui.NoopTouchListener
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.TabViewPager
import app.ui.ViewItemConfig
import app.ui.ViewUtils
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.fragment.ChatDetailPageScope
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.MediaGridViewModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.util.IIMMediaGridPerformanceAnalytics
import com.ss.android.ugc.aweme.im.service.analytics.IIMMediaGridAnalytics
import online.lihon.tiktok.R

abstract class ChatDetailMediaGridAssem : UISlotAssem(),
    AbilityHost, ScopeProvider {
    /**
     * Each view is looked up on first access, so the layout from getLayoutResId must be inflated
     * by then.
     */
    val tabLayoutLazy = LazyFactory.create { findViewById<ChartTabLayout>(R.id.idb) }
    val secondCell = LazyFactory.create { findViewById<TuxTextView>(R.id.j6c) }
    val emptyViewLazy = LazyFactory.create { findViewById<View>(R.id.a9p) }
    val gridLazy = LazyFactory.create { findViewById<TabViewPager>(R.id.l51) }

    /**
     * The parent scope check and both scope lists name ChatDetailPageScope only.
     */
    final override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatDetailPageScope::class.java))
    }

    final override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(ChatDetailPageScope::class.java)
    }

    final override fun getScopes(): List<Class<*>> {
        return arrayListOf(ChatDetailPageScope::class.java)
    }

    abstract fun getMediaViewModel(): MediaGridViewModel

    fun getMediaGrid(): TabViewPager {
        return gridLazy.value
    }

    fun getTabLayout(): ChartTabLayout {
        return tabLayoutLazy.value
    }

    abstract fun initMediaGrid()

    final override fun getLayoutResId(): Int = R.layout.cs0

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Tabs must exist before the size check below reads state.tabs, so initTabs runs first.
        getMediaViewModel().initTabs()
        initMediaGrid()
        val mediaGrid = getMediaGrid()
        // The grid starts at zero height; its item operator is then tied to this assem's
        // lifecycle, set to buffer mode and given a preload count of 1.
        ViewUtils.setHeight(mediaGrid, 0)
        mediaGrid.viewItemOperator.lifecycleOwner = this
        mediaGrid.viewItemOperator.state.bufferMode = BufferMode.BUFFER
        val viewItemConfig = ViewItemConfig()
        viewItemConfig.preloadCount = 1
        mediaGrid.viewItemOperator.setConfig(viewItemConfig)
        // The host is the enclosing fragment when one is found, else the grid view itself.
        val fragment = FragmentFinder.findFragment(this)
        mediaGrid.viewItemOperator.setHost(
            if (fragment != null) FragmentHosts.of(fragment, null) else FragmentHosts.ofView(mediaGrid, null)
        )
        mediaGrid.isNestedScrollingEnabled = true
        getMediaGrid().addOnItemTouchListener(NoopTouchListener())
        // Exactly one tab hides the tab bar, shows the m9h label and the a9p view, and uses
        // variant 0; zero or several tabs take the other branch. Example: two tabs show the tab
        // bar with variant 1 and hide both views.
        val oneTab = getMediaViewModel().state.tabs.size == 1
        if (oneTab) {
            ViewUtils.setVisibility(getTabLayout(), View.GONE)
            ViewUtils.setTextViewVisibility(secondCell.value, View.VISIBLE)
            ViewUtils.setViewVisibility(View.VISIBLE, emptyViewLazy.value)
            secondCell.value.setText(R.string.m9h)
            getTabLayout().setTabVariant(0)
        } else {
            ViewUtils.setVisibility(getTabLayout(), View.VISIBLE)
            ViewUtils.setTextViewVisibility(secondCell.value, View.GONE)
            ViewUtils.setViewVisibility(View.GONE, emptyViewLazy.value)
            getTabLayout().setTabVariant(1)
        }
        MediaTabBinder(
            still = getTabLayout(),
            moving = getMediaGrid(),
            followSwipe = true,
            onSelectedListener = object :
                TabLayoutUtil.OnTabSelectedListener {
                override fun onTabSelected(categoryIndex: Int) {
                    // Switches are not logged in single-tab mode, and an index outside state.tabs
                    // is ignored.
                    if (oneTab) return
                    if (categoryIndex >= 0 && categoryIndex < getMediaViewModel().state.tabs.size) {
                        // The scroll is reset before logging. Each tab type logs its own click
                        // event with the conversation id, the contact uid (null when there is no
                        // contact) and an enter method of click.
                        getMediaGrid().resetScroll()
                        val tab = getMediaViewModel().state.tabs[categoryIndex]

                        val builder = IMStatisticBuilder()
                            .appendEnterFrom(getMediaViewModel().getEnterFrom())
                            .appendEnterMethod("click")

                        when (tab.type) {
                            MediaTabType.PRIVATE_MEDIA -> {
                                IMLog.d("on_tab_switch", "private")
                                MediaStatistics.logPrivateMediaTabClick(
                                    getMediaViewModel().getConversationId(),
                                    getMediaViewModel().getContact()?.uid,
                                    builder
                                )
                            }
                            MediaTabType.SHARED_VIDEOS -> {
                                IMLog.d("on_tab_switch", "shared")
                                MediaStatistics.logSharedVideoTabClick(
                                    getMediaViewModel().getConversationId(),
                                    getMediaViewModel().getContact()?.uid,
                                    builder
                                )
                            }
                            MediaTabType.SHARED_COLLECTION -> {
                                IMLog.d("on_tab_switch", "collection")
                                MediaStatistics.logSharedCollectionTabClick(
                                    getMediaViewModel().getConversationId(),
                                    getMediaViewModel().getContact()?.uid,
                                    builder
                                )
                            }
                            MediaTabType.MEMBERS -> {
                                IMLog.d("on_tab_switch", "user")
                                MediaStatistics.logMembersTabClick(
                                    getMediaViewModel().getConversationId(),
                                    getMediaViewModel().getContact()?.uid,
                                    builder
                                )
                            }
                        }
                    }
                }
            }
        ).bind()

    }



    final override fun onDestroy() {
        // When skipping, super.onDestroy still runs but no exit or stats report is sent.
        if (getMediaViewModel().shouldSkipExitReport()) {
            super.onDestroy()
            return
        }
        // The exit event needs the analytics service and a selected position inside state.tabs; a
        // negative position sends nothing.
        val analytics = pluggableSpiForReal(IIMMediaGridAnalytics::class.java)
        if (analytics != null) {
            val selectedTabPosition = getTabLayout().selectedTabPosition
            if (selectedTabPosition >= 0 && selectedTabPosition < getMediaViewModel().state.tabs.size) {
                val tab = ListProtector.get(getMediaViewModel().state.tabs, selectedTabPosition)
                val analyticsType = when (tab.type) {
                    MediaTabType.PRIVATE_MEDIA -> {
                        MediaAnalyticsType.PRIVATE_MEDIA
                    }
                    MediaTabType.SHARED_VIDEOS -> {
                        MediaAnalyticsType.SHARED_VIDEO
                    }
                    MediaTabType.SHARED_COLLECTION -> {
                        MediaAnalyticsType.SHARED_COLLECTION
                    }
                    MediaTabType.MEMBERS -> {
                        MediaAnalyticsType.GROUP_MEMBER
                    }
                }
                val sessionType = if (getMediaViewModel().isGroup()) ChatType.GROUP else ChatType.PRIVATE
                // Only private media and shared videos report an empty state; other tab types send
                // null. Example: an empty shared videos tab sends EMPTY.
                val sessionStatus = when (tab.type) {
                    MediaTabType.PRIVATE_MEDIA,
                    MediaTabType.SHARED_VIDEOS -> {
                        if (getMediaViewModel().isTabEmpty(tab.type)) {
                            MediaEmptyState.EMPTY
                        } else {
                            MediaEmptyState.NOT_EMPTY
                        }
                    }
                    else -> null
                }
                val conversationId = getMediaViewModel().getConversationId()
                val contact: BaseContact? = getMediaViewModel().getContact()
                analytics.logEvent(
                    "ttsocial_chat_setting_media_module_exit",
                    analytics.buildParams(
                        conversationId,
                        contact?.uid,
                        sessionType,
                        analyticsType,
                        sessionStatus
                    ),
                    AccountService.getCurrentUid()
                )
            }
        }
        // Stats are reported separately, and only with a non-null conversation id. viewCount
        // counts only MediaVideoItem entries, and the last argument is true when the load tracker
        // has not yet loaded this tab.
        val selectedTabPosition = getTabLayout().selectedTabPosition
        if (selectedTabPosition >= 0 && selectedTabPosition < getMediaViewModel().state.tabs.size) {
            val tab = ListProtector.get(getMediaViewModel().state.tabs, selectedTabPosition)
            val conversationId = getMediaViewModel().getConversationId()
            if (conversationId != null) {
                val viewCount = getMediaViewModel().getTabItems(tab.type).count { it is MediaVideoItem }
                pluggableSpiForReal(IIMMediaGridPerformanceAnalytics::class.java)?.apply {
                    val isGroup = getMediaViewModel().isGroup()
                    val viewModel = getMediaViewModel()
                    this.recordTabStats(conversationId, tab.type, isGroup, viewCount,
                        viewModel.getLoadTracker().hasLoaded(viewModel.getConversationId(), tab.type).not()
                    )
                    this.reportStats(conversationId)
                }
            }

        }

        // The superclass teardown runs only after both reports have read the tab layout and view
        // model.
        super.onDestroy()
    }

    /**
     * Always returns null; abilities are bound and unbound through AbilityBinder, and load
     * listeners are ignored.
     */
    final override fun getAbility(abilityClass: Class<*>): Any? {
        return null
    }

    final override fun bindAbility(abilityObj: Any, abilityClass: Class<*>) {
        AbilityBinder.bind(this, abilityObj, abilityClass)
    }

    final override fun unbindAbility(abilityObj: Any, abilityClass: Class<*>) {
        AbilityBinder.unbind(this, abilityObj, abilityClass)
    }

    final override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    final override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }
}
