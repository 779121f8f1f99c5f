/*
 * Builds and drives a sticker-panel cell that shows custom emojis as a scrolling grid. Visible
 * categories are read from CustomEmojiRepository and the recent-emoji store, flattened into title
 * rows and emoji items, and submitted to a recycler list, while a horizontal strip of icon tabs
 * jumps to each section. Category, list and tab state live in shared fields that refreshCategories
 * rebuilds together, and the recorded title positions drive both tab scrolling and height
 * arithmetic. Setup runs in onItemViewCreated, but refreshCategories and selectTab only act after
 * a coroutine launched there reads the grid's span count. Layout-dependent work, such as the
 * trailing spacer, is deferred with posts to the list view.
 */
package com.ss.android.ugc.aweme.ui.adapter.powercells

import common.AccountHelper
import common.AppStrings
import common.CellRecyclerView
import common.ConstraintLayoutParams
import common.CustomEmojiIndex
import common.CustomEmojiObserver
import common.CustomEmojiPageItem
import common.CustomEmojiRepository
import common.EmojiIconLoader
import common.EmojiImageItem
import common.EmojiPanelShowingState
import common.EmojiPreferences
import common.ExpandButtonDrawable
import common.IconLoadTracker
import common.IconQuality
import common.IconRequest
import common.IconType
import common.PanelState
import common.PanelTab
import common.PanelTabType
import common.PowerListItem
import app.ui.RecentEmojiStore
import common.RoundRectDrawableBuilder
import common.SectionTitleItem
import common.ShadowDrawableBuilder
import common.SpacerItem
import common.StickerPanelState
import app.ui.TextLayoutBuilder
import common.assemViewModel
import common.dpToPx
import common.layerDrawables
import common.selectSubscribe
import common.updateViewPadding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.TypedValue
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.emoji.emojiPageV2.EmojiPanelBottomPaddingVM
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell
import com.ss.android.ugc.aweme.ui.adapter.newemoji.NewEmoji
import com.ss.android.ugc.aweme.ui.adapter.newemoji.NewEmojiCategory
import com.ss.android.ugc.aweme.ui.adapter.newemoji.NewEmojiImageCell
import com.ss.android.ugc.aweme.ui.adapter.newemoji.NewEmojiSectionTitleCell
import com.ss.android.ugc.aweme.ui.adapter.newemoji.NewEmojiSpacerCell

import kotlinx.coroutines.launch

import kotlin.math.ceil
import kotlin.math.roundToInt

import online.lihon.tiktok.R

/**
 * Custom emoji panel: a grid of emoji sections with a top tab bar and an
 * optional bottom action bar.
 */
class CustomEmojiPageCell : BaseStickerPanelCell<CustomEmojiPageItem>(), CustomEmojiObserver {
    /**
     * Shared helper for the bottom bar: a rounded rectangle with a 20dp corner radius, coloured
     * from a theme attribute, layered under both the arrow and the action icon backgrounds.
     */
    companion object {
        @JvmStatic
        fun createRoundedBackground(context: Context): Drawable {
            val builder = RoundRectDrawableBuilder()
            builder.colorAttr = R.attr.a23
            builder.cornerRadius = dpToPx(20)
            return builder.build(context)
        }
    }

    /**
     * Kept so setActionsEnabled can dim it; stays null when the expand button is not shown.
     */
    var expandIconDrawable: Drawable? = null
    /**
     * sentPanelShown and lastSentTabId let reportPanelShown send one event per tab; the flag is
     * cleared whenever PanelState.isShowing changes.
     */
    var sentPanelShown = false
    var lastSentTabId: String? = null

    // Number of emoji columns in the grid.
    var columnCount = 0
    /**
     * Set only once the coroutine in onItemViewCreated has read the span count; until then
     * refreshCategories does nothing.
     */
    var categoriesReady = false
    var scrollPending = false

