/*
 * Reloads the address input items after a region is picked, moving the edit view model's action
 * state from loading to loaded, empty or error. It collects the current form inputs into an
 * address and checks whether the map service reports Google services as available. When location
 * is authorized, it also reads the one-key checkbox and the location accuracy. These values go
 * into an InputItemOption, which is sent with the region to getRegionInputItems. Only an OK
 * response with non-null data updates the selected region, the flags and the input items.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemOption
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.AddressEditSetting
import com.ss.android.ugc.aweme.ecommerce.dependency.map.PoiMapDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.map.IPoiMapDependencyService

class UpdateRegionCoroutine(
    private val viewModel: AddressEditViewModel,
    private val region: Region,
) {
    suspend fun invokeSuspend() {
        TraceLogger.beginSection("AddressEditViewModel@7f24.updateRegion${'$'}1${'$'}3")
        // Loading is posted before any other work, so the state is already set if building the
        // request fails.
        viewModel.setState { copy(actionState = AddressEditActionState.REGION_LOADING) }
        try {
            val isCn = if (viewModel.pageType == 1) 1 else null
            val model = viewModel
            val sourceFrom = model.sourceFrom
            val pageSource = model.pageSource
            val editedAddress = model.buildAddress(
                model.collectInputs(),
                true
            )
            // The map service comes either from the plugin factory (timed and reported) or from the service locator
            val poiMapService = if (PluginServiceSwitch.isEnabled()) {
                ServiceLocator2.get()
                val startTime = SystemClock.elapsedRealtime()
                // The elapsed-realtime start time, and whether creation returned non-null, are
                // passed to ServiceLoadMonitor.
                val service = PoiMapDependencyService.createIPoiMapDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.onServiceCreated(
                    startTime,
                    1,
                    IPoiMapDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
                service
            } else {
                ServiceLocator2.get().getService(IPoiMapDependencyService::class.java)
            }
            // If no service was obtained, the cast of null throws and control goes to the catch,
            // ending in REGION_LOAD_ERROR. continueNoAddress is true when Google services are
            // unavailable.
            val continueNoAddress = !(poiMapService as IPoiMapDependencyService).googleServiceEnable()

            // This value and authority both stay null unless locationAuthorized is exactly true.
            val useOneKeyGeoInfo = if (AddressEditSetting.get().locationAuthorized == true) {
                CheckBoxHelper.isChecked()
            } else {
                null
            }

            val authority = if (AddressEditSetting.get().locationAuthorized == true) {
                LocationAccuracyUtils.getLocationAccuracy()
            } else {
                null
            }

            val inputOptions = InputItemOption(
                continueNoAddress = continueNoAddress,
                continueForbidForGeoUpdate = null,
                newNoDistinctForCountry = null,
                useOneKeyGeoInfo = useOneKeyGeoInfo,
                authority = authority
            )

            val response = AddressApi.Companion.getRegionInputItems(
                this.region, 0, isCn, pageSource, "shipping_address",
                editedAddress,
                inputOptions,
                null,
                sourceFrom
            )
            val data = response.data
            if (response.isCodeOK() && data != null) {
                // The region is recorded only after the server accepts it, so a failed load keeps
                // the previous selection.
                viewModel.selectedRegion = this.region
                viewModel.regionUpdated = true
                viewModel.setState { copy(actionState = AddressEditActionState.REGION_LOADED) }
                // The fetched data is stored on inputItemData before updateInputItems applies it.
                viewModel.inputItemData = data
                viewModel.updateInputItems(data, null, true, false)
            } else {
                viewModel.setState { copy(actionState = AddressEditActionState.REGION_LOAD_EMPTY) }
            }

        } catch (e: Exception) {
            // The error state is set first, then the exception is reported as ERR54.
            viewModel.setState { copy(actionState = AddressEditActionState.REGION_LOAD_ERROR) }
            ErrorReporter3.report(
                ErrorCode.ERR54,
                e,
                reporterMessage = null
            )
        }
        TraceLogger.endSection("AddressEditViewModel@7f24.updateRegion${'$'}1${'$'}3")
    }
}
