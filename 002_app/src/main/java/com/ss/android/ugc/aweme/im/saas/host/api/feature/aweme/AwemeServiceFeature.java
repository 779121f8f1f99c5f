/*
 * Declares the aweme service feature under the id aweme_service, which describes an Aweme as a
 * string, shows its detail, or looks one up by id.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.aweme;

import app.ui.AwemeServiceFeatureHolder;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;

@Feature(
    id = "aweme_service",
    name = "AwemeService"
)
public interface AwemeServiceFeature {

    String describeAweme(Aweme aweme);

    void showAwemeDetail(Aweme aweme);

    Aweme getAwemeById(String id);

    AwemeServiceFeatureHolder instance = AwemeServiceFeatureHolder.INSTANCE;
}
