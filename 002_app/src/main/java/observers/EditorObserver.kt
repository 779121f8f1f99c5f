/*
 * Applies observed values to editor panels, with the case index choosing one behaviour per
 * instance. The behaviours toggle action host state, clear color edit selections, configure the
 * cutout bottom bar, activate stroke mode and forward values to callbacks. Target and value are
 * cast without checks, so each instance must be built with the target type its case expects.
 */
package observers

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.ui.ActionHost
import app.ui.BottomUIConfig
import app.ui.CaptionHolder
import app.ui.CaptionTemplateEvent
import app.ui.ClearCacheTask
import app.ui.ColorEditFragment
import app.ui.CoroutineLauncher
import app.ui.CutoutEditor
import app.ui.CutoutMode
import app.ui.CutoutPanelHost
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureChecker
import app.ui.IoDispatcher
import app.ui.ResetMode
import app.ui.StrokeItem
import app.ui.StrokeUtils
import app.ui.ValueObserver
import kotlin.jvm.internal.AwS566S0100000_32_I1
import online.lihon.tiktok.R

class EditorObserver(
    target: Any,
    caseIndex: Int
) : ValueObserver {
    // selects which of the merged observer behaviours this instance runs
    val _case = caseIndex

    var target: Any = target

    override fun onChanged(value: Any?) {
        when(_case) {
            0 -> {
                val needShow = value as Boolean
                (target as ActionHost).setState(AwS566S0100000_32_I1(needShow, 62))
            }
            1 -> {
                val active = value as Boolean
                (target as ActionHost).setState(AwS566S0100000_32_I1(active, 63))
            }
            2 -> {
                val changed = value as Boolean
                // Only a false value acts. A cache-clearing task is launched on the IO dispatcher,
                // then the selection is cleared and the panel refreshed.
                if (!changed) {
                    val frag = target as ColorEditFragment
                    val scope: LifecycleCoroutineScope = frag.lifecycleScope
                    CoroutineLauncher.launch(scope, IoDispatcher.IO, null, ClearCacheTask(frag, null), 2)
                    (target as ColorEditFragment).editorModel.clearSelection( null)
                    (target as ColorEditFragment).refreshPanel()
                }
            }
            3 -> {
                val hasSelection = value as Boolean
                // A selection enables confirm and swaps the chevron icon for the counter-clockwise
                // arrow, while reset follows FeatureChecker alone. The sizes are 24 and 16 dp
                // rounded to whole pixels, and a null bottomApi skips all three calls.
                val postfix = if (hasSelection) R.raw.icon_arrow_counter_clockwise
                else R.raw.icon_chevron_left_ltr
                (target as CutoutPanelHost).bottomApi?.setItemState(ResetMode.CONFIRM, hasSelection)
                (target as CutoutPanelHost).bottomApi?.setItemState(ResetMode.RESET, FeatureChecker.isEnabled())
                (target as CutoutPanelHost).bottomApi?.setConfig(
                    BottomUIConfig(
                        DimenUtils.roundToInt(DpConverter.dp(24)),
                        DimenUtils.roundToInt(DpConverter.dp(16)),
                        R.raw.icon_tick,
                        postfix
                    )
                )
            }
            4 -> {
                val list = value as List<StrokeItem>
                // Stroke mode is active when any item is both selected and not ignored, so an
                // empty list deactivates it.
                val next = CutoutMode.STROKE to list.any {
                    !StrokeUtils.isIgnored(it) && it.selected
                }
                (target as CutoutEditor).setModeActive(next.first, next.second)
            }
            5 -> {
                val confirm = value as Boolean
                // The target here is itself a function, run on each true value.
                if (confirm) {
                    (target as (()->Unit))()
                }
            }
            6 -> {
                (((target as CaptionHolder).templateEvent as CaptionTemplateEvent).callback as (Any?, Any?) -> Any?)
                    .invoke(value, true)
            }
        }
    }
}
