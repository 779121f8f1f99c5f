/*
 * Holds the quiz page's selected POI, response, config and map controllers, and starts loading the
 * POI list. selectPoi records the selection and asks the map controller's marker listener to
 * highlight it. loadPoiList either requests a location first or loads without one, and both paths
 * end in loadPoiListAt. loadPoiListAt launches PoiQuizRequestRoutine on the background dispatcher
 * inside the view-model scope.
 */
package com.ss.android.ugc.aweme.poi.quiz.vm

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.i18n.location.api.LocationData
import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizConfigModel
import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizItem
import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizResponse
import common.AbilityHost
import app.ui.AlbumResponseLoader
import common.CoroutineLauncher
import common.DispatcherProvider
import app.ui.InitialPoiQuizState
import app.ui.PoiController
import app.ui.PoiQuizMapController
import app.ui.PoiQuizRequestRoutine
import app.ui.PoiQuizState
import common.StringBuilderUtils

class PoiQuizPageVM : AssemViewModel<InitialPoiQuizState>() {

    companion object {
        const val INITIAL_MODE = 0
    }

    var poiResponse: PoiQuizResponse? = null
    var configModel: PoiQuizConfigModel? = null
    val poiList: List<PoiQuizItem>? get() = poiResponse?.poiList

    var locationProvider: PoiController? = null
    var assemScope: AbilityHost? = null
    val poiListController = AlbumResponseLoader(this) { null }
    val mapController = PoiQuizMapController(this)

    var poiId: String? = null
    var selectedState: PoiQuizState? = null

    var isFirstLoad = true
    var isMapReady = false

    var lastPoiId: String? = null

    override fun defaultState() = InitialPoiQuizState(mode = INITIAL_MODE)

    fun selectPoi(poi_id: String?, animToCenter: Boolean) {
        // Selecting the same id again is ignored, so it is neither logged nor highlighted twice. A
        // null id matches the initial null selection, so it is ignored too.
        if (poi_id == selectedState?.poiId) {
            return
        }
        StringBuilderUtils.log(
            StringBuilderUtils.obtain()
                .append("handlePoiSelected, poi_id is ")
                .append(poi_id)
                .append(", animToCenter=")
                .append(animToCenter)
        )
        selectedState = PoiQuizState(
            poiId = poi_id,
            animToCenter = animToCenter,
        )
        val controller = mapController
        // A null or empty id is still stored as the selection, but no marker is highlighted for
        // it.
        if (!poi_id.isNullOrEmpty()) {
            controller.markerListener?.onMarkerHighlight(controller, poi_id)
        }
    }

    fun loadPoiList() {
        // Without a provider, or before the location is ready, the list loads with a null location
        // and onPoiListDataStart is not fired.
        if (locationProvider == null || !PoiController.isLocationReady()) {
            loadPoiListAt(null)
            return
        }
        val controller = mapController
        controller.dataListener?.onPoiListDataStart(controller)
        // The first callback loads with no location; the second loads at the location it receives.
        locationProvider?.requestLocation({ loadPoiListAt(null) }) {
            loadPoiListAt(it)
        }
    }

    fun loadPoiListAt(loc: LocationData?) {
        CoroutineLauncher.launch(
            scope = assemVMScope,
            dispatcher = DispatcherProvider.background,
            startRoutine = PoiQuizRequestRoutine(
                pageVM = this,
                locData = loc
            )
        )
    }
}
