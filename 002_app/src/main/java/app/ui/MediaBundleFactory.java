/*
 * Builds a ready ProductMedia from a list of media items. Arguments whose mask bit is set are
 * replaced by defaults.
 */
package app.ui;

import java.util.List;

public final class MediaBundleFactory {
    // Bits of mask mark the arguments that take their default value.
    public static ProductMedia create$default(MediaBundleFactory factory, List items, String selectedSkuColor, MediaScope scope, EnrichmentPolicy policy, int mask) {
        if ((mask & 4) != 0) {
            scope = MediaScope.STOREFRONT;
        }
        MediaLayout layout = null;
        if ((mask & 8) != 0) {
            // Two or more items give a carousel, and one or zero give a single image. When bit 8
            // is clear, layout stays null.
            layout = items.size() > 1 ? MediaLayout.CAROUSEL : MediaLayout.SINGLE_IMAGE;
        }
        if ((mask & 16) != 0) {
            policy = EnrichmentPolicy.ACCEPT_ENRICHMENT;
        }
        return new ProductMedia(items, scope, MediaLoadState.READY, layout, policy, selectedSkuColor, false);
    }
}
