/*
 * A frame that centres a pill-shaped, single-line title over a horizontally scrolling row of tab
 * items aligned to its end. The caller sets tabData, then calls setTabPosition with a flat index.
 * That call resolves the index to a group and an item, shows or hides the TabItemView children of
 * tabContainer, posts follow-up work with the new selection, and sets the title. The title's width
 * is capped to the space the scroll view leaves free.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.tab.TabIndicatorDataVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.tab.TabIndicatorItemData
import kotlin.jvm.internal.AwS430S0200000_34_I1
import online.lihon.tiktok.R

/**
 * 标签栏指示器视图
 *
 * 由居中的标题文字和靠右、可横向滚动的标签列表组成的分组指示器。
 */
class TabIndicatorView(context: Context) :
    FrameLayout(context, null, 0) {

    var tabData: TabIndicatorDataVO? = null

    val titleView = TuxTextView(context).apply {
        setBackgroundResource(R.drawable.b3u)
        // The GradientDrawable replaces the resource background set just above. A 200dp radius
        // fully rounds the ends of this 20dp-high pill, and a colour attribute that does not
        // resolve falls back to 0, which is transparent.
        background = GradientDrawable().apply {
            cornerRadius = DpConverter.toPx(200).toFloat()
            setColor(AttrResolver.resolveColor(R.attr.zx, context) ?: 0)
        }
        tuxFont = 0x5c
        setTextColor(
            DarkModeChecker.resolveTextColor(
                R.attr.er,
                context
            )
        )
        setPadding(
            DimenUtils.scale(DpConverter.toPx(8)),
            0,
            DimenUtils.scale(DpConverter.toPx(8)),
            0
        )
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER
        // The title starts hidden. setTabPosition shows it only when the selected item has a
        // non-blank title.
        ViewVisibilityHelper.setVisibility(this, View.GONE)
    }.also {
        addView(
            it,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                DimenUtils.scale(DpConverter.toPx(20)),
                Gravity.CENTER
            )
        )
    }

    val scrollView = TabScrollView(context).apply {
        setBackgroundResource(R.drawable.b3u)
        // Fading edges of 16dp show at whichever side still has tabs scrolled out of view.
        setFadingEdgeLength(DimenUtils.scale(DpConverter.toPx(16)))
        setHorizontalFadingEdgeEnabled(true)
        isHorizontalScrollBarEnabled = false
    }
    val tabContainer = LinearLayout(context).apply {
        this.orientation = LinearLayout.HORIZONTAL
    }

    /**
     * 当前选中的标签位置，默认未选中状态。
     */
    var selectedTab: TabPosition? = null

    init {
        // Tabs go into tabContainer inside the scroll view, so a row wider than the scroll view
        // scrolls instead of being clipped.
        scrollView.addView(
            tabContainer,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                DimenUtils.scale(DpConverter.toPx(20))
            )
        )
        addView(
            scrollView,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                DimenUtils.scale(DpConverter.toPx(20)),
                Gravity.END or Gravity.CENTER
            )
        )
    }

    /**
     * 点击策略回调：返回被点击的项位置和数据
     */
    var clickStrategy: ((Int, TabIndicatorItemData) -> Unit)? = null

    var currentPosition : Int = -1
    fun getRemainingWidth() : Int{
       // This is the width left after both 8dp paddings and the scroll view's measured width,
       // floored at 0. For example, a width of 400 with 16px padding and a 200px scroll view gives
       // 400 − 32 − 200 = 168.
       return (width - 2 * DimenUtils.scale(DpConverter.toPx(8)) - scrollView.measuredWidth).coerceAtLeast(0)
    }
    /***
    * 获取子View数量不包含ScrollView
    */
    fun getRealChildCount(): Int {
        // Tab items are children of tabContainer, not of this frame, which also holds the title
        // and the scroll view.
        return tabContainer.childCount
    }

    /**
     * 根据flat索引定位到分组和组内位置
     */
    fun setTabPosition(position: Int) {
        if(position < 0){
            return
        }
        // Group sizes are summed until the index falls inside a group. With sizes [2, 3] and
        // position 3, the sum reaches 2, then 2 + 3 > 3, which gives TabPosition(1, 1). A missing
        // tabData or a position past the total falls back to TabPosition(0, 0).
        val currentSelectedTab = tabData?.tabData?.run {
            var sum = 0
            for ((groupIdx, group) in withIndex()) {
                val groupSize = group.items?.size ?: 0
                if (sum + groupSize > position) {
                    return@run TabPosition(groupIdx, position - sum)
                }
                sum += groupSize
            }
            null
        } ?: TabPosition(0, 0)
        // When the resolved position equals the current selection, visibility and the posted work
        // are skipped, but the title below is still refreshed.
        if (currentSelectedTab != selectedTab) {
            selectedTab = currentSelectedTab

            // 选中分组的分组名是否为空
            val isFirstEmpty = tabData?.tabData?.getOrNull(currentSelectedTab.groupIndex)?.group.orEmpty().isEmpty()
            tabContainer.children.forEachIndexed { index, view ->

                if (view is TabItemView) {
                    view.selectIndex = currentSelectedTab
                    // A child's index is matched to a group index, so tabContainer children must
                    // follow the order of tabData.tabData.
                    val isSelectedGroup = index == currentSelectedTab.groupIndex
                    val groupName =
                        tabData?.tabData?.getOrNull(index)?.group.orEmpty()

                    // 选中分组名为空时仅显示选中项；
                    // 否则显示选中项以及所有分组名非空的项
                    val shouldVisible = isSelectedGroup || (!isFirstEmpty && groupName.isNotEmpty())
                    val targetVisibility = if (shouldVisible) View.VISIBLE else View.GONE
                    val oldVisibility = view.visibility
                    view.visibility = targetVisibility
                    // The new visibility is set first, and the old and new values are then handed
                    // to the animator.
                    VisibilityAnimator.animate(
                        oldVisibility,
                        targetVisibility,
                        view
                    )
                }
            }
            // 延后处理选中位置
            ViewUtils3.post(this, AwS430S0200000_34_I1(this, currentSelectedTab, 48))
        }
        val groupItem = tabData?.tabData?.getOrNull(currentSelectedTab.groupIndex)
        val title = groupItem?.titles?.getOrNull(currentSelectedTab.itemIndex).orEmpty()
        if (title.isBlank()) {
            ViewVisibilityHelper.setVisibility(titleView, View.GONE)
            titleView.text = ""
        } else {
            ViewVisibilityHelper.setVisibility(titleView, View.VISIBLE)
            titleView.text = title
            // The cap is applied at once when a width is known. Otherwise it waits for the next
            // layout pass.
            when {
               width > 0 ->  titleView.maxWidth = getRemainingWidth()
               isLaidOut && !isLayoutRequested -> {
                   titleView.maxWidth = getRemainingWidth()
               }
                else -> {
                    addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                        titleView.maxWidth = getRemainingWidth()
                    }
                }
            }
        }

    }
}
