/*
 * Declares one check of the C2PA manifest of a file at a path, under the id aigc_c2pa, with its
 * Boolean result delivered through the passed Continuation.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.aigc;

import app.ui.AigcC2paFeatureHolder;
import app.ui.Continuation;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;

@Feature(
    id = "aigc_c2pa",
    name = "AIGC C2PA"
)
public interface AigcC2paFeature {

    Object checkC2paManifest(String path, Continuation<? super Boolean> continuation);

    AigcC2paFeatureHolder instance = AigcC2paFeatureHolder.INSTANCE;
}
