/*
 * Builds a StickerItem model from a sticker key, a numeric type and raw info whose ext map holds
 * mostly string-encoded fields. toStickerItem picks one of two paths based on the "sa_ext_info"
 * entry. When that entry has text, it decodes it as JSON and builds a static AI-moji item whose
 * expression is looked up in the AiMojiFeature query result. Otherwise it reads each optional
 * feature from its own ext keys and parses numbers leniently, so a malformed value becomes null
 * rather than an error. The companion holds a set of three supported image types.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.AIMojiStickerItem
import com.ss.android.ugc.aweme.im.common.model.DuoAvatarStickerItem
import com.ss.android.ugc.aweme.im.common.model.IMTypingRecommendationSAExtInfo
import com.ss.android.ugc.aweme.im.common.model.SocialAvatarStickerItem
import com.ss.android.ugc.aweme.im.common.model.StickerBase
import com.ss.android.ugc.aweme.im.common.model.StickerImage
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.StickerUserInfo
import com.ss.android.ugc.aweme.im.common.model.StickerVariantItem
import com.ss.android.ugc.aweme.im.common.model.SubOnlyStickerItem
import com.ss.android.ugc.aweme.im.common.model.ThirdPartyTenorExtInfo
import com.ss.android.ugc.aweme.im.common.model.ThirdpartyStickerItem
import com.ss.android.ugc.aweme.im.common.model.TypingRecommendationItem
import com.ss.android.ugc.aweme.im.common.model.VideoToStickerItem
import kotlin.text.b0

class StickerItemParser(
    stickerKey: String,
    stickerType: Int,
    rawInfo: StickerRawInfo
) {

    val stickerKey: String = stickerKey

    val stickerType: Int = stickerType

    val rawInfo: StickerRawInfo = rawInfo

    /**
     * Returns null only on the sa_ext_info path, when the JSON cannot be decoded or the derived id
     * is not a Long. The other path always returns an item. conversationId is copied onto the item
     * unchanged.
     */
    fun toStickerItem(conversationId: Long?): StickerItem? {
        val extMap = rawInfo.ext

        // The branch is chosen by StringUtils.hasText on the "sa_ext_info" value, and a null ext
        // map leads to the else path.
        if (StringUtils.hasText(extMap?.get("sa_ext_info"))) {
            val saExtInfoJson = extMap?.get("sa_ext_info")
            val parsedRes = runCatching {
                JsonParser.fromJson(saExtInfoJson!!, IMTypingRecommendationSAExtInfo::class.java)
            }
            // A parse exception and a null parse result are treated the same way: the method
            // returns null.
            val saExtInfo = if (parsedRes.isFailure) null else parsedRes.getOrNull()
            if (saExtInfo == null) {
                return null
            }

            val stickerIdStr = b0.LJJZ(stickerKey, "sa:", stickerKey)
            // An item is built only when the derived string parses as a Long. Otherwise the method
            // falls through and returns null.
            val stickerIdLong = stickerIdStr.toLongOrNull()
            if (stickerIdLong != null) {
                val validStickerId = stickerIdLong
                val stickerList = AiMojiFeature.getInstance().query(null, null).getResult()
                val socialAvatars = stickerList?.stickers
                // The expression comes from the first queried sticker whose base id equals the
                // original sticker id, and an empty string is used when there is no match or no
                // result.
                val expression = socialAvatars
                    ?.firstOrNull {
                        it.stickerBase?.id == saExtInfo.originalStickerId
                    }
                    ?.socialAvatarInfo
                    ?.expression

                val socialAvatarStickerItem = SocialAvatarStickerItem(
                    saExtInfo.creatorUid,
                    expression ?: "",
                    null,
                    null,
                    null,
                    saExtInfo.originalStickerId,
                    null,
                    null
                )

                val normalStickerImage = StickerImage(
                    // extMap.get("uri")
                    extMap?.get("uri"),
                    // rawInfo.normalImageUrls.split(",")
                    rawInfo.normalImageUrls?.split(","),
                    extMap?.get("normal_img_width")?.toIntOrNull(),
                    extMap?.get("normal_img_height")?.toIntOrNull(),
                    // extMap.get("normal_img_format")
                    extMap?.get("normal_img_format")
                )

                val smallStickerImage = StickerImage(
                    // extMap.get("uri")
                    extMap?.get("uri"),
                    // rawInfo.smallImageUrls.split(",")
                    rawInfo.smallImageUrls?.split(","),
                    extMap?.get("small_img_width")?.toIntOrNull(),
                    extMap?.get("small_img_height")?.toIntOrNull(),
                    // extMap.get("small_img_format")
                    extMap?.get("small_img_format")
                )

                // On this path the image type is always AIMOJI_STICKER_STATIC regardless of
                // stickerType, and the last field is the sticker key itself, not
                // "third_party_str_id".
                val stickerBase = StickerBase(
                    validStickerId,
                    normalStickerImage,
                    smallStickerImage,
                    StickerImageType.AIMOJI_STICKER_STATIC.type,
                    extMap?.get("status")?.toIntOrNull(),
                    // extMap.get("title")
                    extMap?.get("title"),
                    stickerKey
                )

                val stickerUserInfo = StickerUserInfo(saExtInfo.creatorUid, null, null)

                return StickerItem(
                    stickerBase,
                    stickerUserInfo,
                    originalStickerSetId = saExtInfo.originalStickerSetId,
                    socialAvatarInfo = socialAvatarStickerItem,
                    conversationId = conversationId
                )
            }
            return null
        } else {
            val longId = stickerKey.toLongOrNull()
            // The id comes from the key when the key is numeric and falls back to "int_sticker_id"
            // otherwise. For example, key "12345" gives 12345, and key "abc" with int_sticker_id
            // "678" gives 678. If neither is numeric, the id is null.
            val intId = longId ?: if (extMap != null) {
                val intSticker = extMap["int_sticker_id"]
                if (intSticker != null) intSticker.toLongOrNull() else null
            } else null

            // The normal and small images share the "uri" entry but differ in URL list and size
            // keys. The URL lists are comma-split, so "a,b" becomes ["a","b"].
            val normalImage = StickerImage(
                // extMap?.get("uri")
                extMap?.get("uri"),
                // rawInfo.normalImageUrls?.split(",")
                rawInfo.normalImageUrls?.split(","),
                // width
                extMap?.get("normal_img_width")?.toIntOrNull(),
                // height
                extMap?.get("normal_img_height")?.toIntOrNull(),
                // format
                extMap?.get("normal_img_format")
            )

            val smallImage = StickerImage(
                extMap?.get("uri"),
                rawInfo.smallImageUrls?.split(","),
                extMap?.get("small_img_width")?.toIntOrNull(),
                extMap?.get("small_img_height")?.toIntOrNull(),
                extMap?.get("small_img_format")
            )

            val base = StickerBase(
                intId,
                normalImage,
                smallImage,
                stickerType,
                extMap?.get("status")?.toIntOrNull(),
                extMap?.get("title"),
                extMap?.get("third_party_str_id")
            )

            val userInfo = StickerUserInfo(
                rawInfo.creatorUid,
                extMap?.get("creator_nickname"),
                null
            )

            // The raw sticker set id is stored as originalStickerSetId.
            val creationSource = rawInfo.stickerSetId
            val createSource = extMap?.get("create_source")
            val createSourceInt = if (createSource != null) createSource.toIntOrNull() else null

            val subSubOnlyItem = extMap?.get("sticker_sub_type")
            val subSubOnlyInt = if (subSubOnlyItem != null) subSubOnlyItem.toIntOrNull() else null
            // The sub-only item exists only when "sticker_sub_type" parses as an Int, and the tier
            // id may still be null.
            val subOnlyStickerItem = subSubOnlyInt?.let {
                val tierId = extMap?.get("tier_id")
                SubOnlyStickerItem(it, tierId)
            }

            val videoItem = extMap?.get("origin_video_user_id")
            val videoUserId = videoItem?.toLongOrNull()
            // The video item exists only when "origin_video_user_id" parses as a Long, and an
            // unparsable "origin_video_id" just leaves the video id null.
            val videoToStickerItem = videoUserId?.let {
                val videoIdStr = extMap?.get("origin_video_id")
                val videoId = videoIdStr?.toLongOrNull()
                VideoToStickerItem(it, videoId)
            }

            val aimojiTypeStr = extMap?.get("aimoji_type")
            // An AI-moji item is built only when "aimoji_type" is exactly "0". Splitting "0" on
            // commas gives ["0"], so the second argument is always "0".
            val categoryId = aimojiTypeStr
                ?.takeIf { it == "0" }
                ?.let {
                    val saOwnerUidStr = extMap?.get("sa_owner_uid")
                    val ownerUid = saOwnerUidStr?.toLongOrNull()
                    val types = it.split(",")
                    val listItem = types.firstOrNull()
                    AIMojiStickerItem(ownerUid, listItem)
                }

            val socialAvatarTypeStr = extMap?.get("aimoji_type")
            // The same "aimoji_type" key selects the social-avatar item when it is exactly "1", so
            // at most one of these two items is set. Only the first comma-separated expression is
            // kept.
            val socialAvatarItem = socialAvatarTypeStr
                ?.takeIf { it == "1" }
                ?.let {
                    val saOwnerUidStr = extMap?.get("sa_owner_uid")
                    val ownerUid = saOwnerUidStr?.toLongOrNull()
                    val expressions = extMap?.get("expressions")?.split(",")
                    val firstExpression = expressions?.firstOrNull()
                    val saElementTypeStr = extMap?.get("sa_element_type")
                    val saElementType = saElementTypeStr?.toIntOrNull()
                    val saInput = extMap?.get("sa_input")
                    val saPrompt = extMap?.get("sa_prompt")
                    val saOriginStickerIdStr = extMap?.get("sa_origin_sticker_id")
                    val saOriginStickerId = saOriginStickerIdStr?.toLongOrNull()
                    val saElementId = extMap?.get("sa_element_id")
                    val saElementUrl = extMap?.get("sa_element_url")
                    SocialAvatarStickerItem(
                        ownerUid,
                        firstExpression,
                        saElementType,
                        saInput,
                        saPrompt,
                        saOriginStickerId,
                        saElementId,
                        saElementUrl
                    )
                }

            val duoAvatarUidList = extMap?.get("duo_avatar_uid_list")
            val duoAvatarItem = duoAvatarUidList?.let {
                val uids = it.split(",")
                // Non-numeric uids are dropped, so "1,x,3" gives [1, 3]. An empty string still
                // produces an item with an empty list.
                val longUids = uids.mapNotNull { uid -> uid.toLongOrNull() }
                DuoAvatarStickerItem(
                    longUids,
                    extMap?.get("duo_avatar_expression")
                )
            }

            val sourceInt = extMap?.get("source")?.toIntOrNull()
            // A third-party item exists only when "source" is numeric, and the Tenor info is
            // attached only when "third_party_str_id" is present.
            val thirdPartyItem = sourceInt?.let {
                val thirdPartyStrId = extMap?.get("third_party_str_id")
                ThirdpartyStickerItem(
                    it,
                    thirdPartyStrId?.let { strId -> ThirdPartyTenorExtInfo(strId, null) }
                )
            }

            val typingRecommendationId = extMap?.get("typing_recommendation_ic_id")
            val typingRecommendationItem = typingRecommendationId
                ?.toLongOrNull()
                ?.let { TypingRecommendationItem(it) }

            val variantVal = extMap?.get("sticker_variant")?.toIntOrNull()
            // "sticker_variant_items" is decoded as a JSON array. Malformed JSON yields null
            // instead of throwing.
            val variantVal2 = extMap?.get("sticker_variant_items")?.let {
                runCatching {
                    JsonParser.fromJson(it, Array<StickerVariantItem>::class.java).toList()
                }.getOrNull()
            }

            // Each comma-separated entry is mapped through StickerBlockedAction.fromValue, entries
            // for which it returns null are dropped, and a missing key gives an empty list.
            val availability = extMap?.get("blocked_actions")
                ?.split(",")
                ?.mapNotNull { blockedActionValue ->
                    val intVal = blockedActionValue.toIntOrNull()
                    StickerBlockedAction.fromValue(intVal)
                } ?: emptyList()

            return StickerItem(
                stickerBase = base,
                stickerUserInfo = userInfo,
                originalStickerSetId = creationSource,
                stickerCreateSource = createSourceInt,
                subOnlyStickerItem = subOnlyStickerItem,
                videoToStickerItem = videoToStickerItem,
                aimojiStickerItem = categoryId,
                socialAvatarInfo = socialAvatarItem,
                duoAvatarStickerItem = duoAvatarItem,
                thirdpartyStickerItem = thirdPartyItem,
                typingRecommendationItem = typingRecommendationItem,
                stickerVariant = variantVal,
                stickerVariantItems = variantVal2,
                stickerAvailability = availability,
                conversationId = conversationId
            )
        }
    }

    companion object {
        /**
         * The set is exposed as a static field to Java callers and holds the STATIC, ANIMATED and
         * AIMOJI_STICKER_STATIC type values.
         */
        @JvmField
        val supportedTypes: Set<Int> = setOf(
            StickerImageType.STATIC.type,
            StickerImageType.ANIMATED.type,
            StickerImageType.AIMOJI_STICKER_STATIC.type
        )
    }
}
