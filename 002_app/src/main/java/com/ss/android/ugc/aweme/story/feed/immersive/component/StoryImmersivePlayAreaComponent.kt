/*
 * Forwards player, paging and binding callbacks to the hosts under this component's supervisor
 * that implement AreaListener, and sets up the play area's corners and margins without creating
 * any UI. The listener list is looked up again on every callback instead of being stored. When the
 * view is created, the corners are rounded and the cell view's top and bottom margins are set. The
 * screen ability that decides the top margin is found either lazily or through a cached field, and
 * abilityMode picks which way.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import X.AbilityLocator
import X.AreaListener
import X.AssemSupervisorLocator
import X.CellStateObservers
import X.DimenUtils
import X.DpConverter
import X.ScreenAbilityConfig
import X.StoryBottomSpaceConfig
import X.StoryFeatureGate
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.panel.adaption.IScreenComponentAbility

/**
 * Story 模式下 AreaListener 容器组件。
 *
 * 分发 AreaListener 回调，并调整播放区域的圆角与上下间距，不创建 UI。
 */
class StoryImmersivePlayAreaComponent : BaseCellContentComponent() {

    /**
     * A custom getter, so each callback sees the supervisor's current hosts. If there is no
     * supervisor or no host implements AreaListener, the list is empty and the callbacks do
     * nothing.
     */
    private val staticAreaListeners: List<AreaListener>
        get() = AssemSupervisorLocator.findSupervisor(this)?.hosts
            ?.filterIsInstance<AreaListener>()
            .orEmpty()

    override fun onPlayerStart() {
        staticAreaListeners.forEach { it.onPlayerStart() }
    }

    override fun onPlayerStop() {
        staticAreaListeners.forEach { it.onPlayerStop() }
    }

    override fun onPlayerResume() {
        staticAreaListeners.forEach { it.onPlayerResume() }
    }

    override fun onPageSelected(position: Int) {
        staticAreaListeners.forEach { it.onPageSelected(position) }
    }

    override fun onPageScrollStateChanged(state: Int) {
        staticAreaListeners.forEach { it.onPageScrollStateChanged(state) }
    }

    override fun onItemChanged(position: Int, aweme: Aweme) {
        staticAreaListeners.forEach { it.onItemChanged(position, aweme) }
    }

    override fun onAwemeBound(position: Int, aweme: Aweme) {
        staticAreaListeners.forEach { it.onAwemeBound(position, aweme) }
    }

    override fun onBind(data: Any?) = Unit

    override fun onDestroyView() {
        staticAreaListeners.forEach { it.onDestroyView() }
    }

    /**
     * Used only when abilityMode >= 0. onViewCreated fills it on the first successful lookup.
     */
    var screenAbility: IScreenComponentAbility? = null
    /**
     * Read once when the component is built. A negative value switches ability lookup to
     * abilityLazy.
     */
    val abilityMode = ScreenAbilityConfig.lookupMode

    // 仅在 abilityMode < 0 时使用懒加载的 ability
    val abilityLazy: Lazy<IScreenComponentAbility?>? = if (abilityMode < 0) {
        // NONE skips locking, so the first read is expected on the same thread as later reads.
        lazy(LazyThreadSafetyMode.NONE) {
            AbilityLocator.locate(
                AbilityLocator.hostOf(this),
                IScreenComponentAbility::class.java,
                null
            )
        }
    } else {
        null
    }

    override fun onViewCreated(view: View) {
        if (view is RadiusLayout) {
            view.setRadius(DpConverter.toDp(14))
        }
        CellStateObservers.observe(this, null) { }

        // abilityLazy is non-null exactly when abilityMode < 0, so the !! holds here. On the other
        // path, a null result is not cached, so the lookup runs again on the next view creation.
        val ability =
            if (abilityMode < 0) abilityLazy!!.value else screenAbility ?: AbilityLocator.locate(
                AbilityLocator.hostOf(this),
                IScreenComponentAbility::class.java,
                null
            ).also { screenAbility = it }
        // A missing ability counts as having a top bar and gets 8dp. Only an ability that reports
        // no top bar gives 0.
        val topMargin = if (ability == null || ability.hasTopBar()) {
            DimenUtils.toPx(DpConverter.toDp(8))
        } else {
            0
        }
        // The bottom space is 0 only when the gate is on and the mode is not 1. For example, gate
        // on with mode 1 gives 64dp, and gate off gives 64dp too.
        val bottomSpace = if (StoryFeatureGate.isEnabled() && StoryBottomSpaceConfig.mode.value != 1) {
            0
        } else {
            DimenUtils.toPx(DpConverter.toDp(64))
        }
        // 间距未变化时不更新布局参数
        val currentTop = (getCellView().layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        // If the params are not MarginLayoutParams, both current margins read as 0. So targets of
        // 0 and 0 also return early.
        if (currentTop == topMargin) {
            val currentBottom = (getCellView().layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            if (currentBottom == bottomSpace) {
                return
            }
        }
        // Both margins are written in one update, so one layout request covers them.
        getCellView().updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.topMargin = topMargin
            bottomMargin = bottomSpace
        }
    }

    override fun onIndexChanged(position: Int) {
        staticAreaListeners.forEach { it.onIndexChanged(position) }
    }
}
