/*
 * Turns a slider value into an effect parameter update for SeekController's
 * onSeekBarProgressChange, as a two-argument function of resource and value. When panelConfig
 * reports selectedSlotOnly as exactly false, every slot on the current track is updated without
 * committing, followed by one refresh. Otherwise, including when panelConfig is null, a single
 * slot is chosen and updated with a commit. In both paths a task is then posted to the
 * controller's action queue.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS557S0100000_23_I1

class OnSeekBarProgressChangeReference(seekController: SeekController) : FunctionReferenceBase(
    2,
    seekController,
    SeekController::class.java,
    "onSeekBarProgressChange",
    "onSeekBarProgressChange(Lcom/ss/ugc/android/editor/base/resource/ResourceItem;I)V",
    0
), Function2<ResourceItem, Int, Unit> {
    override fun invoke(p1: ResourceItem, p2: Int) {
        val controller = this.receiver as SeekController
        if (controller.panelConfig?.selectedSlotOnly == false) {
            controller.editorProvider.invoke()?.getCurrentTrack()?.sortedSlots?.forEach { slot ->
                val effectSpec = SlotUtils.getEffectSpecs(slot).firstOrNull {
                    it.descriptor.resourceId == p1.resourceId
                }
                // The flag comes from the slot's existing effect spec with the same resourceId,
                // and is false when the slot has no such spec.
                val isAnimationOnly = effectSpec?.animationOnly == true
                controller.editorProvider.invoke()?.getEffectEditor()?.updateEffectValue(
                    slot = slot,
                    resourceId = p1.resourceId,
                    value = p2,
                    isAnimationOnly = isAnimationOnly,
                    mode = CommitMode.NONE
                )
            }
            // This runs once after the loop, so a single refresh covers every slot updated with
            // CommitMode.NONE.
            controller.editorProvider.invoke()?.let { ActionDispatcher.refresh(it, false) }
        } else {
            // Slot times are compared in microseconds, so 1500 ms becomes 1500000; with no editor
            // the position is 0.
            val timeUs = TimeUnit.MILLISECONDS.toMicros(
                controller.editorProvider.invoke()?.player?.currentPositionMs() ?: 0L
            )
            // Prefer the selected slot, otherwise the slot under the playhead.
            val slot = controller.editorProvider.invoke()?.getSelectedSlot() ?: run {
                // Each return here leaves invoke entirely, which also skips the post to the action
                // queue below.
                val selectedTrack = controller.editorProvider.invoke()?.getCurrentTrack() ?: return
                (selectedTrack.sortedSlots ?: return).firstOrNull {
                    // The range is inclusive at both ends, so a time exactly on a boundary matches
                    // the earlier slot in sorted order.
                    timeUs in it.startTime..it.endTime
                } ?: return
            }
            val effectSpec = SlotUtils.getEffectSpecs(slot).firstOrNull {
                it.descriptor.resourceId == p1.resourceId
            }
            val isAnimationOnly = effectSpec?.animationOnly == true
            controller.editorProvider.invoke()?.getEffectEditor()?.updateEffectValue(
                slot = slot,
                resourceId = p1.resourceId,
                value = p2,
                isAnimationOnly = isAnimationOnly,
                mode = CommitMode.COMMIT
            )
        }
        // This is reached in both branches unless no slot was found.
        controller.actionQueue.post(AwS557S0100000_23_I1(controller, 1034))
    }
}
