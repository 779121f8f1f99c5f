package app.ui

/**
 * Maps a time unit tag to its [FrequencyTimeUnit], or null if the tag is unknown.
 */
internal object TimeUnitParser {
    /**
     * A null or unknown tag yields null, and callers then reject the whole rule.
     */
    fun parseTimeUnit(s: String?): FrequencyTimeUnit? = when (s) {
        FrequencyTimeUnit.SECOND.tag -> FrequencyTimeUnit.SECOND
        FrequencyTimeUnit.MINUTE.tag -> FrequencyTimeUnit.MINUTE
        FrequencyTimeUnit.HOUR.tag -> FrequencyTimeUnit.HOUR
        FrequencyTimeUnit.DAY.tag -> FrequencyTimeUnit.DAY
        else -> null
    }
}