    // Tab whose section still has to be scrolled to once the list is laid out.
    var pendingTabIndex: Int? = null

    /**
     * Type id returned by getStickerTypeId and compared with the current tab's typeId before
     * reporting; the PanelTab is built from the same value.
     */
    val panelType: Int = 14
    val cellState = PanelTab(14)

    val tabScrollView: HorizontalScrollView by lazy {
        itemView.findViewById<HorizontalScrollView>(R.id.qby)
    }
    val tabContainer: LinearLayout by lazy {
        itemView.findViewById<LinearLayout>(R.id.qbz)
    }
    val powerList: CellRecyclerView by lazy {
        itemView.findViewById<CellRecyclerView>(R.id.pvx)
    }
    val arrowIcon: TuxIconView by lazy {
        itemView.findViewById<TuxIconView>(R.id.r1g)
    }
    val actionIcon: TuxIconView by lazy {
        itemView.findViewById<TuxIconView>(R.id.r1f)
    }
    val spacer: Space by lazy {
        itemView.findViewById<Space>(R.id.qbw)
    }

    /**
     * Categories as shown in the list, including a leading recent section when there is one; tabs
     * use getDisplayedCategories instead.
     */
    var categories: List<NewEmojiCategory> = emptyList()

    val emojiPanelBottomPaddingVM: EmojiPanelBottomPaddingVM by assemViewModel()

    // Position of each category's title row in [flatItems].
    var categoryStartIndices: List<Int> = emptyList()
    /**
     * Title rows and emoji items for all categories, rebuilt by buildFlatItems.
     */
    var flatItems: List<PowerListItem> = emptyList()

    // [flatItems] plus the trailing spacer, as submitted to the list.
    var displayedItems: List<PowerListItem> = emptyList()
    /**
     * Index into getDisplayedCategories. -1 means none, which forces the next selectCategoryTab
     * call to run even for the same index.
     */
    var selectedTabIndex = -1

    /**
     * Attached to every emoji item, so a tap sends that emoji through the panel view model.
     */
    val emojiSelectedListener: (NewEmoji) -> Unit = { emoji ->
        getStickerPanelAssemViewModel2().sendEmoji(emoji)
    }

    /**
     * Registered with CustomEmojiRepository while the view exists, so repository changes rebuild
     * the categories.
     */
    val emojiChangeListener: () -> Unit = {
        refreshCategories()
    }

    fun isCompactMode(): Boolean = panelConfig.settings.compactMode

    /**
     * Computes the pixel offset from the list top to an item from measured heights rather than
     * from layout. It adds all earlier categories, plus this category's header and title when the
     * item is an emoji, plus 54dp per full row above it. For example, with 4 columns and title
     * rows at [0, 6], position 8 is the second emoji of category 1, so the result is category 0's
     * height plus category 1's header and title, with 0 rows. Position 6 itself returns just
     * category 0's height. Positions past the end return the height of every category.
     */
    fun getScrollOffsetForPosition(position: Int): Int {
        if (position >= flatItems.size) {
            return getCategoriesHeight(categories.size)
        }

        val categoryIndex = categoryStartIndices.indexOfLast { it <= position }
        if (categoryIndex < 0) return 0

        val indexInCategory = position - ListProtector.get(categoryStartIndices, categoryIndex)
        if (indexInCategory <= 0) {
            return getCategoriesHeight(categoryIndex)
        }

        val cols = columnCount.coerceAtLeast(1)
        // Emoji indices start after the title row, so one is subtracted before dividing by
        // columns; columnCount is clamped to 1 to avoid dividing by zero before the span count is
        // known.
        val itemRow = (indexInCategory - 1) / cols
        val categoriesHeight = getCategoriesHeight(categoryIndex)
        val categoryName = ListProtector.get(categories, categoryIndex).name

        return categoriesHeight +
                measureCategoryHeight(getCategoryHeaderHeight(categoryIndex), categoryName) +
                itemRow * dpToPx(54).roundToInt()
    }

