/*
 * Exposes one activity status entry as parameter data, returning its timestamps and uid by key
 * name.
 */
package app.ui

import com.tiktok.ttm.ttmparam.ITTMParamData

data class ActivityStatusDataParam(
    val activityStatusData: ActiveStatusEntry
) : ITTMParamData() {
    override fun getInputData(): Any = this

    /**
     * Only the two timestamp keys are recognised; any other key or a missing statusInfo gives 0,
     * and defVal is not used.
     */
    override fun getIntValue(key: String?, defVal: Int): Long {
        return when (key) {
            "lastActiveTimestamp" -> activityStatusData.statusInfo?.lastActiveTimestamp ?: 0L
            "lastInactiveTimestamp" -> activityStatusData.statusInfo?.lastInactiveTimestamp ?: 0L
            else -> 0L
        }
    }

    override fun getStringValue(key: String?, defVal: Int): String {
        // Returns an empty string for any key other than uid or when statusInfo is missing.
        return when (key) {
            "uid" -> activityStatusData.statusInfo?.uid ?: ""
            else -> ""
        }
    }

    override fun getType(): Int = 2

    override fun toString(): String =
        "ActivityStatusDataParamModel(activityStatusData=$activityStatusData)"
}
