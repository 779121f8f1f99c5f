/*
 * Classifies the status read from a lazily created flag: currentStatus converts the flag's value
 * to Int and the checks test set membership, so 3 counts as allowed and late while 5 is neither.
 */
package app.ui

object FeatureSwitch2 {
    @JvmField
    val ALL_STATUSES = setOf(1, 2, 3, 4)
    @JvmField
    val PRIORITY_STATUSES = setOf(2, 3, 4)
    @JvmField
    val LATE_STATUSES = setOf(3, 4)
    @JvmField
    val FINAL_STATUS: Set<Int> = setOf(4)
    @JvmField
    val STATUS_FLAG = lazy(StatusFlag())

    @JvmStatic
    fun isAllowedStatus(): Boolean {
        return ALL_STATUSES.contains(currentStatus())
    }

    @JvmStatic
    fun isLateStatus(): Boolean {
        return LATE_STATUSES.contains(currentStatus())
    }

    @JvmStatic
    fun currentStatus(): Int {
        return STATUS_FLAG.value.toInt()
    }
}
