/*
 * A horizontal strip of tab views for a product media carousel. bind stores the media items,
 * builds sections through MediaSectionBuilder and recreates one TabItemView per section.
 * setTabPosition maps a media position to the last section it has reached and passes both values
 * to selectTab, which restyles and retitles each child. A selected tab of type 1 shows a counter
 * such as 4/8 instead of its title. bind must run before positions arrive, since the sections are
 * read from tabItems.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import online.lihon.tiktok.R

class PdpTabSelectorView(
    context: Context, attributeSet: AttributeSet
) : LinearLayout(context, attributeSet, 0), TabVisibilityView {

    /**
     * Set from model.hasVideo() in bind. When true, one is subtracted from the type-1 total in the
     * counter.
     */
    private var hasMoreItems = false
    /**
     * Stays at -1 until selectTab runs, so setTitles builds the first set of tabs with none
     * selected.
     */
    private var selectedIndex = -1

    /**
     * Holds the media position last passed to selectTab, not a count. It starts at -1, so the
     * first real position triggers a refresh.
     */
    private var totalCount = -1

    private var tabItems = emptyList<SectionItem>()

    private var mediaItems: List<MediaItem> = emptyList()

    /**
     * Receives the tab's index on click. Listeners read this field when they fire, so reassigning
     * it in bind also reaches tabs that were already built.
     */
    var clickStrategy: ((index: Int) -> Unit)? = null

    init {
        setBackgroundResource(R.drawable.b3u)
    }

    /**
     * A null list keeps the current tabs. Otherwise every child is removed and one tab per section
     * is added, 76 dp wide at most, with wrap-content width and match-parent height (-2, -1).
     */
    private fun setTitles(tabs: List<SectionItem>?) {
        if (tabs == null) return
        if (childCount > 0) {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
            removeAllViews()
        }
        // 添加新标签
        tabs.forEachIndexed { index, tab ->
            val tabView = TabItemView(context)
            tabView.setIsSelected(index == selectedIndex)
            updateTabTitle(tab, tabView)

            tabView.setMaxWidth((DimenUtils.toPx(DpConverter.dp(76))))
            ViewUtils.bindClickListener({
                clickStrategy?.invoke(index)
            }, tabView)
            addView(tabView, LayoutParams(/* width = */ -2,/* height = */ -1))
        }
    }

    /**
     * 选中 Tab 项
     */
    fun selectTab(currentIndex: Int, currentVisibleIndex: Int) {
        // Does nothing when both the section and the position are unchanged from the previous
        // call.
        if (selectedIndex != currentIndex || totalCount != currentVisibleIndex) {
            selectedIndex = currentIndex
            totalCount = currentVisibleIndex

            var index = 0
            for (tabView in children) {
                if (tabView is TabItemView) {
                    tabView.setIsSelected(index == currentIndex)
                    // The index counts every child, and titles come from tabItems at that same
                    // index. A child with no matching section keeps its old title.
                    val headerPagerTab = ListUtils3.getOrNull(index, tabItems)
                    if (headerPagerTab != null) {
                        updateTabTitle(headerPagerTab, tabView)
                    }
                }
                index += 1
            }

        }
    }

    private fun updateTabTitle(tab: SectionItem, tabView: TabItemView) {
        if (tab.type == 1) {
            if (tabView.isSelected) {
                // Type-1 items minus one when hasMoreItems is set: 9 such items with a video give
                // 8.
                val allPicsCount = mediaItems.count { it.type == 1 } - if (hasMoreItems) 1 else 0
                // Position within the section, counted from 1. totalCount 5 with startIndex 2
                // gives 4, so the title reads 4/8. A value below 1 is shown as 1.
                val curPicsCount = totalCount - tab.startIndex + 1
                tabView.setTitle("${if (curPicsCount < 1) 1 else curPicsCount}/${allPicsCount}")
            } else {
                tabView.setTitle(tab.title)
            }
        } else {
            tabView.setTitle(tab.title)
        }
    }

    fun bind(
        items: List<MediaItem>,
        model: SeaPdpViewModel,
        onTabClick: (position: Int) -> Unit
    ) {
        mediaItems = items
        hasMoreItems = model.hasVideo()
        val titles = MediaSectionBuilder.buildSections(model, context, items)
        ViewUtils.setVisibility(View.VISIBLE, this)
        tabItems = titles
        setTitles(titles)
        clickStrategy = {
            onTabClick.invoke(it)
        }
    }

    /**
     * Scans the sections from last to first and picks the first one whose startIndex is at or
     * below position. With startIndexes 0, 1 and 4, position 5 selects index 2. If nothing
     * matches, or the list is empty, section 0 is used.
     */
    override fun setTabPosition(position: Int) {
        var showPicPosition = 0
        for (index in tabItems.lastIndex downTo 0) {
            val headerPagerTab: SectionItem = ListProtector.get(tabItems, index)
            if (position >= headerPagerTab.startIndex) {
                showPicPosition = index
                break
            }
        }
        selectTab(showPicPosition, position)
    }


    override fun setVisible(show: Boolean) {
        ViewUtils.setVisibility(visible = if (show) View.VISIBLE else View.GONE, this)
    }
}
