/*
 * Turns a result Bundle into a GraduationYearResult for the callback. If a result carries both
 * keys, the reset key wins. A result with neither key, or with a year of -1, produces no callback.
 */
package app.ui

import android.os.Bundle

class GraduationYearResultListener(val callback: (GraduationYearResult) -> Unit) :
    BundleCallback {
    override fun onResult(result: Bundle, requestKey: String) {
        when {
            result.containsKey("GraduationYearResultChosenReset") -> callback(GraduationYearReset)
            result.containsKey("GraduationYearResultChosenYear") -> {
                val year = result.getInt("GraduationYearResultChosenYear", -1)
                // getInt returns the -1 default when the value isn't an int, so that case is
                // dropped along with an explicit -1.
                if (year == -1) return
                callback(GraduationYearChosen(year))
            }
        }
    }
}
