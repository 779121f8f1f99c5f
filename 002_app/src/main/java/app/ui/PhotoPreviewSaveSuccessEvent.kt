/*
 * Event that wraps photo preview post info and prints it under a PhotoPreviewSaveSuccessful label.
 */
package app.ui

data class PhotoPreviewSaveSuccessEvent(
    val photoPreviewEditPostInfo: PhotoPreviewEditPostInfo
) : Event10() {
    override fun toString(): String {
        return "PhotoPreviewSaveSuccessful(photoPreviewEditPostInfo=$photoPreviewEditPostInfo)"
    }
}
