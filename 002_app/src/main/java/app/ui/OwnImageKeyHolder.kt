/*
 * Supplies the key for the text2image tasks and the model key of the flag-gated image model.
 */
package app.ui

object OwnImageKeyHolder {
    val lazyOwnImageKey = LazyFactory.create<String?> {
        "a_tools|batch_image2image_fast_model"
    }
}
