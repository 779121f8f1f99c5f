package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ui.adapter.newemoji.NewEmojiCategory
import kotlin.jvm.internal.AFwS150S0000000_27_I1

/**
 * Keva storage of the new emoji collection.
 */
internal object EmojiKevaStore {

    private val kevaHolder: LazyValue<Keva> = LazyFactory.create(AFwS150S0000000_27_I1.`get$arr$`(583))

    fun kevaRepo(): Keva = kevaHolder.value

    fun storeCollection(
        version: String?,
        language: String?,
        expiresAt: Long?,
        uid: String?,
        categories: List<NewEmojiCategory>,
    ) {
        val ids = ArrayList<String>(categories.size)
        for (category in categories) {
            val id = category.id
            ids.add(id)
        }
        val existingIds = kevaRepo().getStringArray("category_ids", arrayOf())
        // Categories that are no longer part of the collection
        val orphans = ArrayList<String>()
        for (existingId in existingIds) {
            if (!ids.contains(existingId)) {
                orphans.add(existingId)
            }
        }
        for (orphanId in orphans) {
            kevaRepo().erase(ViewUtils.formatString("category_%s", arrayOf<Any?>(orphanId)))
        }
        kevaRepo().storeString("collection_version", version ?: "")
        kevaRepo().storeString("collection_language", language ?: "")
        kevaRepo().storeString("collection_uid", uid ?: "")
        kevaRepo().storeLong("image_url_expires_at", expiresAt ?: 0L)
        for (category in categories) {
            val key = ViewUtils.formatString("category_%s", arrayOf<Any?>(category.id))
            kevaRepo().storeString(key, ConfigJsonSerializer.serialize(category, false))
        }
        kevaRepo().storeStringArray("category_ids", ids.toTypedArray())
    }
}
