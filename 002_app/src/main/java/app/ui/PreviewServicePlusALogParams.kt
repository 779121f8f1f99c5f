/*
 * Mutable holder of the flags and statuses logged for the Service Plus preview, compared by value.
 * equals, hashCode and toString each cover all ten fields in the same order. A field added to one
 * of them must be added to the others, so that equal objects keep hashing equally.
 */
package app.ui

/**
 * 供 Service Plus 预览相关 ALog 使用的一组字段。
 *
 *  - [optInStatus] 入驻状态
 *  - [qualification] 资格状态
 *  - [iconStatus]  图标状态（默认 "available"）
 *  - [revocationRestored] 「撤销恢复」标志
 *
 */
class PreviewServicePlusALogParams {
    var useCreateInfo = 0
    var useSmbQualification = 0
    var showEntrance = ""
    var optInStatus = 0
    var qualification = 0
    var revokeReason = 0
    var isPendingRevoke = 0
    var isSmbDeactivated = 0
    var iconStatus = "available"
    var revocationRestored = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviewServicePlusALogParams) return false
        if (useCreateInfo != other.useCreateInfo) return false
        if (useSmbQualification != other.useSmbQualification) return false
        if (showEntrance != other.showEntrance) return false
        if (optInStatus != other.optInStatus) return false
        if (qualification != other.qualification) return false
        if (revokeReason != other.revokeReason) return false
        if (isPendingRevoke != other.isPendingRevoke) return false
        if (isSmbDeactivated != other.isSmbDeactivated) return false
        if (iconStatus != other.iconStatus) return false
        return revocationRestored == other.revocationRestored
    }

    /**
     * Builds the hash with a chain that multiplies by 31, and the result may overflow and wrap
     * silently. Every field is mutable, so changing one after the object is used as a hash key
     * gives it a different hash.
     */
    override fun hashCode(): Int {
        var result = useCreateInfo
        result = result * 31 + useSmbQualification
        result = result * 31 + showEntrance.hashCode()
        result = result * 31 + optInStatus
        result = result * 31 + qualification
        result = result * 31 + revokeReason
        result = result * 31 + isPendingRevoke
        result = result * 31 + isSmbDeactivated
        result = result * 31 + iconStatus.hashCode()
        result = result * 31 + revocationRestored
        return result
    }

    /**
     * Each field is printed by name and string fields are not quoted, so an empty showEntrance
     * prints as showEntrance= with nothing after the equals sign.
     */
    override fun toString(): String {
        return "PreviewServicePlusALogParams(useCreateInfo=$useCreateInfo, useSmbQualification=$useSmbQualification" +
            ", showEntrance=$showEntrance, optInStatus=$optInStatus, qualification=$qualification" +
            ", revokeReason=$revokeReason, isPendingRevoke=$isPendingRevoke, isSmbDeactivated=$isSmbDeactivated" +
            ", iconStatus=$iconStatus, revocationRestored=$revocationRestored)"
    }
}
