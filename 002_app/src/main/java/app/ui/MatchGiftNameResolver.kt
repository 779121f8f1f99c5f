/*
 * Builds a match countdown tip by resolving a gift name and formatting it into a string resource.
 * hasGiftNameKey reads the current match configuration and, when it succeeds, stores its name key
 * in giftNameKey. resolveGiftName uses that stored key only when the room's gift metadata has no
 * anchor gift modes, so hasGiftNameKey must run first for that path. Otherwise the name comes from
 * the current user's community gift meta, with a fixed fallback string.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDynamicCommunityGiftSetting
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftModeMeta

class MatchGiftNameResolver(val liveMatchService: ILiveMatchService) : MatchRuleProvider<CountDownTip> {

    /**
     * Only hasGiftNameKey fills this in; resolveGiftName reads it in its lookup branch.
     */
    var giftNameKey: String = ""

    override suspend fun resolveGiftName(): CountDownTip {
        var giftName: Any?
        if (GiftInviteHelper.hasAnchorGiftModes(ServiceLocator18.roomService.getCurrentRoom()?.getGiftMeta())) {
            val fallbackName = ResourceUtils.getString(2131855824)
            giftName = fallbackName
            if (!LiveMatchDynamicCommunityGiftSetting.isEnable()) {
                Logger13.i(
                    "MatchCountDownTipsRules",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("resolveCommunityGiftName: dynamic setting off, use fallback=").append(fallbackName)
                    )
                )
            } else {
                val selfUid: Long = UserContext.getUserId()
                val roomGiftMeta = ServiceLocator18.roomService.getCurrentRoom()?.getGiftMeta()
                // The metas are keyed first by type 2L and then by user id; a missing level at any
                // step gives null and so a giftId of 0.
                val metaMap = roomGiftMeta?.anchorGiftModeMetaByType?.get(2L)
                val metaLists = metaMap?.anchorGiftModeMetas
                val selfMetaList = metaLists?.get(selfUid)
                val metas = selfMetaList?.giftModeMeta
                val firstMeta: GiftModeMeta? = metas?.let { ListUtils3.getOrNull(0, it) }
                val giftId: Long
                if (firstMeta != null) {
                    giftId = firstMeta.giftId
                } else {
                    giftId = 0L
                }
                // A zero or negative id counts as absent and keeps the fallback.
                if (giftId <= 0L) {
                    Logger13.i(
                        "MatchCountDownTipsRules",
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("resolveCommunityGiftName: dynamic on but giftId invalid, selfUid=").append(selfUid).append(", giftId=").append(giftId).append(", use fallback=").append(fallbackName)
                        )
                    )
                } else {
                    val gift = ServiceLocator18.giftService.value.findGiftById(giftId)
                    val resolvedName: String = gift?.name ?: ""
                    Logger13.i(
                        "MatchCountDownTipsRules",
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("resolveCommunityGiftName: dynamic on, selfUid=").append(selfUid).append(", giftId=").append(giftId).append(", resolvedName=").append(resolvedName).append(", willFallback=").append(resolvedName.isBlank())
                        )
                    )
                    // A gift that is not found, or that has a blank name, leaves the fallback in
                    // place.
                    if (!resolvedName.isBlank()) {
                        giftName = resolvedName
                    }
                }
            }
        } else {
            giftName = GiftNameLookup.lookup(this.giftNameKey)
        }
        return CountDownTip(ResourceUtils.formatString(2131844343, giftName))
    }

    /**
     * Returns true only when a config exists and its meta has a nonzero giftId and a non-blank
     * name key; it also stores that key as a side effect.
     */
    override fun hasGiftNameKey(): Boolean {
        val matchConfig = liveMatchService.zs2(false)
        if (matchConfig != null) {
            val meta = matchConfig.getGiftModeMeta()
            if (meta != null && meta.giftId != 0L) {
                val nameKey = meta.giftNameKey
                if (nameKey != null && !nameKey.isBlank()) {
                    this.giftNameKey = meta.giftNameKey
                    return true
                }
            }
        }
        return false
    }
}
