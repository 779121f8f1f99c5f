/*
 * Declares a parameterless network call that fetches the email subscription status from the email
 * preferences endpoint as an Observable2, with the factory singleton as Companion.
 */
package com.ss.android.ugc.aweme.unifiedauth.api;

import app.ui.GetRequest3;
import app.ui.Observable2;
import app.ui.UnifiedAuthEdmFactory;

import com.ss.android.ugc.aweme.unifiedauthapi.model.EdmSubscribeStatusResp;

public interface UnifiedAuthEdmApi {
    public static final UnifiedAuthEdmFactory Companion = UnifiedAuthEdmFactory.INSTANCE;

    @GetRequest3("/settings/emailpreferences")
    Observable2<EdmSubscribeStatusResp> getEmailSubscribeStatus();
}
