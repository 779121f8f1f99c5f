/*
 * Reacts to changes in a toolbar button's visibility. It maps the new state to a visibility code,
 * then either applies the code to the view directly or, under the animation-optimize conditions,
 * reports the change to the comment widget as a CommentWidgetWidthChangeEvent. That event carries
 * the width left over after the reserved offsets and the host's buttons. The toolbar host decides
 * which side the slot sits on.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.android.live.CommentForceIconStyle
import com.bytedance.android.live.CommentWidgetWidthChangeEvent
import com.bytedance.android.live.setting.LiveToolbarLoadOptimizeSetting
import com.bytedance.android.live.toolbar.IToolbarService
import com.bytedance.android.livesdk.livesetting.other.LiveAudienceToolbarTimeConsumingOptimizeSetting
import java.util.ArrayList
import kotlin.Pair

class ToolbarVisibilityObserver<T>(
    private val toolbarState: ToolbarContext,
    private val view: View,
    private val slotType: AudiencePartnershipPanel
) : Observer<Any> {

    override fun onChanged(value: Any) {

        // The value must be a ToolbarVisibility, or this cast throws.
        val state = value as ToolbarVisibility

        val visibility = ToolbarButtonLayout.getVisibility(toolbarState.dataChannel, state.visible)
        // The event path runs only when animation optimisation is on, animation is not skipped,
        // DataChannelKey2 is not false (null passes) and TrueBooleanState is not true. In every
        // other case the view gets the code at once.
        if (LiveToolbarLoadOptimizeSetting.enableAnimationOptimize(toolbarState.dataChannel) &&
            !ViewUtils3.shouldSkipAnimation(toolbarState.dataChannel) &&
            toolbarState.dataChannel.Rk0(DataChannelKey2::class.java) != false &&
            toolbarState.dataChannel.Rk0(TrueBooleanState::class.java) != true
                ) {
            val toolbarService = ServiceLocator3.getService(IToolbarService::class.java)
            val toolbarHost: IToolbarHost? = toolbarService.getToolbarHost(toolbarState.dataChannel)
            if (toolbarHost == null) {
                ViewUtils.setVisibility(visibility, view)
                return
            } else {
                // Only the LEFT and RIGHT sides produce an event; a missing host, a null side or
                // any other side falls back to setting visibility directly.
                val fragmentSpec: FragmentSpec? = toolbarHost.getSide(slotType)
                if (fragmentSpec != null) {
                    var targetFragmentSpec: WidgetSide
                    when (fragmentSpec){
                        FragmentSpec.LEFT -> targetFragmentSpec = WidgetSide.LEFT
                        FragmentSpec.RIGHT -> targetFragmentSpec = WidgetSide.RIGHT
                        else -> {
                            ViewUtils.setVisibility(visibility, view)
                            return
                        }
                    }
                    // Both options give the same reserved width, twice the orientation offset,
                    // because getTotalOffset's terms reduce to that.
                    val reservedWidth = if (LiveAudienceToolbarTimeConsumingOptimizeSetting.optimizeCalculate()){
                        ToolbarButtonLayout.getOrientationOffset(toolbarState.orientation) * 2
                    }else{
                        ToolbarButtonLayout.getTotalOffset(toolbarState.orientation)
                    }

                    // If the first value of the forced icon style pair is true, the method returns
                    // without sending the event or touching the view, so the view keeps its
                    // current visibility.
                    toolbarState.dataChannel.Rk0(CommentForceIconStyle::class.java)?.let {
                        if ((it as Pair<*, *>).first as Boolean) {
                            return
                        }
                    }
                    // Example: a 360dp screen in portrait reserves 24dp; with three 40dp buttons
                    // this leaves 360 - 24 - 120 = 216dp, which is sent in pixels.
                    val widthOfWhole = ResourceUtils.pxToDp(ResourceUtils.getScreenWidthPx()) - reservedWidth -
                            DimenUtils3.getButtonWidth(toolbarState.widthRef) * (toolbarHost.getButtons() as ArrayList<*>).size

                    // The view's visibility is not set here; the code and the view go into the
                    // event through TimerHelper15. SHOW is chosen only for VISIBLE (0), so
                    // INVISIBLE and GONE both send HIDE.
                    toolbarState.dataChannel.wI0(CommentWidgetWidthChangeEvent::class.java,
                        CommentChangeEvent1(
                            slotType.name, view, if (visibility == 0) ShowState.SHOW else ShowState.HIDE,
                            targetFragmentSpec,  ResourceUtils.dpToPx(widthOfWhole).toInt(),  TimerHelper15(visibility, view)
                        )
                    )
                    return
                }else{
                    ViewUtils.setVisibility(visibility, view)
                    return
                }
            }
        } else {
            ViewUtils.setVisibility(visibility, view)
            return
        }

    }
}
