/*
 * Supplies the request key for the non-text2image tasks of the flag-gated image model.
 */
package app.ui

object ImageKeyHolder {
    val lazyImageKey = LazyFactory.create<String?> {
        "a_tools|ai_create_image_model_image_lite"
    }
}
