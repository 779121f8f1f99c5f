package app.ui

/**
 * Checks whether the current region code is "US".
 */
object UsRegionCheck {
    /** True when the region code, upper-cased, is "US". */
    fun isUnitedStates(): Boolean = CountryCodeProvider.currentRegion().uppercase(java.util.Locale.US) == "US"
}
