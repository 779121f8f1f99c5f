/*
 * Declares one remote call that sends a GpsRequest as the request body to resolve_multi_gps and
 * returns a wrapped GpsApiResponse.
 */
package com.bytedance.ilasdk.material.internal;

import app.ui.GetRequest2;
import app.ui.RequestBody2;
import app.ui.RetrofitCall;

public interface LocationApi {
    @GetRequest2("api/aigc/gis/resolve_multi_gps")
    RetrofitCall<GpsApiResponse> resolveMultiGps(@RequestBody2 GpsRequest gpsRequest);
}
