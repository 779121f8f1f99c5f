/*
 * Prepares slots for SeekController's onStartSeek when dragging begins on a resource's slider, as
 * a one-argument function. It finds a target slot: the selected slot, or else the slot under the
 * playhead. If that slot already carries the resource, it stops there. If the resource has a
 * parent and the slot carries one of that parent's children, that sibling effect is replaced with
 * a commit. The resource is then added to the chosen slots as a new effect, with every parameter
 * starting at 0 and no commit.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.resource.ResourceItem
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function1

class OnStartSeekReference(seekController: SeekController) : FunctionReferenceBase(
    1,
    seekController,
    SeekController::class.java,
    "onStartSeek",
    "onStartSeek(Lcom/ss/ugc/android/editor/base/resource/ResourceItem;)V",
    0
), Function1<ResourceItem?, Unit> {
    override fun invoke(p1: ResourceItem?) {
        // A null resource is ignored.
        if (p1 == null) return
        val controller = this.receiver as SeekController
        val timeUs = TimeUnit.MILLISECONDS.toMicros(
            controller.editorProvider.invoke()?.player?.currentPositionMs() ?: 0L
        )
        // Prefer the selected slot, otherwise the slot under the playhead.
        val slot = controller.editorProvider.invoke()?.getSelectedSlot() ?: run {
            // When there is no track, no slot list or no slot under the playhead, invoke returns
            // and nothing is added.
            val selectedTrack = controller.editorProvider.invoke()?.getCurrentTrack() ?: return
            (selectedTrack.sortedSlots ?: return).firstOrNull {
                timeUs in it.startTime..it.endTime
            } ?: return
        }
        // Nothing to do if this resource is already applied to the slot.
        if (SlotUtils.getEffectSpecs(slot).any { it.descriptor.resourceId == p1.resourceId }) return
        val parentResource = p1.parentResource
        if (parentResource != null) {
            val presetEffectSpec = SlotUtils.getEffectSpecs(slot)
                .firstOrNull { effectSpec ->
                    parentResource.childResources?.any { it.resourceId == effectSpec.descriptor.resourceId } == true
                }
            // The replace call passes the existing sibling's resourceId, not the new resource's.
            if (presetEffectSpec != null) {
                controller.editorProvider.invoke()?.getEffectEditor()?.replaceEffect(
                    slot = slot,
                    mode = CommitMode.COMMIT,
                    effectResourceId = presetEffectSpec.descriptor.resourceId,
                )
            }
        }

        val editor = controller.editorProvider.invoke()
        // If selectedSlotOnly is true and nothing is selected, the list is empty even if the
        // playhead slot was used above; a null panelConfig falls through to all slots.
        val slots: List<NLETrackSlot> = when {
            editor == null -> emptyList()
            controller.panelConfig?.selectedSlotOnly == true -> listOfNotNull(editor.getSelectedSlot())
            else -> editor.getCurrentTrack()?.sortedSlots.orEmpty()
        }

        // If the resource has no extra, no effect is added.
        p1.extra?.let { extra ->
            val paramInfos = ExtraParser.parse(extra)

            // LinkedHashMap keeps parameter order and merges duplicate names; params a and b give
            // [(a,0),(b,0)].
            val map = LinkedHashMap(paramInfos.associate { param -> param.name to 0 })

            slots.forEach { slot ->
                val cValues = ArrayList<Pair<String, Int>>()
                // A new list is built for each slot, so no two descriptors share cValues.
                cValues.addAll(map.toList())
                // A missing path or id becomes an empty string.
                val itemDescriptor = ItemDescriptor(
                    resourcePath = p1.path ?: "",
                    resourceId = p1.resourceId ?: "",
                    cValues = cValues,
                    reset = paramInfos.lastOrNull()?.minValue?.let { it < 0 } == true
                )
                val effectSpec = EffectSpec(itemDescriptor, false)

                controller.editorProvider.invoke()?.getEffectEditor()?.addEffect(
                    slot = slot,
                    effectSpec = effectSpec,
                    mode = CommitMode.NONE
                )
            }
        }
    }
}
