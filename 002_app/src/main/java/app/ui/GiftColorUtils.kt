/*
 * Resolves which color of a gift to show, send or explain. Lookups search a gift's flat colorInfos
 * first and then its picker groups, with -1 meaning no color. The saved choice per gift comes from
 * GiftColorPrefs, keyed by the gift id string. Images prefer saved, then default, then first; ids
 * prefer user, then sent, then cached, then default; panel selection prefers recent, then saved,
 * then default, then first.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.gift.model.GiftColorInfo
import com.bytedance.android.livesdk.model.Gift

object GiftColorUtils {
    const val ZERO = 0

    /**
     * True only when some group holds at least one color; null info or groups give false.
     */
    fun hasColorInfos(colorInfo: Gift.ColorPickerInfo?) = colorInfo?.groups?.let { groups ->
        groups.isNotEmpty() && groups.any { it.colorInfos?.isNotEmpty() == true }
    } ?: false

    fun getSavedColor(gift: Gift?) = findColorInfo(gift, GiftColorPrefs.prefs.getLong(gift?.id.toString(), -1L))

    fun getGiftImage(gift: Gift?): ImageModel? {
        val colors = gift?.colorInfos ?: emptyList()
        if (colors.isEmpty()) return null
        val savedColor = getSavedColor(gift)
        return savedColor?.giftImage
            ?: colors.firstOrNull { it.isDefault }?.giftImage
            ?: colors.first().giftImage
    }

    fun findColorInfo(gift: Gift?, colorId: Long): GiftColorInfo? {
        return gift?.let {
            val colors = it.colorInfos ?: emptyList()
            findColorInfoInList(colorId, it.colorPickerInfo, colors)
        }
    }

    fun findColorInfoInList(colorId: Long, info: Gift.ColorPickerInfo?, list: List<GiftColorInfo>): GiftColorInfo? {
        return when {
            // -1 returns null at once, and entries with a null colorId never match.
            colorId == -1L -> null
            else -> list.find { it.colorId?.let { cid -> cid == colorId } == true }
                ?: info?.groups?.asSequence()
                    ?.flatMap { it.colorInfos.orEmpty() }
                    ?.find { it.colorId?.let { cid -> cid == colorId } == true }
        }
    }

    fun mergeColors(list: List<GiftColorInfo>, info1: GiftColorInfo?, info2: GiftColorInfo?): List<GiftColorInfo> {
        // Wanted colors go first and the rest of list follows without repeats: list [A, B, C] with
        // info1 C and info2 A gives [C, A, B]. Two nulls return list unchanged.
        return listOf(info1, info2).filterNotNull().distinctBy { it.colorId }.takeIf { it.isNotEmpty() }?.let { firstWant ->
            firstWant.map { it.colorId }.toSet().let { firstWantIdSet ->
                firstWant + list.filter { firstWantIdSet.contains(it.colorId).not() }
            }
        } ?: list
    }

    fun buildColorReasons(
        colorInfo: GiftColorInfo,
        usedColor: GiftColorInfo?,
        selectedColor: GiftColorInfo?
    ): List<String> {
        // The linked set keeps first-seen order and drops duplicates: reasons " hot ", "" and
        // "hot" on a color matching usedColor give hot, last_sent. No reasons at all give others.
        return linkedSetOf<String>().apply {
            addAll(colorInfo.colorReason.orEmpty().map { it?.trim().orEmpty() }.filter { it.isNotEmpty() })
            if (usedColor != null && colorInfo.colorId == usedColor.colorId) add("last_sent")
            if (selectedColor != null && colorInfo.colorId == selectedColor.colorId) add("user_chosen")
        }.takeIf { it.isNotEmpty() }
            ?.toList()
            ?: listOf("others")
    }

    fun getColorReasonText(gift: Gift?, colorId: Long, selectedColorId: Long?): String? {
        // Null when colorId is not a color of this gift; otherwise the reasons are joined with
        // commas.
        val colorInfo = findColorInfo(gift, colorId) ?: return null
        val selectedColor = selectedColorId?.let { findColorInfo(gift, selectedColorId) }
        return buildColorReasons(colorInfo, getSavedColor(gift), selectedColor).joinToString(",")
    }

    fun resolveColorId(
        gift: Gift?,
        defaultColorId: Long,
        sentColorId: Long? = null,
        userSelectedColorId: Long? = null,
        cachedColorId: Long? = null,
        cachedGiftId: Long? = null
    ): Long {
        // Each candidate must be a color of this gift, and the cached id counts only when
        // cachedGiftId equals the gift's id. For example, user 0 with a found sent 5 gives 5.
        val giftId = gift?.id ?: return defaultColorId
        if (userSelectedColorId != null && userSelectedColorId != 0L && findColorInfo(gift, userSelectedColorId) != null) {
            return userSelectedColorId
        }
        if (sentColorId?.let { findColorInfo(gift, it) } != null) {
            return sentColorId
        }
        if (cachedGiftId == giftId && cachedColorId != null && cachedColorId != -1L) {
            if (findColorInfo(gift, cachedColorId) != null) {
                return cachedColorId
            }
        }
        return defaultColorId
    }

    fun findRecentColor(
        giftId: Long,
        info: Gift.ColorPickerInfo?,
        list: List<GiftColorInfo>,
    ): GiftColorInfo? {
        // Gifts whose picker has any colors never use the recent color; other gifts use it only
        // when the stored recent gift id equals giftId.
        if (hasColorInfos(info)) return null
        val settings = GiftConfigHolder.settings
        val recentColorId = settings.recentColorId
        if (recentColorId == -1L || settings.recentGiftId != giftId) return null
        return findColorInfoInList(recentColorId, info, list)
    }

    fun resolveColorSelection(item: GiftPanelItem?): Pair<List<GiftColorInfo>, Long> {
        val gift = item?.content as? Gift
        val colors = gift?.colorInfos ?: emptyList()
        val recentColorId = gift?.let {
            findRecentColor(it.id, it.colorPickerInfo, colors)
        }?.colorId
        // The recent color wins, else the id saved for item.giftId. An id not found for the gift
        // falls back to the default color, then the first, then -1.
        val selectedColorId = recentColorId ?: GiftColorPrefs.prefs.getLong(item?.giftId.toString(), -1L)
        val resolvedColorId = findColorInfo(gift, selectedColorId)
            ?.colorId
            ?.takeIf { selectedColorId != -1L }
            ?: colors.firstOrNull { it.isDefault }?.colorId?.takeIf { it != -1L }
            ?: colors.firstOrNull()?.colorId
            ?: -1L
        return colors to resolvedColorId
    }
}
