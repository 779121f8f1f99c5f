/*
 * Stores the sticker sets from a successful set-details response. For each set with an id, its
 * stickers become SetStickerEntity rows that replace that set's rows in the database. Each named
 * sticker is also appended to the repository's in-memory index, keyed by its upper-cased name. A
 * response without a set list changes nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetDetailListResponse
import java.util.Locale

internal class RefreshSetStickersSuccess(
    private val repo: StickersRepoImpl
) : suspend (StickerSetDetailListResponse) -> Unit {

    override suspend fun invoke(content: StickerSetDetailListResponse) {
        val setList = content.stickerSetList
        val joinedSets = setList?.joinToString(",") { it.info?.setId.toString() }
        "refresh set stickers successfully [$joinedSets]"
        val sets = content.stickerSetList ?: return
        val repository = repo
        for (stickerSet in sets) {
            // Sets without an id are skipped entirely, so they are neither stored nor indexed.
            val id = stickerSet.info?.setId ?: continue
            val dao = repository.stickerDatabase.setStickerDao()
            val stickersArr = stickerSet.stickers
            val rawInfos = if (stickersArr != null) {
                val list = ArrayList<SetStickerEntity>()
                for (st in stickersArr) {
                    // Stickers missing an id, set id or type are left out of the stored rows, but
                    // the name loop below still indexes them.
                    val stickerId = st.stickerId ?: continue
                    val itemSetId = st.setId ?: continue
                    val type = st.stickerType ?: continue
                    // Static types use the static URL set and every other type uses the animated
                    // one; each resolution keeps only its first URL, or null.
                    val urlStruct = if (StickerTypes.isStatic(type)) {
                        st.staticUrl
                    } else {
                        st.animateUrl
                    }
                    val idString = stickerId.toString()
                    val lowUrl = urlStruct?.lowResolutionUrl?.urlList?.firstOrNull()
                    val midUrl = urlStruct?.midResolutionUrl?.urlList?.firstOrNull()
                    val highUrl = urlStruct?.highResolutionUrl?.urlList?.firstOrNull()
                    val map = LinkedHashMap<String, String>()
                    st.name?.let { map["name"] = it }
                    urlStruct?.uri?.let { map["uri"] = it }
                    st.expressions?.let { map["expressions"] = it.joinToString(",") }
                    st.tierId?.let { map["tier_id"] = it }
                    st.stickerSubType?.let { map["sticker_sub_type"] = it.toString() }
                    val rawInfo = StickerRawInfo(lowUrl, midUrl, highUrl, itemSetId, st.authorUid, st.displayOrder, map)
                    list.add(SetStickerEntity(idString, type, rawInfo))
                }
                list
            } else {
                // A null sticker array still calls replaceStickers, with an empty list.
                emptyList()
            }
            dao.replaceStickers(id, rawInfos)
            // Index the set's stickers by upper-cased name
            val stickers = stickerSet.stickers
            if (stickers != null) {
                for (stk in stickers) {
                    val name = stk.name
                    if (name != null) {
                        // Locale.ROOT keeps keys independent of the device language, and names
                        // that differ only in case, such as "Smile" and "smile", share the key
                        // "SMILE".
                        val key = name.uppercase(Locale.ROOT)
                        val byName = repository.setStickersByName
                        val mutableList = byName[key] ?: ArrayList()
                        mutableList.add(stk)
                        byName[key] = mutableList
                    }
                }
            }
        }
    }
}
