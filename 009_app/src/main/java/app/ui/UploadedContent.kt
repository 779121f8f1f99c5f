/*
 * Wraps an uploaded payload as a content item.
 */
package app.ui

data class UploadedContent(val payload: UploadedPayload) : ContentItem() {
    /**
     * Fixed id shared by every instance; as a body property it is left out of data-class equality.
     */
    private val contentId = "user_uploaded"
    override fun getId(): String = contentId
}
