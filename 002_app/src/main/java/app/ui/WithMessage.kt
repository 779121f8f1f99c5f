/*
 * Panel error event carrying literal message text and its source scene.
 */
package app.ui

data class WithMessage(
    override val sourceScene: IapPipelineType,
    val message: String
) : AbstractPanelEvent()
