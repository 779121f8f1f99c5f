/*
 * Map view model for the campaign page: it holds the map controller, marker manager and current
 * POI event list, and starts in CampaignMapState(0). splitSummaries turns raw summaries into a set
 * of POI ids and the CampaignEvent list used as markers. updateBounds takes the camera's visible
 * bounds and hands them to a background coroutine in the view-model scope. mapController must be
 * set before updateBounds gives real bounds; while it is unset, null bounds are passed on.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.map;

import X._02qW;
import X._0vBd;

import app.ui.CameraState3;
import app.ui.CampaignEvent;
import app.ui.CampaignMapState;
import app.ui.CollectionUtils;
import app.ui.CoroutineLauncher;
import app.ui.Dispatchers2;
import app.ui.KClassRef;
import app.ui.LatLng3;
import app.ui.LatLngBounds2;
import app.ui.ListUtils;
import app.ui.MapController;
import app.ui.MapHostViewModel;
import app.ui.MarkerManager;
import app.ui.ViewModelLazy3;
import app.ui.ViewState;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.poi.content.poicampaign.PoiVideoSummary;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

public final class PoiCampaignMapVM extends AssemViewModel {
    /**
     * Lazily resolves the shared MapHostViewModel for this view model.
     */
    public final ViewModelLazy3 mapViewModel;
    public MapController mapController;
    public MarkerManager<CampaignEvent> markerManager;
    public List<CampaignEvent> poiItemList;
    
    public PoiCampaignMapVM() {
        KClassRef hostClass = _02qW.LIZ(MapHostViewModel.class);
        mapViewModel = new ViewModelLazy3(this, hostClass);
    }
    
    @Override
    public final ViewState defaultState() {
        return new CampaignMapState(0);
    }
    
    /**
     * A null list gives a pair of two nulls, not empty collections, so callers must check both
     * parts.
     */
    public static Pair<Set<String>, List<CampaignEvent>> splitSummaries(List<PoiVideoSummary> summaries) {
        if (summaries == null) {
            return new Pair<>(null, null);
        }
        // LinkedHashSet drops repeated ids but keeps the order they first appeared in; every
        // summary still adds one event to the list, so the list can be longer than the set.
        Set<String> idSet = new LinkedHashSet<>();
        List<CampaignEvent> mapContentList = new ArrayList<>(CollectionUtils.sizeOrDefault(summaries, 10));
        int index = 0;
        for (PoiVideoSummary data : summaries) {
            int nextIndex = index + 1;
            // Guards against index overflow
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            
            String idForSet = data.poiId;
            // Missing ids become "", so all summaries without an id share one set entry.
            if (idForSet == null) {
                idForSet = "";
            }
            idSet.add(idForSet);
            
            String poiId = data.poiId;
            if (poiId == null) {
                poiId = "";
            }
            
            String poiName = data.poiName;
            if (poiName == null) {
                poiName = "";
            }
            
            String thumbnail = data.thumbnail;
            Double latitude = data.latitude;
            Double longitude = data.longitude;
            // A missing latitude or longitude becomes 0.0 instead of dropping the entry.
            LatLng3 latLng = new LatLng3(latitude != null ? latitude.doubleValue() : 0.0,
                    longitude != null ? longitude.doubleValue() : 0.0);
            // Earlier entries get a higher rank
            int rank = summaries.size() - index;
            String collectInfo = data.collectInfo;
            mapContentList.add(new CampaignEvent(poiId, poiName, rank, latLng, thumbnail, false, collectInfo, 194));
            index = nextIndex;
        }
        
        return new Pair<>(idSet, mapContentList);
    }
    
    public final void updateBounds() {
        MapController controller = this.mapController;
        CameraState3 cameraState;
        LatLngBounds2 bounds;
        // Bounds are null when there is no controller or it has no current camera state; the
        // coroutine still runs with null.
        if (controller != null && (cameraState = controller.getCurrentCameraState()) != null) {
            bounds = cameraState.bounds;
        } else {
            bounds = null;
        }
        
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), Dispatchers2.BACKGROUND, null, new _0vBd(this, bounds, null), 2);
    }
}
