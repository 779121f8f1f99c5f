/*
 * Adds the district page through the fragment's district view model and child fragment manager,
 * between matching TraceLogger begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment

class ShowDistrictCoroutine(
    val fragment: DistrictFragment
) {

    suspend fun invoke() {
        TraceLogger.begin("DistrictFragment@520d.onViewCreated$8")
        fragment.getDistrictVm().addDistrictPage(fragment.childFragmentManager)
        TraceLogger.end("DistrictFragment@520d.onViewCreated$8")
    }
}