    /**
     * Height of one category without its emoji rows: the title text laid out at the list's inner
     * width minus 9dp on each side, plus the given header gap, plus 3dp. A negative width, as
     * before the list is measured, is clamped to 0.
     */
    fun measureCategoryHeight(
        headerHeight: Int,
        categoryName: String,
    ): Int {
        val contentWidth = powerList.width - powerList.paddingLeft - powerList.paddingRight - dpToPx(9).roundToInt() * 2
        val width = if (contentWidth < 0) 0 else contentWidth
        val titleLayout = TextLayoutBuilder()
        titleLayout.setTextStyle(51)
        titleLayout.setWidth(width)
        titleLayout.setText(categoryName)
        return titleLayout.build().height + headerHeight + dpToPx(3).roundToInt()
    }

    /**
     * Appends a spacer below the last category so that it can still be
     * scrolled to the top, then runs a pending tab scroll.
     */
    fun updateTailSpacer() {
        // Returns early until the span count and list height are known; panelHeight changes and
        // later posts call it again.
        if (columnCount <= 0 || powerList.height <= 0) return
        var visibleHeight = powerList.height - powerList.paddingBottom
        if (visibleHeight < 0) visibleHeight = 0

        val lastCategoryStart = categoryStartIndices.lastOrNull() ?: return
        val lastCategory = categories.lastOrNull() ?: return
        // Items after the last title row are that category's emojis.
        val lastEmojiCount = flatItems.size - lastCategoryStart - 1
        if (lastEmojiCount < 0) return

        val rows = ceil(lastEmojiCount.toFloat() / columnCount).toInt()
        val lastCategoryHeight = measureCategoryHeight(getCategoryHeaderHeight(categories.lastIndex), lastCategory.name) +
                (if (rows > 0) rows * dpToPx(54).roundToInt() else 0)
        // The spacer fills whatever the last section leaves of the visible height, so its title
        // can reach the top. For example, 1000 px visible and a 400 px last section add a 600 px
        // spacer, while a section taller than the view adds none. The list is resubmitted only
        // when the item list actually changes.
        val spacerHeight = visibleHeight - lastCategoryHeight
        val items = if (spacerHeight > 0) flatItems + SpacerItem(spacerHeight) else flatItems
        if (items != displayedItems) {
            displayedItems = items
            powerList.state?.submitList(displayedItems, null)
        }

        // A tab scroll requested by selectTab is replayed here once the spacer exists, so the last
        // sections can also be scrolled to the top; the request is consumed once.
        val pendingIndex = pendingTabIndex ?: return
        pendingTabIndex = null
        // Same tab-to-section mapping as selectTab.
        val scrollIdx = if (isRecentCategorySelected()) {
            if (pendingIndex == 0) 0 else pendingIndex + 1
        } else pendingIndex
        val position = categoryStartIndices.getOrNull(scrollIdx) ?: return
        scrollPending = true
        // Posted so the scroll runs after the list has processed the submitted items.
        HandlerHook.viewPost(powerList, Runnable {
            (powerList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        })
    }

    /**
     * Reloads the visible categories and, only when they differ by list equality from the current
     * ones, rebuilds the tabs, flat items and list, clears the tab selection and posts a spacer
     * update. Returns whether anything was rebuilt, and always returns false before
     * categoriesReady.
     */
    fun refreshCategories(): Boolean {
        if (!categoriesReady) return false
        val latest = getVisibleCategories()
        if (latest == categories) return false
        categories = latest
        buildTabs()
        flatItems = buildFlatItems()
        // The spacer is dropped here and added back by the posted updateTailSpacer once the new
        // layout is measured.
        displayedItems = flatItems
        powerList.state?.submitList(displayedItems, null)
        selectedTabIndex = -1
        HandlerHook.viewPost(powerList, Runnable { updateTailSpacer() })
        return true
    }

    /**
     * Restores the last tab that selectCategoryTab saved for this user under last_tab_id_ plus the
     * user id. A user id of -1, an empty saved id, or an id no longer among the tabs all yield tab
     * 0.
     */
    fun findLastTabIndex(): Int {
        val userId = AccountHelper.getCurrentUserId().takeIf { it != "-1" }
        if (userId != null) {
            val lastTabId = EmojiPreferences.get().getString(String.format("last_tab_id_%s", userId), "")
            if (lastTabId.isNotEmpty()) {
                val index = getDisplayedCategories().indexOfFirst { it.id == lastTabId }
                if (index >= 0) return index
                return 0
            }
        }
        return 0
    }

    /**
     * Scrolls the grid so the chosen tab's section title sits at the top, highlights the tab
     * without saving it, and records the tab as pending so updateTailSpacer repeats the scroll
     * once the spacer is in place. When the first category is the recent one, which has no tab,
     * tab 0 maps to section 0 and tab n above 0 maps to section n+1. A missing section falls back
     * to position 0.
     */
    fun selectTab(index: Int) {
        val scrollIdx = if (isRecentCategorySelected()) {
            if (index == 0) 0 else index + 1
        } else index
        val targetPosition = categoryStartIndices.getOrNull(scrollIdx) ?: 0
        scrollPending = true
        val layoutManager = powerList.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.scrollToPositionWithOffset(targetPosition, 0)
        }
        // Cleared so selectCategoryTab does not skip an index equal to the previous selection.
        selectedTabIndex = -1
        selectCategoryTab(index, saveSelection = false)
        pendingTabIndex = index
        HandlerHook.viewPost(powerList, Runnable { updateTailSpacer() })
    }

