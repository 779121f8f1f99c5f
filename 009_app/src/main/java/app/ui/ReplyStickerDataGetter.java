/*
 * Supplies the DynamicFeatureManager from the holder's serviceHub, and the lookup runs on every
 * invoke rather than once at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReplyStickerDataGetter extends Lambda implements Function0<DynamicFeatureManager> {
    public final ReplyStickerHolder $source;

    public ReplyStickerDataGetter(ReplyStickerHolder nullHolder) {
        super(0);
        this.$source = nullHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final DynamicFeatureManager invoke() {
        return this.$source.serviceHub.getDynamicFeatureManager();
    }
}
