/*
 * Carries the nine fields of a translation-button-show event and exposes them as an ordered key
 * map through ItemType. hasDubbing, isDubbed and targetLanguage may be null, and the map, equality
 * and hash all accept that. The class writes its own equals, hashCode and toString over all nine
 * fields.
 */
package app.ui

/**
 * Parameter set for the translation-button-show event.
 */
public class TranslationButtonShowParams(
    public val enterFrom: String,
    public val awemeType: Int,
    public val groupId: String,
    public val hasDubbing: Int?,
    public val isDubbed: Int?,
    public val entrancePos: Int,
    public val enterMethod: String,
    public val autoTransStatus: String,
    public val targetLanguage: String?,
) : ItemType {
    override fun keyParams(): Map<String, Any?> {
        // A LinkedHashMap keeps insertion order, so iteration follows this listing rather than the
        // constructor order.
        val map = LinkedHashMap<String, Any?>()
        map["enter_from"] = enterFrom
        map["aweme_type"] = awemeType
        map["group_id"] = groupId
        map["enter_method"] = enterMethod
        map["auto_trans_status"] = autoTransStatus
        map["entrance_pos"] = entrancePos
        map["target_language"] = targetLanguage
        map["has_dubbing"] = hasDubbing
        map["is_dubbed"] = isDubbed
        return map
    }

    /**
     * Nothing is filtered out: the filtered view is the full key map, null values included.
     */
    override fun filteredParams(): Map<String, Any?> = keyParams()

    override fun getExtraParam(): Map<String, Any?> = MapUtils2.emptyParams()

    override fun checkExtraParamKey(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TranslationButtonShowParams) return false
        return enterFrom == other.enterFrom &&
            awemeType == other.awemeType &&
            groupId == other.groupId &&
            enterMethod == other.enterMethod &&
            autoTransStatus == other.autoTransStatus &&
            entrancePos == other.entrancePos &&
            targetLanguage == other.targetLanguage &&
            hasDubbing == other.hasDubbing &&
            isDubbed == other.isDubbed
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier hash over the same nine fields that equals compares, so equal
        // objects hash equally; each null field adds 0.
        var result = enterFrom.hashCode()
        result = result * 31 + awemeType
        result = result * 31 + groupId.hashCode()
        result = result * 31 + enterMethod.hashCode()
        result = result * 31 + autoTransStatus.hashCode()
        result = result * 31 + entrancePos
        result = result * 31 + (targetLanguage?.hashCode() ?: 0)
        result = result * 31 + (hasDubbing?.hashCode() ?: 0)
        result = result * 31 + (isDubbed?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the fields in key-map order, not constructor order.
     */
    override fun toString(): String =
        "TranslationButtonShowParams(enterFrom=$enterFrom, awemeType=$awemeType, groupId=$groupId, " +
            "enterMethod=$enterMethod, autoTransStatus=$autoTransStatus, entrancePos=$entrancePos, " +
            "targetLanguage=$targetLanguage, hasDubbing=$hasDubbing, isDubbed=$isDubbed)"
}
