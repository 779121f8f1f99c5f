/*
 * Identifies a template by id and TemplateType; data-class equality compares both.
 */
package app.ui

data class TemplateApplyIdentity(
    val templateId: String,
    val templateType: TemplateType,
)
