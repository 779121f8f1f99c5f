/*
 * Pairs a dynamic template model with its list of template segments.
 */
package app.ui

internal data class TemplateSlotFillResult(
    val model: DynamicTemplateModel,
    val segments: List<DynamicTemplateSegment>,
)
