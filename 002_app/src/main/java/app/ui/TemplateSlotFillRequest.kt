/*
 * Carries the template type, media inputs and slot-filling options that restoreTemplate passes to
 * fillSlots.
 */
package app.ui

data class TemplateSlotFillRequest(
    val templateType: AutoCutTemplateType,
    val enableOriginalSound: Boolean = false,
    val dispatchType: DispatchType = DispatchType.DEFAULT,
    val dynamicSlotStrategy: SlotStrategy = SlotStrategy.CIRCLE_V2,
    val enableDynamicFilling: Boolean,
    val mediaInputs: List<TemplateMediaInput>,
)
