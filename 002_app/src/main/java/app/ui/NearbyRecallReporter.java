/*
 * Sends two nearby-tab analytics events through EventReporter. One names the fallback content
 * type. The other describes a geo expansion, together with the city id, the location setting and
 * whether the request loads more. Each event carries an EventCallback built from the caller's
 * PageFinder.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;

public final class NearbyRecallReporter {
    public static final NearbyRecallReporter INSTANCE;

    static {
        NearbyRecallReporter instance = new NearbyRecallReporter();
        INSTANCE = instance;
    }

    public static void reportFallbackContent(String contentType, PageFinder finder) {
        ParamBuilder params = new ParamBuilder();
        params.putEncoded("fallback_content_type", contentType);
        EventReporter.INSTANCE.report("ttls_nearby_recall_fallback_content", params.paramMap, new EventCallback(finder));
    }

    public static void reportGeoExpansion(String expansionType, long offset, PageFinder finder) {
        // A positive offset means this request loads more items
        int isLoadMore = offset > 0L ? 1 : 0;
        ParamBuilder params = new ParamBuilder();
        params.putEncoded("nearby_tab_city_id", NearbyLocationHelper.getCityId());
        params.putEncoded("enable_location", NearbyLocationHelper.getLocationEnabled());
        params.putEncoded("geo_expansion_type", expansionType);
        // putInt takes the value first and the key second. Example: offset 20 sends 1, while
        // offset 0 or a negative offset sends 0.
        params.putInt(isLoadMore, "is_load_more_request");
        EventReporter.INSTANCE.report("ttls_nearby_geo_expansion", params.paramMap, new EventCallback(finder));
    }
}
