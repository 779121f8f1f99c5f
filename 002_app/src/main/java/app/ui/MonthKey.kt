/*
 * Orders keys chronologically: compares year first, then month breaks ties.
 */
package app.ui

data class MonthKey(val year: Int, val month: Int) : Comparable<MonthKey> {
    override fun compareTo(other: MonthKey): Int =
        compareValuesBy(this, other, MonthKey::year, MonthKey::month)
}
