/*
 * Declares the "share_effect" feature contract. canShareEffect answers a yes or no question for an
 * Activity, shareEffect takes an enterFrom string and a raw Map of parameters, and openEffect
 * takes a Context and a URL string.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist;

import app.ui.ShareEffectCardFeatureHolder;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;

import java.util.Map;

@Feature(id = "share_effect", name = "Share Effect")
public interface ShareEffectCardFeature {
    public static final ShareEffectCardFeatureHolder Companion = ShareEffectCardFeatureHolder.INSTANCE;

    boolean canShareEffect(Activity activity);

    void shareEffect(Activity activity, String enterFrom, Map params);

    void openEffect(Context context, String url);
}
