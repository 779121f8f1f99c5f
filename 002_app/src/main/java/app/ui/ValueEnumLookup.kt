/*
 * Returns the first ValueEnum whose value equals the argument, else null.
 */
package app.ui

object ValueEnumLookup {
    @JvmStatic
    fun findByValue(value: String?): ValueEnum? {
        return ValueEnum.values().firstOrNull { it.value == value }
    }
}
