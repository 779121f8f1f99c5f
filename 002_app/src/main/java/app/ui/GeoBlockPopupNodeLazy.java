/*
 * Zero-argument lambda that fetches the "geo_block_popup_node" entry, with argument 1, from the
 * analytics reporter.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GeoBlockPopupNodeLazy extends Lambda implements Function0 {

    public GeoBlockPopupNodeLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Analytics.INSTANCE.getReporter().get(1, "geo_block_popup_node");
    }
}
