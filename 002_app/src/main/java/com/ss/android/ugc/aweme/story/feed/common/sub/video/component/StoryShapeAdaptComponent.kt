/*
 * Shapes a cell's RadiusLayout container inside a ConstraintLayout parent. Stories with storyType
 * 3 get a 28 dp corner radius and a 3:4 dimension ratio. The ratio is driven by height on tall
 * screens and by width otherwise. On tall screens they also get a top margin. Every other story
 * gets its radius, margin and ratio reset. onBind calls adaptRadius for each bound item. A shape
 * listener is registered with ActivityTracker when the view is created and unregistered before
 * destroy.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.video.component

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import shared.ActivityTracker
import app.ui.ConstraintSetBuilder
import app.ui.DpConverter
import shared.FeatureFlags
import shared.FragmentUtils
import app.ui.ServiceHub
import shared.ShapeListener
import shared.ShapeListenerConfig
import shared.lazyUnsafe
import shared.lazyValue
import shared.screenHeight
import shared.screenWidth

class StoryShapeAdaptComponent : BaseCellContentComponent<VideoItemParams>() {
    val cellAbilityLazy = lazyUnsafe { abilityBy(IVideoCellAbility::class.java) }
    var radiusLayout: RadiusLayout? = null
    val lazyMode = FeatureFlags.lazyMode

    val shapeListener = ShapeListener(this)
    val radiusLayoutLazy = if (lazyMode < 0) lazyValue { containerView as RadiusLayout? } else null

    override fun onViewCreated(view: View) {
        FragmentUtils.getHostActivity(this)?.also {
            // Registered under the host activity's hashCode.
            ActivityTracker.register(it.hashCode(), shapeListener)
        }
    }

    override fun onBeforeDestroy() {
        ActivityTracker.unregister(shapeListener)
        val config = ShapeListenerConfig.value
    }

    override fun bindContent() {
    }

    override fun onBind(model: Any?) {
        adaptRadius((model as VideoItemParams).aweme)
    }

    fun adaptRadius(aweme: Aweme?) {
        val context = context ?: return
        val isStoryShape = aweme?.storyType == 3
        // Both branches give containerView cast to RadiusLayout; lazyMode only decides how it is
        // cached. If it is null, nothing changes.
        val radiusLayout = (if (lazyMode < 0) {
            radiusLayoutLazy!!.value
        } else {
            this.radiusLayout ?: (containerView as RadiusLayout?).also { this.radiusLayout = it }
        }) ?: return
        val container = radiusLayout.parent
        // Only a ConstraintLayout parent is adapted; any other parent leaves the layout untouched.
        if (container is ConstraintLayout) {
            // A width/height ratio of at most 0.75 counts as tall. For example, 1080×2400 gives
            // 0.45.
            val isTallScreen = context.screenWidth * 1f / context.screenHeight <= 0.75f
            val radius = if (isStoryShape) DpConverter.dpToPx(28) else 0f
            val layoutWidth = if (isStoryShape && !isTallScreen) ConstraintLayout.LayoutParams.MATCH_CONSTRAINT else ViewGroup.LayoutParams.MATCH_PARENT
            // On a tall 1080×2400 screen, height is constrained with ratio "H, 3:4", giving a 1440
            // px tall video, and the top margin is (2400 − 1440) × 0.4 = 384 px.
            val layoutHeight = if (isStoryShape && isTallScreen) ConstraintLayout.LayoutParams.MATCH_CONSTRAINT else ViewGroup.LayoutParams.MATCH_PARENT
            // On tall screens the 3:4 video sits below 40% of the remaining vertical space
            val topMarginPx = if (isStoryShape && isTallScreen) {
                (context.screenHeight - context.screenWidth / 0.75f) * 0.4f
            } else 0f
            // A null ratio clears any ratio left over from a story bound to this cell earlier.
            val ratioDimensionRatio = if (isStoryShape) (if (isTallScreen) "H, 3:4" else "W, 3:4") else null

            radiusLayout.setRadius(radius)
            radiusLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = layoutWidth
                height = layoutHeight
                topMargin = topMarginPx.toInt()
            }
            // Clones the parent's current constraints so that only the dimension ratio changes,
            // then writes them back.
            ConstraintSetBuilder().apply {
                clone(container)
                setDimensionRatio(radiusLayout.id, ratioDimensionRatio)
                applyTo(container)
            }
            container.invalidate()
            // Redraws the description view after the video bounds change.
            cellAbilityLazy.value?.getDescriptionView()?.invalidate()
        }
    }

    /**
     * Adapts when the isPad debug option is nonzero or the story type is 3.
     */
    override fun shouldAdaptShape(params: VideoItemParams): Boolean =
        ServiceHub.lifecycleEnabledCache.featureEnabledCache.getDebugOptions()
            .isPad != 0 || params.aweme.storyType == 3
}
