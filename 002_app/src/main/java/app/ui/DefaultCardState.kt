package app.ui

import Y.AnimatorEndListener
import Y.AlphaUpdateListener
import Y.ProgressUpdateListener

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterUIStyleOptimizationSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams

import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS123S0201000_28_I1

import online.lihon.tiktok.R

/**
 * 默认状态卡片
 */
class DefaultCardState(view: View) : BaseCenterItem(ItemType5.DEFAULT, 0, 0) {

    companion object {
        /** 隐藏态 */
        const val STATE_HIDDEN = 0
    }

    private val contentView: View?
    private val liveIcon: LiveIconView?
    private val iconImage: ImageView?
    private var extraIcon: LiveIconView? = null

    private val alertIcon: Lazy<Drawable?> = LazyFactory2.create(AFwS152S0000000_28_I1.`get$arr$`(248))
    private val dotIcon: Lazy<Drawable?> = LazyFactory2.create(AFwS152S0000000_28_I1.`get$arr$`(250))
    private val hiddenIcon: Lazy<Drawable?> =
        LazyFactory2.create(AFwS152S0000000_28_I1.`get$arr$`(249))

    var badgeLevel: Int = 0

    var badgeLevelOverride: Int? = null

    var badgeLevelSecondary: Int = 0

    var badgeLevelSecondaryOverride: Int? = null

    var badgeLevelTertiary: Int = 0

    var badgeLevelTertiaryOverride: Int? = null

    var currentLevel: Int = 0

    var firstShow: Boolean = true

    var displayMode: Int = 1

    init {
        iconImage = view.findViewById(R.id.x66)
        liveIcon = view.findViewById(R.id.kb5)
        contentView = view.findViewById(R.id.kb4)
        view.findViewById<View>(R.id.pve)
        if (LiveCenterUIStyleOptimizationSetting.enable()) {
            extraIcon = view.findViewById(R.id.unc)
        }
    }

    /**
     * 获取内容视图
     */
    override fun getContentView(): View? = contentView

    /**
     * 获取回退视图
     */
    override fun getFallbackView(): View? = liveIcon

    /**
     * 获取尺寸层级
     */
    override fun getSizeTier(): Int = 0

    override fun cancelPending() {
        ViewUtils4.cancelAnimation(null)
    }

    /**
     * 退场动画
     */
    override fun animateOut(onEnd: AwS123S0201000_28_I1) {
        // 动画从 alpha 1->0，持续250ms
        val animDuration: Long = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0 else 250

        val anim = ObjectAnimator.ofFloat(contentView, View.ALPHA, 1f, 0f)
        anim.duration = animDuration
        anim.addListener(AnimatorEndListener(onEnd, this, 7))
        if (LiveCenterUIStyleOptimizationSetting.enable()) {
            anim.addUpdateListener(AlphaUpdateListener(this, 54))
        }
        ViewUtils.startAnimator(anim)
    }

    /**
     * 入场动画
     */
    override fun animateIn() {
        val animDuration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L
        // 首次展示跳过
        if (firstShow) {
            firstShow = false
            return
        }
        contentView?.let { ViewUtils.setVisibility(0, it) }
        // 使用 ValueAnimator 从 0 到 1
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = animDuration
        animator.addUpdateListener(ProgressUpdateListener(this, 49))
        animator.start()
    }

    /**
     * 更新icon状态：
     *   - 三个等级分别映射
     *   - 取最大值
     *   - 状态变化时设置对应的drawable，返回 true；未变化返回 false
     */
    fun updateIconState(): Boolean {
        // 第一块: badgeLevel映射
        val minVal = when (badgeLevel) {
            0 -> 0      // HIDDEN
            1 -> 1      // DOT
            2, 3 -> 2   // ALERT
            else -> 0
        }

        // 第二块: badgeLevelSecondary映射
        val algVal = when (badgeLevelSecondary) {
            2 -> 2      // ALERT
            else -> 0   // HIDDEN
        }

        // 第三块: badgeLevelTertiary映射
        val color2Val = when (badgeLevelTertiary) {
            0 -> 0      // HIDDEN
            1 -> 1      // DOT
            2 -> 2      // ALERT
            else -> 0
        }

        // 取最大值: ALERT > DOT > HIDDEN
        val newState = maxOf(minVal, algVal, color2Val)
        if (currentLevel == newState) {
            return false
        }
        when (newState) {
            STATE_HIDDEN -> {
                hiddenIcon.value?.let {
                    iconImage?.setImageDrawable(it)
                }
            }

            1 -> {
                dotIcon.value?.let {
                    iconImage?.setImageDrawable(it)
                }
            }

            2 -> {
                alertIcon.value?.let {
                    iconImage?.setImageDrawable(it)
                }
            }
        }
        currentLevel = newState
        return true
    }
}
