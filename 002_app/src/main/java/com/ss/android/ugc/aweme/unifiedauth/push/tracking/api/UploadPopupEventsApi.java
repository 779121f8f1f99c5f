/*
 * Declares a network call that sends an UploadPopupEventsRequest as the body to the client
 * authority popup callback endpoint and returns an Observable2 of UploadPopupEventsResponse.
 */
package com.ss.android.ugc.aweme.unifiedauth.push.tracking.api;

import app.ui.GetRequest2;
import app.ui.Observable2;
import app.ui.RequestBody2;
import app.ui.UploadPopupEventsFactory;

public interface UploadPopupEventsApi {
    public static final UploadPopupEventsFactory Companion = UploadPopupEventsFactory.INSTANCE;

    @GetRequest2("/cloudpush/callback/client_authority_popup/")
    Observable2<UploadPopupEventsResponse> uploadPopupEvents(@RequestBody2 UploadPopupEventsRequest uploadPopupEventsRequest);
}
