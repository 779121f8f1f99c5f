/*
 * Maps raw strings to BusinessKeyCompanion and BusinessState entries, falling back to UNKNOWN or
 * NONE for null or unmatched input.
 */
package app.ui

fun findByValue(value: String?): BusinessKeyCompanion {
    BusinessKeyCompanion.values().forEach {
        if (it.value == value) return it
    }
    return BusinessKeyCompanion.UNKNOWN
}

fun isKnownType(value: String?): Boolean {
    // UNKNOWN is excluded, so its own value still gives false.
    return BusinessKeyCompanion.values().any { it.value == value && it != BusinessKeyCompanion.UNKNOWN }
}

fun businessStateOf(value: String?): BusinessState = when (value) {
    BusinessKeyCompanion.EC.value -> BusinessState.EC
    BusinessKeyCompanion.LOCAL_SERVICE.value -> BusinessState.LOCAL_SERVICE
    BusinessKeyCompanion.BUSINESS.value -> BusinessState.BUSINESS
    else -> BusinessState.NONE
}
