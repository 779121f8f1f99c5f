/*
 * Orders values chronologically: compares year first, then month breaks ties.
 */
package app.ui

data class YearMonth(val year: Int, val month: Int) : Comparable<YearMonth> {
    override fun compareTo(other: YearMonth): Int =
        compareValuesBy(this, other, YearMonth::year, YearMonth::month)
}
