/*
 * Computes toolbar button geometry and visibility: button sizes in dp and their layout params,
 * per-side offsets around each button, and a button's visibility code from channel state. It also
 * wires a TBViewModel's LiveData to a view. All members are static on a class that cannot be
 * instantiated. getTotalOffset builds on getButtonOffset, which in turn uses getOrientationOffset
 * and the icon sizes from DimenUtils3.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.toolbar.TBViewModel
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.Pair

class ToolbarButtonLayout private constructor(){
    companion object{
        const val MODE_DEFAULT = 0

        @JvmStatic
        fun createLayoutParms(kind: IconKind): ViewGroup.MarginLayoutParams{
            val layoutParms = kind.layoutStyle.layoutParams
            val size = getButtonSize(kind)
            return ViewGroup.MarginLayoutParams(
                ResourceUtils.dpToPx(size.first).toInt(),
                ResourceUtils.dpToPx(size.second).toInt()
            ).apply {
                marginStart = ResourceUtils.dpToPx(0f).toInt()
                marginEnd = ResourceUtils.dpToPx(0f).toInt()
                topMargin = ResourceUtils.dpToPx(0f).toInt()
                bottomMargin = ResourceUtils.dpToPx(0f).toInt()
            }
        }

        @JvmStatic
        fun getButtonSize(kind: IconKind): Pair<Float, Float> {
            val h = DimenUtils3.getButtonWidth(kind)
            val v = when (kind) {
                IconKind.ICON -> 56.0f
                IconKind.ICON_WITH_TEXT -> 56.0f
                IconKind.LANDSCAPE_ICON -> if (GameLandscapeExperienceConfigSetting.isLandMainUiExp()) 56.0f else 64.0f
            }
            return Pair(h, v)
        }

        @JvmStatic
        fun getOrientationOffset(x: ToolbarOrientation): Float {
            return when (x) {
                ToolbarOrientation.PORTRAIT -> 12.0f
                ToolbarOrientation.LANDSCAPE -> 16.0f
            }
        }

        @JvmStatic
        fun observeModel(toolbarContext: ToolbarContext, view: View, model: TBViewModel) {
            val owner = toolbarContext.lifecycleOwner
            model.visibilityState.observe(owner, ToolbarStateObserver(toolbarContext, view))
            model.selected.observe(owner, SelectedObserver(view))
            model.alpha.observe(owner, AlphaObserver(view))
            model.expanded.observe(owner, ExpandedObserver(view))
        }


        @JvmStatic
        fun getVisibility(dm: DataChannel?, z: Boolean): Int {
            if (!z) {
                return 8
            }
            if (dm == null) {
                return 0
            }
            val enableToolbar = dm.Rk0(DataChannelKey2::class.java) == false
            val enableLandscape = if (GameLandscapeExperienceConfigSetting.isLandVideoSurfaceSizeAdaptive() &&
                dm.Rk0(LandscapeVideoKey::class.java) == true) 1 else 0
            return if (!enableToolbar || enableLandscape == 0) 0 else 4
        }

        @JvmStatic
        fun getButtonOffset(x: ToolbarOrientation, side: FragmentSpec, z: Boolean, z2: Boolean): Float {
            val kind = when (x) {
                ToolbarOrientation.PORTRAIT -> if (ToolBarButtonWithTextExperiment.hasText()) IconKind.ICON_WITH_TEXT else IconKind.ICON
                ToolbarOrientation.LANDSCAPE -> IconKind.LANDSCAPE_ICON
            }
            val b = if (x == ToolbarOrientation.PORTRAIT && !z2 && ResourceUtils.isRtl()) 1 else 0

            val orientationOffset = getOrientationOffset(x)
            val iconSize = DimenUtils3.getIconSize(kind)

            return if ((side == FragmentSpec.LEFT && z) || (side == FragmentSpec.RIGHT && !z)) {
                if (b == 1) {
                    iconSize / 2
                } else
                    orientationOffset - iconSize / 2
            } else {
                if (b == 1) {
                    orientationOffset - iconSize / 2
                } else
                    iconSize / 2
            }
        }


        @JvmStatic
        fun getTotalOffset(x: ToolbarOrientation): Float {
            val left = FragmentSpec.LEFT
            val rightOffset = getButtonOffset(x, FragmentSpec.RIGHT, false, false)
            val right = FragmentSpec.RIGHT
            return (getButtonOffset(x, left, true, false) + rightOffset) +
                    getButtonOffset(x, left, false, false) +
                    getButtonOffset(x, right, true, false)
        }
    }
}
