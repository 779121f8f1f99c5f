/*
 * Handles banner events by looking up banner_id in the event's map and, when it is present,
 * parsing it into a Long through LongParser.
 */
package app.ui;

import java.util.Map;

public final class BannerEventListener implements BannerListener {

    public final BannerHandler bannerHandler;

    @Override
    public final void onBannerEvent(String str, Map<String, String> map) {
        String str2 = map.get("banner_id");
        // A missing banner_id skips both the parse and the handler access; a null parse result is
        // skipped as well.
        if (str2 != null) {
            Long parseFromString = LongParser.parseFromString(str2);
            if (parseFromString != null) {
                parseFromString.longValue();
            }
            this.bannerHandler.getClass();
        }
    }

    public BannerEventListener(BannerHandler bannerHandler2) {
        this.bannerHandler = bannerHandler2;
    }
}
