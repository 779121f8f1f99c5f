/*
 * Keeps three canvas generate type names in a list, exposed directly and through a lazy wrapper.
 */
package app.ui

object CanvasGenerateTypes {

    val generateTypes = listOf(
        "canvas_generate_image",
        "canvas_generate_ai_live",
        "canvas_generate_sticker"
    )

    val generateTypesLazy = LazyFactory.createCurrent { generateTypes }
}
