/*
 * Shows or hides an icon inside a container, based on hide reasons and on whether any registered
 * view overlaps it on screen. Each state change goes through scheduleUpdate: a new overlap view, a
 * hide reason added or removed, or a relayout of the container. scheduleUpdate posts one
 * updateVisibility onto the icon's queue and suppresses further posts until that run finishes.
 * updateVisibility picks GONE or VISIBLE by comparing rectangles measured relative to the
 * container. updateForAweme maps a feed item to post mode and an icon type.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import online.lihon.tiktok.R

/**
 * 图标遮挡控制器，负责监听文本可见性和遮挡并切换图标展示
 */
class IconOverlapController(
    private val container: ViewGroup,
    private val iconView: TuxIconView
) : IOverlappingValueController {
    /**
     * Views whose rectangles are tested against the icon; each must sit inside container for the
     * position walk to end.
     */
    private val overlapViews = mutableSetOf<View>()
    /**
     * Any non-empty set forces GONE, whatever the overlap.
     */
    private val hideReasons = mutableSetOf<String>()
    /**
     * True while a posted update is queued; it is cleared only at the end of updateVisibility.
     */
    private var pendingUpdate = false

    /**
     * 恢复图标位移为零
     */
    fun resetIconOffset() {
        if (iconView.translationX != 0f) iconView.translationX = 0f
        if (iconView.translationY != 0f) iconView.translationY = 0f
        iconView.requestLayout()
    }

    /**
     * The layout listener rechecks overlap after each layout of the container, when sizes and
     * positions may have changed.
     */
    init {
        // 关键：监听容器布局变化
        container.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            scheduleUpdate()
        }
        // 初始化时立即刷新一次可见性
        updateVisibility()

        if (IconOverlapFlags.resetOffsetEnabled.value) {
            resetIconOffset()
        }
    }

    fun scheduleUpdate() {
        // Collapses bursts of calls into one posted run, so adding several views or reasons in one
        // pass updates only once.
        if (pendingUpdate) return
        pendingUpdate = true
        HandlerHook.viewPost(iconView) {
            updateVisibility()
        }
    }

    fun updateVisibility() {
        // 隐藏原因优先级最高，统一在这里处理
        val visibility = when {
            hideReasons.isNotEmpty() -> View.GONE
            // iconView 尚无法测量时，不做遮挡判断，直接显示
            !iconView.isAttachedToWindow || iconView.width == 0 || iconView.height == 0 -> View.VISIBLE
            // 精确判断重叠
            overlapViews.any { view ->
                if (view.visibility == View.VISIBLE && view.width != 0 && view.height != 0) {
                    if (view is TextView && view.length() == 0) return@any false // 空 TextView 直接 continue

                    val textLeft = view.getAbsoluteX()
                    val iconLeft = iconView.getAbsoluteX()

                    // Each icon edge is pushed out by its margin, and touching edges count as
                    // overlap. Example: text at x 0 with width 50 ends at 50; an icon at 60 with
                    // leftMargin 8 starts at 52, and 50 < 52 means no overlap.
                    if (textLeft + view.width < iconLeft - ((iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0))
                        return@any false // 水平上无交集
                    if (textLeft > iconLeft + iconView.width + ((iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0))
                        return@any false // 水平上无交集

                    val textTop = view.getAbsoluteY()
                    val iconTop = iconView.getAbsoluteY()

                    if (textTop + view.height < iconTop - ((iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
                        return@any false // 垂直上无交集
                    if (textTop > iconTop + iconView.height + ((iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0))
                        return@any false // 垂直上无交集

                    return@any true // 平面有交集，才是真正的遮挡
                }
                return@any false
            } -> View.GONE

            else -> View.VISIBLE
        }
        // Visibility is written only when it differs, so an unchanged result leaves the view
        // alone.
        if (iconView.visibility != visibility) {
            iconView.visibility = visibility
        }

        if (IconOverlapFlags.resetOffsetEnabled.value) {
            resetIconOffset()
        }
        // Clearing this lets the next change post a new update; the direct call from init also
        // clears it.
        pendingUpdate = false
    }

    override fun addOverlapView(view: View) {
        overlapViews.add(view)
        scheduleUpdate()
    }

    override fun setPostMode(isPost: Boolean) {
        // Post mode is only the absence of the NOT_POST_MODE hide reason, so leaving post mode
        // hides the icon.
        if (isPost) {
            removeHideReason(HideReason.NOT_POST_MODE.value)
        } else {
            addHideReason(HideReason.NOT_POST_MODE.value)
        }
    }

    override fun addHideReason(reason: String) {
        hideReasons.add(reason)
        scheduleUpdate()
    }

    override fun removeHideReason(reason: String) {
        hideReasons.remove(reason)
        scheduleUpdate()
    }

    override fun setIconType(type: IconType) {
        // Any type other than TEXT and LIVE_PHOTO, including PHOTO, gets the filled-square icon.
        iconView.setIconRes(
            when (type) {
                IconType.TEXT -> R.raw.icon_horizontal_bars
                IconType.LIVE_PHOTO -> R.raw.icon_live_photo
                else -> R.raw.icon_square_corner_border_fill
            }
        )
    }

    override fun updateForAweme(aweme: Aweme) {
        setPostMode(aweme.isPhotoMode || AwemeFlagChecker.check(aweme))

        // Text wins over live photo when both checks hold.
        val iconType = when {
            PhotoModeImageUtils.shouldShowPhotoModeText(aweme) -> IconType.TEXT
            AwemeCountUtils.isLivePhoto(aweme) -> IconType.LIVE_PHOTO
            else -> IconType.PHOTO
        }
        setIconType(iconType)
    }

    private fun View.getAbsoluteX(): Float {
        return if (this == container) 0f else {
            // Sums x, which includes translationX, up the parent chain until container; for a view
            // outside container, the walk reaches a parent that is not a View and the cast throws.
            this.x + (this.parent as View).getAbsoluteX()
        }
    }

    private fun View.getAbsoluteY(): Float {
        return if (this == container) 0f else this.y + (this.parent as View).getAbsoluteY()
    }
}
