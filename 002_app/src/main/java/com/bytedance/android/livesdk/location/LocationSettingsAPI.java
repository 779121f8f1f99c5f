/*
 * Declares two calls for an anchor's location settings. Reading them goes through a
 * suspending-style method that takes a Continuation and returns Object. Updating them goes through
 * a method that returns an Observable2 of the update response.
 */
package com.bytedance.android.livesdk.location;

import app.ui.ApiResponse;
import app.ui.Continuation;
import app.ui.GetRequest;
import app.ui.GetRequest2;
import app.ui.Observable2;
import app.ui.RequestBody2;

import alrelin.api.anchor.AnchorLocationSettingsReadResponse;
import alrelin.api.anchor.AnchorLocationSettingsUpdateRequest;
import alrelin.api.anchor.AnchorLocationSettingsUpdateResponse;

public interface LocationSettingsAPI {
    @GetRequest("/webcast/anchor/location/settings/read/")
    Object getLocationSettings(Continuation<? super ApiResponse<AnchorLocationSettingsReadResponse.ResponseData>> continuation);

    /**
     * Takes the whole update request object as the body.
     */
    @GetRequest2("/webcast/anchor/location/settings/update/")
    Observable2<AnchorLocationSettingsUpdateResponse> updateLocationSettings(@RequestBody2 AnchorLocationSettingsUpdateRequest anchorLocationSettingsUpdateRequest);
}
