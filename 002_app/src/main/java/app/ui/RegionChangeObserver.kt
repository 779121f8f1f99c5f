/*
 * Observes roaming location updates for a nearby fragment. It stores the new info on the container
 * view model and refreshes it with the region-change type only when the manual region differs.
 * Equality and hashing follow a function reference to the fragment's onRegionChange, so separately
 * created observers for the same fragment compare equal.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.nearby.container.NearbyFragment
import com.ss.android.ugc.nearby.roaming.RoamingLocationInfo
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/** Observer bound to NearbyFragment's onRegionChange; equality follows the function reference. */
class RegionChangeObserver(private val fragment: NearbyFragment) : Observer<RoamingLocationInfo>, FunctionAdapter {

    override fun onChanged(info: RoamingLocationInfo) {
        StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder().append("NearbyFragment onRegionChange: ").append(info.manualRegionName)
        )
        val model = fragment.containerViewModel()
        val refreshType = RefreshTypes.REGION_CHANGE
        val current = model.roamingLocationInfo
        // Only refresh when the manually chosen region actually changed
        if (info.manualRegion != current?.manualRegion) {
            // The info is stored before the refresh runs. A null current info counts as a change
            // unless the new manual region is also null.
            model.roamingLocationInfo = info
            model.refresh(refreshType)
        }
    }

    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            1, fragment, NearbyFragment::class.java, "onRegionChange",
            "onRegionChange(Lcom/ss/android/ugc/nearby/roaming/RoamingLocationInfo;)V", 0
        )

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
