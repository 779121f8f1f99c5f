/*
 * Runs one of two click actions chosen by kind, and the five untyped slots hold different types in
 * each. For kind 0 the slots are two holders of the chosen minimum and maximum years, a host view
 * for an error toast, the school users fragment and the sheet. The range is built, reported to the
 * container and passed to the list view model, and then the sheet is dismissed. For kind 1 the
 * slots are a selection listener, a category, an option, a holder of the scroll view and the
 * clicked text view.
 */
package Y

import X.ElementHolder
import X.FilterCategory
import X.FilterOption
import X.FilterSelectionListener
import X.HostView
import X.SchoolFilterAction
import X.SchoolFilterConfig
import X.ToastBuilder
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers.SchoolUsersListFragment
import kotlin.Pair
import kotlin.jvm.internal.AwS380S0200000_15_I1

open class GraduationYearClickListener(var minYearRef: Any?, var maxYearRef: Any?, var sheetContext: Any?, var fragment: Any?, var view: Any?, val kind: Int) : View.OnClickListener {
    final override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // The toast and early return happen only when both bounds are unset; if just one
                // is null, it falls back to the configured limit.
                if ((this.minYearRef as ElementHolder).element == null && (this.maxYearRef as ElementHolder).element == null) {
                    val toast = ToastBuilder(this.sheetContext as HostView)
                    toast.setText("Error with saving filter")
                    toast.show()
                    return
                }
                // Example: min unset and max 2020 gives the range (graduationYearMin, 2020).
                val minYear = (this.minYearRef as ElementHolder).element as Int? ?: SchoolFilterConfig.get().graduationYearMin
                val maxYear = (this.maxYearRef as ElementHolder).element as Int? ?: SchoolFilterConfig.get().graduationYearMax
                Pair(minYear, maxYear).let { graduationYearRange ->
                    (this.fragment as SchoolUsersListFragment).getContainerAbility()?.onResultLoaded(SchoolFilterAction.CLICK_GRADUATION_YEAR, graduationYearRange, false, null)
                    val model = (this.fragment as SchoolUsersListFragment).getListViewModel()
                    // The list model gets the range before the sheet is dismissed.
                    model.withState(AwS380S0200000_15_I1(graduationYearRange, model, 188))
                    (this.view as TuxSheet).dismiss()
                }
            }
            // Selection is reported first, then the strip is scrolled; a width of zero or less
            // skips the scroll.
            1 -> {
                (this.minYearRef as FilterSelectionListener).onOptionSelected((this.maxYearRef as FilterCategory).type, (this.sheetContext as FilterOption).value)
                (this.fragment as ElementHolder).element.let { it as View }.width.let { width ->
                    if (width > 0) {
                        // Center the selected option in the scroll view
                        val left = (this.view as TextView).left - width / 2 + (this.view as TextView).width / 2
                        (this.fragment as ElementHolder).element.let { it as HorizontalScrollView }.smoothScrollTo(left, 0)
                    }
                }
            }
        }
    }
}
