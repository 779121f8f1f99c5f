/*
 * Process-wide store of feature-guide items, grouped by data channel and then keyed by message;
 * the outer LinkedHashMap keeps insertion order and has no synchronization.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.FeatureGuideMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FeatureGuideCache {

    public static final FeatureGuideCache INSTANCE = new FeatureGuideCache();

    public static final Map<DataChannel, Map<FeatureGuideMessage, FeatureGuideItem>> itemsByChannel = new LinkedHashMap<>();
}