    /**
     * Ignored when custom emojis are disabled; otherwise rebuilds the categories and jumps back to
     * the saved tab.
     */
    override fun onCustomEmojiUpdated() {
        if (!panelConfig.settings.customEmojiEnabled) return
        refreshCategories()
        selectTab(findLastTabIndex())
    }

    override fun onCustomEmojiLoaded(code: Int, message: String?, emojis: List<*>?) {}

    /**
     * Gap above a section title: 8dp for the first section (none in compact mode) and 7dp for the
     * others. buildFlatItems and the height arithmetic both use these values, so computed offsets
     * match the laid-out list.
     */
    fun getCategoryHeaderHeight(categoryIndex: Int): Int {
        return if (categoryIndex == 0) {
            if (isCompactMode()) 0 else dpToPx(8).roundToInt()
        } else {
            dpToPx(7).roundToInt()
        }
    }

    /**
     * Sum of the measured heights of categories 0 until upTo. Each is its title height plus
     * ceil(emojis / columns) rows of 54dp; for example, 10 emojis in 4 columns take 3 rows.
     */
    fun getCategoriesHeight(upTo: Int): Int {
        var total = 0
        for (i in 0 until upTo) {
            val category = ListProtector.get(categories, i)
            val rows = ceil(category.emojis.size.toFloat() / columnCount.coerceAtLeast(1)).toInt()
            total += measureCategoryHeight(getCategoryHeaderHeight(i), category.name) + rows * dpToPx(54).roundToInt()
        }
        return total
    }

