/*
 * Post-processing options for one template; only markOriginResourceType defaults to true.
 */
package app.ui

data class TemplatePostProcessRequest(
    val identity: TemplateApplyIdentity,
    val removeTemplateBgm: Boolean = false,
    val markOriginResourceType: Boolean = true,
    val detectOriginalSound: Boolean = false,
)
