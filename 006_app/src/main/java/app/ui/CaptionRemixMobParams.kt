/*
 * Answers creation lookups for caption remix: the sub-scene, remix group and author keys map to
 * their fields, the sub-scene defaults to "caption_remix", and any other key yields null.
 */
package app.ui

data class CaptionRemixMobParams(
    val remixGroupId: String?,
    val authorId: String?,
    val subSceneName: String? = "caption_remix",
) : CreationRequest {
    fun getName(): String = "CaptionRemixMobParams"

    @Suppress("UNCHECKED_CAST")
    override fun <T> getValue(key: NamedItem<T>): T? {
        return when (key) {
            is SubSceneItem -> {
                subSceneName as T?
            }
            is RemixGroupItem -> {
                remixGroupId as T?
            }
            is AuthorItem -> {
                authorId as T?
            }
            else -> null
        }
    }
}
