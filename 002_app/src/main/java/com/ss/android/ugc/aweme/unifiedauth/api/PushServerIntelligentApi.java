/*
 * Declares a network call that sends a ServerIntelligentRequest as the request body to the
 * popup-model endpoint and returns an Observable2 of ServerIntelligentResponse. Companion exposes
 * the shared factory instance.
 */
package com.ss.android.ugc.aweme.unifiedauth.api;

import app.ui.GetRequest2;
import app.ui.Observable2;
import app.ui.RequestBody2;
import app.ui.ServerIntelligentApiFactory;

import com.ss.android.ugc.aweme.unifiedauthapi.model.ServerIntelligentRequest;
import com.ss.android.ugc.aweme.unifiedauthapi.model.ServerIntelligentResponse;

public interface PushServerIntelligentApi {
    public static final ServerIntelligentApiFactory Companion = ServerIntelligentApiFactory.INSTANCE;

    @GetRequest2("/cloudpush/popup_model")
    Observable2<ServerIntelligentResponse> requestServerIntelligent(@RequestBody2 ServerIntelligentRequest serverIntelligentRequest);
}
