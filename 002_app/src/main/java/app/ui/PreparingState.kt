/*
 * Media state while a given generation's selection is being prepared, with its preview items.
 */
package app.ui

data class PreparingState(
    val generation: Long,
    val previews: List<MediaPreview>
) : KeyboardMediaState() {

    override fun toString(): String = "Preparing(generation=$generation, previews=$previews)"
}
