/*
 * Declares a parameterless network call to the authorization config endpoint that returns the
 * popup configuration as an Observable2. Companion holds the factory singleton.
 */
package com.ss.android.ugc.aweme.unifiedauth.api;

import app.ui.GetRequest2;
import app.ui.Observable2;
import app.ui.UnifiedAuthConfigFactory;

import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupInfoResp;

public interface UnifiedAuthConfigApi {
    public static final UnifiedAuthConfigFactory Companion = UnifiedAuthConfigFactory.INSTANCE;

    @GetRequest2("/notification/authorization/config")
    Observable2<UnifiedAuthPopupInfoResp> getPopupConfigs();
}