    /**
     * Recreates one icon tab per displayed category, so the recent section gets no tab. Compact
     * mode hides the strip and leaves its existing children in place.
     */
    fun buildTabs() {
        if (isCompactMode()) {
            tabScrollView.visibility = View.GONE
            return
        }
        tabContainer.removeAllViews()

        getDisplayedCategories().forEachIndexed { index, category ->
            val tabView = ImageView(itemView.context)
            val layoutParams = LinearLayout.LayoutParams(dpToPx(38).roundToInt(), dpToPx(38).roundToInt())
            layoutParams.marginStart = if (index == 0) 0 else dpToPx(12).roundToInt()
            tabView.layoutParams = layoutParams
            val pad = dpToPx(12).roundToInt() / 2
            tabView.setPadding(pad, pad, pad, pad)
            tabView.scaleType = ImageView.ScaleType.FIT_CENTER
            tabView.contentDescription = category.name

            val iconUrl = category.iconUrl
            if (iconUrl != null && iconUrl.isNotEmpty()) {
                val categoryId = category.id
                val loadTracker = IconLoadTracker()
                val quality = IconQuality.FULL
                // Use the cached bitmap when present, otherwise load it.
                val cached = EmojiIconLoader.getBitmapCache(quality).get(iconUrl) as Bitmap?
                if (cached != null) {
                    tabView.setImageBitmap(cached)
                } else {
                    // The failure callback only notifies the tracker, and the tab is left without
                    // an image.
                    EmojiIconLoader.loadIcon(
                        tabView.context,
                        iconUrl,
                        IconRequest(IconType.TAB_ICON, categoryId),
                        quality,
                        { loadTracker.onFailed() },
                        { bitmap: Bitmap -> tabView.setImageBitmap(bitmap) },
                    )
                }
            }

            val background = StateListDrawable()
            val radius = dpToPx(8).roundToInt().toFloat()
            val selectedShape = ShapeDrawable(RoundRectShape(FloatArray(8) { radius }, null, null))
            val typedValue = TypedValue()
            itemView.context.theme.resolveAttribute(R.attr.a0q, typedValue, true)
            // The attribute may resolve to a colour resource or to an inline colour value; a zero
            // resourceId means an inline value.
            selectedShape.paint.color = if (typedValue.resourceId != 0) {
                itemView.context.getColor(typedValue.resourceId)
            } else {
                typedValue.data
            }
            // Selected tabs show the rounded fill and every other state gets a transparent colour.
            // The empty state set must be added last, because StateListDrawable uses the first
            // matching entry.
            background.addState(intArrayOf(android.R.attr.state_selected), selectedShape)
            background.addState(IntArray(0), ColorDrawable(0))
            tabView.background = background
            // The first tab starts highlighted; selectCategoryTab later sets the real selection.
            tabView.isSelected = index == 0
            tabView.setOnClickListener {
                // Saves the tab as the user's last choice and then scrolls to it; selectTab
                // applies the highlight again without saving.
                selectCategoryTab(index, saveSelection = true)
                selectTab(index)
            }
            tabContainer.addView(tabView)
        }
        tabScrollView.visibility = View.VISIBLE
    }

    /**
     * Enables or disables both bottom icons while keeping them clickable, dims the expand drawable
     * to alpha 102 of 255, and switches the action icon tint between two theme attributes.
     */
    fun setActionsEnabled(show: Boolean) {
        for (icon in listOf<View>(arrowIcon, actionIcon)) {
            icon.isEnabled = show
            icon.isClickable = true
        }
        expandIconDrawable?.alpha = if (show) 255 else 102
        actionIcon.setTintColorRes(if (show) R.attr.a2a else R.attr.a0o)
    }

    override fun getStickerTypeId(): Int = panelType

