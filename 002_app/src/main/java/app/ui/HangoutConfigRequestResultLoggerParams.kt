/*
 * Holds the fields that EventReporter reports for one hangout config request: the result label,
 * log id and duration, plus the status code and message for errors.
 */
package app.ui

class HangoutConfigRequestResultLoggerParams(
    @JvmField val result: String,
    @JvmField val logId: String?,
    @JvmField val duration: Long,
    @JvmField val errorCode: Int?,
    @JvmField val errorMsg: String?
) {

    /**
     * Used for success and empty reports, which carry no error code or message.
     */
    constructor(result: String, logId: String?, duration: Long) : this(result, logId, duration, null, null)

    /**
     * Equal only when all five fields match; null fields compare equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HangoutConfigRequestResultLoggerParams) {
            return false
        }
        if (duration != other.duration) {
            return false
        }
        if (result != other.result) {
            return false
        }
        if (logId != other.logId) {
            return false
        }
        if (errorCode != other.errorCode) {
            return false
        }
        if (errorMsg != other.errorMsg) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds duration, result, logId, errorCode and errorMsg in that order with a factor of 31,
        // using 0 for null fields, so it agrees with equals.
        val resultHash = (HashUtils.hashLong(duration) * 31 + result.hashCode()) * 31
        val logIdHash = (resultHash + (logId?.hashCode() ?: 0)) * 31
        val errorCodeHash = (logIdHash + (errorCode?.hashCode() ?: 0)) * 31
        return errorCodeHash + (errorMsg?.hashCode() ?: 0)
    }

    /**
     * Lists duration first, then the remaining fields in declaration order.
     */
    override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("HangoutConfigRequestResultLoggerParams(duration=")
                .append(duration)
                .append(", result=")
                .append(result)
                .append(", logId=")
                .append(logId)
                .append(", errorCode=")
                .append(errorCode)
                .append(", errorMsg=")
                .append(errorMsg)
                .append(')')
        )
    }
}
