/*
 * A UI slot that shows one tab of a chat's media in a vertical grid, with its data and selection
 * held in a MediaGridViewModel requested at ActivityScope. The tab comes from the ChatSettings
 * parameter, and if that is missing it falls back to SHARED_VIDEOS. That tab picks which view
 * model state seeds the list. onViewCreated wires up the layout manager, decoration, touch, scroll
 * and layout listeners, and subscribes to selection and fast-scroll events. It must run before
 * updateMediaList, which reads the list's layout manager. updateMediaList pushes new items and
 * reports the first non-empty batch once. onDestroy removes the tree-observer listeners and the
 * scroll listeners.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActionEntry
import app.ui.ActivityScope
import app.ui.AssemLazy
import app.ui.AssemParamLazy
import app.ui.AssemParamProvider
import app.ui.AssemViewModels
import app.ui.BulletinRecyclerView
import app.ui.ChatSettings
import app.ui.DefaultMenuIcon
import app.ui.DefaultMenuListener
import app.ui.DefaultVMKeyProvider
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.GlobalLayoutHolder
import app.ui.GridSpacing
import app.ui.ItemDecorationHolder
import app.ui.LongPressMenuPopup
import app.ui.MediaGridEntry
import app.ui.MediaGridMenuAction
import app.ui.MediaGridState
import app.ui.MediaGridUiState
import app.ui.MediaGridVMArgumentsAcceptor
import app.ui.MenuItemExtras
import app.ui.MenuItemList
import app.ui.MenuItemStyle
import app.ui.MenuItemText
import app.ui.MenuPopupConfig
import app.ui.MenuPopupStyle
import app.ui.MessageActionListener
import app.ui.Placement
import app.ui.RecyclerState
import app.ui.ScrollListenerHolder
import app.ui.ScrollStateListener
import app.ui.TabletServiceProvider
import app.ui.TouchListenerHolder
import app.ui.ViewAnchor
import app.ui.ViewUtils
import app.ui.selectSubscribe
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.MediaGridViewModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.util.IIMMediaGridPerformanceAnalytics
import com.ss.android.ugc.aweme.im.service.analytics.IIMMediaGridAnalytics
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager
import java.util.Collections
import online.lihon.tiktok.R
import scopes.FragmentScopes

class DetailMediaGridContentAssem : UISlotAssem(), MediaGridCellLongPressAbility, AbilityProvider {

    var selectedPosition = 0

    var isScrolling = false

    var initialized = false

    // When set, the next completed layout posts a follow-up pass on the list
    var needsPostLayout = false

    // Set once a non-empty list has been delivered
    var hasItems = false

    var pendingScroll = false

    var firstBatchReported = false

    /**
     * DetailMediaGridPageCell also requests MediaGridViewModel with ActivityScope; this assem
     * reads the selection, conversation id and per-tab states from it.
     */
    val mediaGridVM: MediaGridViewModel by AssemViewModels.create(
        this,
        AssemViewModels.defaultFactory(this, MediaGridViewModel::class),
        ActivityScope,
        DefaultVMKeyProvider,
        { MediaGridViewModel::class.java.name },
        MediaGridVMArgumentsAcceptor,
        null,
        true
    )

    /**
     * Holds the tab parameter; getCurBoardParam reads its params and uses SHARED_VIDEOS when the
     * value or params is null.
     */
    val chatSettings = AssemParamLazy<ChatSettings>(
        checkSupervisorPrepared(),
        AssemParamProvider(this, ChatSettings::class.java, null)
    )

    /**
     * Lazy because contentView exists only after inflation, so this must not be read before
     * onViewCreated.
     */
    val powerList: BulletinRecyclerView by lazy {
        contentView.findViewById<BulletinRecyclerView>(R.id.media_grid_list)
    }

    /**
     * Both services may resolve to null, so every use below goes through a safe call.
     */
    val analytics: IIMMediaGridAnalytics? =
        pluggableSpiForReal(IIMMediaGridAnalytics::class.java)
    val performanceAnalytics: IIMMediaGridPerformanceAnalytics? =
        pluggableSpiForReal(IIMMediaGridPerformanceAnalytics::class.java)

    /**
     * One app dp, converted to raw pixels, used for both spacing arguments; its spanCount also
     * sizes the grid.
     */
    val gridSpacing = GridSpacing(
        DensityUtils.toRawPx(DimensionUtils.appDp(1)),
        DensityUtils.toRawPx(DimensionUtils.appDp(1))
    )

    val popupWindow: LongPressMenuPopup by AssemLazy.activityAssemLazy { LongPressMenuPopup(this) }

    val scrollLayoutListener = ScrollListenerHolder(this)
    val globalLayoutListener = GlobalLayoutHolder(this)
    /**
     * On every layout change of the list, both tree-observer listeners are removed and then added
     * again. Removing first keeps each one registered once on the current observer instead of
     * stacking duplicates.
     */
    val layoutChangeListener: View.OnLayoutChangeListener by lazy {
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            ViewUtils.removeListener(contentView.viewTreeObserver, scrollLayoutListener)
            ViewUtils.removeListener(contentView.viewTreeObserver, globalLayoutListener)
            ViewUtils.addListener(contentView.viewTreeObserver, scrollLayoutListener)
            ViewUtils.addListener(contentView.viewTreeObserver, globalLayoutListener)
        }
    }

    /**
     * Returns false only when there is no view to anchor to. While the popup is already showing it
     * returns true without opening a second menu. Otherwise it anchors a single "Show in chat"
     * entry at the middle of the pressed cell and hands itemId to MessageActionListener for the
     * chosen action. If menuController has no value, nothing is shown but the press still counts
     * as handled.
     */
    override fun onCellLongPressed(itemId: Long, view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (popupWindow.isShowing()) {
            return true
        }
        val popup = popupWindow
        val anchor = ViewAnchor(view) { view }
        val config = MenuPopupConfig(anchor, Placement.MIDDLE, MenuPopupStyle(), true)
        val context = view.context
        val listener = MessageActionListener(this, popup, view, itemId)
        val text = MenuItemText(context.getString(2131832936))
        val items = Collections.singletonList(
            ActionEntry(
                "Show in chat",
                MediaGridMenuAction.SHOW_IN_CHAT,
                DefaultMenuIcon,
                text,
                MenuItemStyle.PRIMARY,
                MenuItemExtras(),
                false,
                listener
            )
        )
        popup.menuController.value?.show(config, MenuItemList(items), DefaultMenuListener)
        return true
    }

    fun getCurBoardParam(): MediaGridState =
        chatSettings.value?.params ?: MediaGridState.SHARED_VIDEOS

    // Span count, adjusted by the tablet service when one is present
    fun getColumnCount(): Int =
        TabletServiceProvider.tabletService?.getLayoutHelper()?.getColumnAdapter()
            ?.adjustColumnCount(gridSpacing.spanCount, 0) ?: gridSpacing.spanCount

    override fun getContentLayoutId(): Int = R.layout.cs2

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Cell types are registered before the layout manager and the initial state are set, so
        // delivered items have cells to bind to.
        powerList.registerCells(DetailMediaCell::class.java, DetailEmptyStatusCell::class.java)
        val layoutManager = object :
            WrapGridLayoutManager(gridSpacing.spanCount, RecyclerView.VERTICAL, view.context, false) {
            override fun onLayoutCompleted(state: RecyclerState?) {
                super.onLayoutCompleted(state)
                // The scroll to the top is posted so it runs after the current layout pass, and
                // the flag is cleared so it fires once per request.
                if (needsPostLayout) {
                    HandlerHook.viewPost(powerList, Runnable { powerList.scrollToPosition(0) })
                    needsPostLayout = false
                }
            }
        }
        layoutManager.spanSizeLookup = ScrollStateListener(this, layoutManager)
        powerList.layoutManager = layoutManager
        powerList.addItemDecoration(ItemDecorationHolder(this))
        FragmentScopes.attach(powerList, AbilityLocator.getFragment(this))
        powerList.addOnItemTouchListener(TouchListenerHolder(this))

        powerList.addOnLayoutChangeListener(layoutChangeListener)
        // With no item animator, the full notifyDataSetChanged refreshes below redraw without
        // change animations.
        powerList.itemAnimator = null
        ViewUtils.addListener(contentView.viewTreeObserver, scrollLayoutListener)
        ViewUtils.addListener(contentView.viewTreeObserver, globalLayoutListener)

        // Selection changes and fast-scroll events both rebind every visible cell through a full
        // adapter refresh.
        selectSubscribe(mediaGridVM, MediaGridUiState::selectionList) {
            powerList.adapter?.notifyDataSetChanged()
        }
        selectSubscribe(mediaGridVM, MediaGridUiState::onScrollFastEvent) {
            powerList.adapter?.notifyDataSetChanged()
        }
        // SHARED_VIDEOS seeds the list from sharedVideoState, and every other tab uses
        // sharedMediaState.
        val boardParams = when (getCurBoardParam()) {
            MediaGridState.SHARED_VIDEOS -> mediaGridVM.sharedVideoState.value
            else -> mediaGridVM.sharedMediaState.value
        }
        powerList.setState(boardParams)
        powerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // This is true while the list is dragging or settling, and false only at idle.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.bindAbilities(this)
    }

    override fun provideAbility(abilityName: String): Ability? {
        // Only one ability name, matched by hash, resolves to this assem; every other name gets
        // null.
        if (abilityName.hashCode() != 1513344352) {
            return null
        }
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        // These undo the registrations from onViewCreated and layoutChangeListener; the layout
        // change listener itself stays attached to powerList.
        ViewUtils.removeListener(contentView.viewTreeObserver, scrollLayoutListener)
        ViewUtils.removeListener(contentView.viewTreeObserver, globalLayoutListener)
        powerList.clearOnScrollListeners()
    }

    fun updateMediaList(items: List<MediaGridEntry>, tab: MediaGridState) {
        if (items.isNotEmpty()) {
            // The report is once per assem instance. The flag is set even when conversationId is
            // null, so in that case no report is ever made later.
            if (!firstBatchReported) {
                firstBatchReported = true
                val conversationId = mediaGridVM.conversationId
                if (conversationId != null) {
                    val tabType = getCurBoardParam()
                    performanceAnalytics?.reportFirstBatchReady(conversationId, tabType)
                }
            }
            hasItems = true
        }
        // The first visible position is read before the new items are applied. It is -1 when the
        // list is empty and 0 when at the top.
        val firstVisiblePosition =
            (powerList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        powerList.state.setState(items, Runnable {
            // After the state commits, the list jumps to the top only if it still shows the same
            // tab and was at the top. For example, -1 or 0 scrolls to 0, while 12 keeps the user's
            // position.
            if (tab == getCurBoardParam() && firstVisiblePosition <= 0) {
                powerList.scrollToPosition(0)
            }
        })
    }
}