    /**
     * Highlights the tab at index and centres it in the strip. When saveSelection is set and the
     * user id is not -1, it also stores the category id for findLastTabIndex. Repeating the
     * current index does nothing. A panel-shown report is sent when the current panel tab is
     * absent or has this panel's type, and the settings ask for it.
     */
    fun selectCategoryTab(index: Int, saveSelection: Boolean) {
        if (index == selectedTabIndex) return
        selectedTabIndex = index
        if (saveSelection) {
            val category = getDisplayedCategories().getOrNull(index)
            if (category != null) {
                val catId = category.id
                if (catId != null) {
                    val userId = AccountHelper.getCurrentUserId()
                    if (userId != "-1" && userId != null && catId.isNotEmpty()) {
                        EmojiPreferences.get().storeString(String.format("last_tab_id_%s", userId), catId)
                    }
                }
            }
        }

        val currentTab = panelConfig.currentTab
        if ((currentTab == null || currentTab.typeId == panelType) && panelConfig.settings.reportOnTabSelect) {
            reportPanelShown(PanelTabType.EMOJI, panelConfig.enterMethod)
        }

        val childCount = tabContainer.childCount
        for (i in 0 until childCount) {
            (tabContainer.getChildAt(i) as? ImageView)?.isSelected = i == index
        }
        tabContainer.getChildAt(index)?.let { tab ->
            val scrollX = tab.left - tabScrollView.width / 2 + tab.width / 2
            tabScrollView.smoothScrollTo(if (scrollX < 0) 0 else scrollX, 0)
        }
    }

    override fun getLayoutId(): Int = R.layout.cv5

    override fun getPanelTab(): PanelTab = cellState

    /**
     * Id of the selected displayed category; null in compact mode or when no tab is selected.
     */
    override fun getSourceTag(): String? {
        if (isCompactMode()) return null
        return getDisplayedCategories().getOrNull(selectedTabIndex)?.id
    }

    /**
     * Drops the report when no tab is selected outside compact mode, or when the same tab was
     * already reported since the last PanelState.isShowing change.
     */
    override fun reportPanelShown(
        subTabType: PanelTabType,
        reason: String?,
    ) {
        val sourceTab = getSourceTag()
        if (!isCompactMode() && sourceTab == null) return
        if (sentPanelShown && sourceTab == lastSentTabId) return
        sentPanelShown = true
        lastSentTabId = sourceTab
        super.reportPanelShown(subTabType, reason)
    }

    /**
     * The subscriptions are set up before the custom-emoji check, so spacer updates and report
     * resets run either way; the item cells are registered only when custom emojis are enabled.
     */
    override fun onCreate() {
        super.onCreate()
        selectSubscribe(getStickerPanelAssemViewModel2(), StickerPanelState::panelHeight) {
            updateTailSpacer()
        }
        selectSubscribe(panelConfig, PanelState::isShowing) {
            sentPanelShown = false
        }
        if (!panelConfig.settings.customEmojiEnabled) return
        powerList.registerCells(NewEmojiSectionTitleCell::class.java, NewEmojiImageCell::class.java, NewEmojiSpacerCell::class.java)
    }

    /**
     * Removes the change listener under the same lock used to add it, so the repository no longer
     * calls into this cell.
     */
    override fun onDestroy() {
        super.onDestroy()
        synchronized(CustomEmojiRepository) {
            CustomEmojiRepository.listeners.remove(emojiChangeListener)
        }
    }

