/*
 * Groups POI search parameter providers under the shared event-parameter protocol, adding no
 * methods.
 */
package com.ss.android.ugc.aweme.poi.search.eventtrack;

import app.ui.EventParams;

import com.ss.android.tracker.event.EventParamsProtocol;

public interface IPoiSearchProvider<PARAMS extends EventParams> extends EventParamsProtocol<PARAMS> {
}
