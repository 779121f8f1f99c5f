/*
 * Process-wide concurrent map from a string key to a StandardFeedBottomBannerTemplate factory.
 * ConcurrentHashMap rejects null keys and null factories.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.StandardFeedBottomBannerTemplate;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class TemplateFactoryRegistry {

    public static final ConcurrentHashMap<String, Function0<StandardFeedBottomBannerTemplate>> factories =
        new ConcurrentHashMap<>();
}