    /**
     * Wires up the list, tabs and bottom bar once the view exists, then finishes in a coroutine
     * after the grid's span count is read. The first getVisibleCategories call runs while
     * columnCount is still 0, so the recent section is limited to 0 emojis and left out until
     * refreshCategories runs with the real count.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()

        if (!panelConfig.settings.customEmojiEnabled) {
            return
        }

        synchronized(CustomEmojiRepository) {
            CustomEmojiRepository.listeners.add(emojiChangeListener)
        }

        categories = getVisibleCategories()

        powerList.itemAnimator = null

        buildTabs()

        val topPadding = panelConfig.settings.toolbarTopPadding
        if (topPadding != null && topPadding > 0) {
            itemView.findViewById<View>(R.id.pwo)?.let {
                updateViewPadding(it, top = topPadding)
            }
        }

        // Bottom action bar
        if (panelConfig.settings.showActionBar) {
            // The expand arrow either points up, with 11dp vertical padding over a 20dp rounded
            // fill, or uses ExpandButtonDrawable. Either drawable is stored for dimming and
            // layered with the shared rounded background.
            if (panelConfig.settings.showExpandButton) {
                val drawable: Drawable
                if (panelConfig.settings.expandArrowUp) {
                    arrowIcon.setIconRes(R.raw.icon_arrow_up_bold)
                    arrowIcon.setPaddingRelative(
                        arrowIcon.paddingStart,
                        dpToPx(11).roundToInt(),
                        arrowIcon.paddingEnd,
                        dpToPx(11).roundToInt()
                    )
                    val builder = RoundRectDrawableBuilder()
                    builder.colorAttr = R.attr.a0r
                    builder.cornerRadius = dpToPx(20)
                    drawable = builder.build(arrowIcon.context)
                } else {
                    drawable = ExpandButtonDrawable()
                }
                expandIconDrawable = drawable
                arrowIcon.background = layerDrawables(drawable, createRoundedBackground(arrowIcon.context))
                arrowIcon.setOnClickListener {
                    emojiPanelBottomPaddingVM.toggleExpanded()
                }
            } else {
                // Without the arrow, the action icon's end margin for a gone neighbour becomes
                // 16dp.
                arrowIcon.visibility = View.GONE
                val actionIconLayoutParams = actionIcon.layoutParams
                if (actionIconLayoutParams is ConstraintLayoutParams) {
                    actionIconLayoutParams.goneEndMargin = dpToPx(16).roundToInt()
                }
            }

            actionIcon.drawable?.isAutoMirrored = true
            val backgroundBuilder = RoundRectDrawableBuilder()
            backgroundBuilder.colorAttr = R.attr.a08
            backgroundBuilder.cornerRadius = dpToPx(20)
            backgroundBuilder.borderColorAttr = R.attr.a0q
            backgroundBuilder.borderWidth = dpToPx(0.5).roundToInt()
            // Action icon background: a bordered rounded fill over the shared rounded shape, then
            // layered with a 20dp rounded shadow offset 2dp down with an 8dp blur.
            val layeredBackground = layerDrawables(
                backgroundBuilder.build(actionIcon.context),
                createRoundedBackground(actionIcon.context)
            )
            val shadowBuilder = ShadowDrawableBuilder()
            shadowBuilder.offsetY = dpToPx(2)
            shadowBuilder.blurRadius = dpToPx(8)
            shadowBuilder.shadowColorAttr = R.attr.pf
            shadowBuilder.cornerRadius = dpToPx(20)
            actionIcon.background = layerDrawables(layeredBackground, shadowBuilder.build(actionIcon.context))
            actionIcon.setOnClickListener {
                panelConfig.onActionIconClick()
            }

            // Actions stay disabled until the panel reports it is showing.
            setActionsEnabled(show = false)

            selectSubscribe(emojiPanelShowingStateVM, EmojiPanelShowingState::isPanelShowing) {
                setActionsEnabled(show = it)
            }
        } else {
            arrowIcon.visibility = View.GONE
            actionIcon.visibility = View.GONE
            spacer.visibility = View.GONE
        }

        // Posted so the spacer is computed once the list has a height.
        HandlerHook.viewPost(powerList, Runnable { updateTailSpacer() })

        // The span count read here sets columnCount, which gates refreshCategories and sizes the
        // recent section; the saved tab is selected only after the rebuild.
        lifecycleScope.launch {
            columnCount = (powerList.layoutManager as? GridLayoutManager)?.spanCount ?: 0
            categoriesReady = true
            refreshCategories()
            selectTab(findLastTabIndex())
        }
    }

    /**
     * Each category emits one title row followed by all its emojis; the
     * title row positions are recorded in [categoryStartIndices].
     */
    fun buildFlatItems(): List<PowerListItem> {
        val result = ArrayList<PowerListItem>()
        val starts = ArrayList<Int>()
        categories.forEachIndexed { index, category ->
            starts.add(result.size)
            result.add(SectionTitleItem(category.id, category.name, getCategoryHeaderHeight(index)))
            for (emoji in category.emojis) {
                val item = EmojiImageItem(category.id, emoji)
                item.onEmojiClick = emojiSelectedListener
                result.add(item)
            }
        }
        // The indices are published together with the returned list, so callers must assign the
        // result to flatItems to keep both in step.
        categoryStartIndices = starts
        return result
    }

