/*
 * Holds a pending verification outcome as three nullable values, with equality, hashing and text
 * built from all three.
 */
package app.ui

import com.bytedance.pipo.verify.base.model.StatusReason

class PendingStatus(reasonCode: Int?, reasonMsg: String?, statusReason: StatusReason?) : OcrVerifyResult {

    private val reasonCode: Int?
    private val reasonMsg: String?
    private val statusReason: StatusReason?

    init {
        this.reasonCode = reasonCode
        this.reasonMsg = reasonMsg
        this.statusReason = statusReason
    }

    /**
     * Compares field by field through the getters; nulls match only nulls, so two instances with
     * all fields null are equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PendingStatus) return false
        val that: PendingStatus = o
        // On Int? this comparison uses equals, so boxed codes with the same value match.
        if (getReasonCode() != that.getReasonCode()) return false
        if (if (getReasonMsg() != null) !(getReasonMsg() == that.getReasonMsg()) else that.getReasonMsg() != null) return false
        return if (getStatusReason() != null) getStatusReason() == that.getStatusReason() else that.getStatusReason() == null
    }

    /**
     * Uses the 31-multiplier scheme, with 0 for null. For code 5 and the other fields null: 5,
     * then 5*31+0=155, then 155*31+0=4805.
     */
    override fun hashCode(): Int {
        var result: Int = if (getReasonCode() != null) getReasonCode().hashCode() else 0
        result = 31 * result + (if (getReasonMsg() != null) getReasonMsg().hashCode() else 0)
        result = 31 * result + (if (getStatusReason() != null) getStatusReason().hashCode() else 0)
        return result
    }

    /**
     * Labels the output "Pending" rather than the class name.
     */
    override fun toString(): String {
        return "Pending(" +
                "reasonCode=" + getReasonCode() +
                ", reasonMsg=" + getReasonMsg() +
                ", statusReason=" + getStatusReason() +
                ")"
    }

    fun getReasonCode(): Int? {
        return reasonCode
    }

    fun getReasonMsg(): String? {
        return reasonMsg
    }

    fun getStatusReason(): StatusReason? {
        return statusReason
    }
}
