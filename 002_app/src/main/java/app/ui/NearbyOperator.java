/*
 * Contract for the nearby data source. observeNearbyData returns a b built from a region, an entry
 * source, a log value and a trace event. The two fetch methods are suspend-style calls that take a
 * continuation and yield a NearbyRevampResponse.
 */
package app.ui;

import X._03X3;

import com.ss.android.ugc.nearby.container.model.NearbyRevampResponse;
import com.ss.android.ugc.tiktok.location_api.service.LocationRegion;

import kotlinx.coroutines.flow.b;

public interface NearbyOperator extends ApiService {
  b observeNearbyData(LocationRegion locationRegion, String enterFrom, Integer logPb, NearbyEvent traceModel);
  Object fetchNearbyData(LocationRegion locationRegion, int lbsType, String enterFrom, Integer logPb, NearbyEvent traceModel, _03X3<? super NearbyRevampResponse> continuation);
  Object fetchNearbyInnerFeedData(LocationRegion locationRegion, int lbsType, String queryParam, Integer scene, _03X3<? super NearbyRevampResponse> continuation);
}