    /**
     * Builds the category list from the repository: hidden emojis are removed, categories left
     * empty are dropped, and in compact mode the rest merge into one category that keeps the first
     * emoji of each id. A recent category is put first when the recent store yields visible
     * emojis.
     */
    fun getVisibleCategories(): List<NewEmojiCategory> {
        CustomEmojiRepository.load()
        val filtered = ArrayList<NewEmojiCategory>()
        for (category in CustomEmojiRepository.categories) {
            val visibleEmojis = category.emojis.filter { !it.isHidden() }
            val visibleCategory = if (visibleEmojis.isNotEmpty()) {
                category.copy(category.id, category.name, visibleEmojis, category.iconUrl, category.order)
            } else {
                null
            }
            if (visibleCategory != null) {
                filtered.add(visibleCategory)
            }
        }

        // Compact mode merges every category into a single one.
        val fullCategories: List<NewEmojiCategory> = if (isCompactMode()) {
            val allEmojis = ArrayList<NewEmoji>()
            for (category in filtered) {
                allEmojis.addAll(category.emojis)
            }
            val distinctEmojis = allEmojis.distinctBy { it.id }
            if (distinctEmojis.isNotEmpty()) {
                listOf(NewEmojiCategory("tiktok_emoji_all", AppStrings.getString(2131831740), distinctEmojis, null, 0))
            } else {
                emptyList()
            }
        } else filtered

        val recentStore = RecentEmojiStore.instance
        val limit = columnCount.coerceAtLeast(0)
        // Under the store's lock, this starts at most one asynchronous load of the recent ids,
        // using the loading flag to prevent duplicate launches; until that load finishes, the call
        // uses whatever ids the store already holds. Ids not found in CustomEmojiIndex are
        // skipped, and at most columnCount remain, so recents fit in one grid row.
        val recentEmojis = synchronized(recentStore) {
            recentStore.ensureInitialized()
            if (!recentStore.loaded && !recentStore.loading) {
                val storageKey = RecentEmojiStore.currentStorageKey()
                if (storageKey != null) {
                    recentStore.loading = true
                    recentStore.scope.launch {
                        recentStore.loadRecent(storageKey)
                    }
                }
            }
            CustomEmojiRepository.load()
            recentStore.recentEmojiIds.mapNotNull { CustomEmojiIndex.findById(it) }.take(limit)
        }
        // Hidden emojis are filtered after the limit, so the recent row can hold fewer than
        // columnCount items.
        val resolvedRecent = recentEmojis.filter { !it.isHidden() }
        if (resolvedRecent.isEmpty()) return fullCategories
        val recentCategory = NewEmojiCategory("recent", AppStrings.getString(2131832840), resolvedRecent, null, 0)
        return listOf(recentCategory) + fullCategories
    }

    /**
     * Returns the index of the last category whose title row is at or before position; for
     * example, title rows at [0, 6, 11] give 1 for position 8. Positions before the first title,
     * or an empty index list, give 0.
     */
    fun findCategoryIndexForPosition(position: Int): Int {
        val size = categoryStartIndices.size
        var selected = 0
        for (index in 0 until size) {
            if (ListProtector.get(categoryStartIndices, index) > position) break
            selected = index
        }
        return selected
    }

    fun isRecentCategorySelected(): Boolean =
        categories.firstOrNull()?.id == "recent"

    /**
     * Categories that have tabs: all but a leading recent one. Tab indices and saved tab ids refer
     * to this list.
     */
    fun getDisplayedCategories(): List<NewEmojiCategory> =
        if (isRecentCategorySelected()) categories.drop(1) else categories
}
