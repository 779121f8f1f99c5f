/*
 * Supplies the FeatureActivationManager from the holder's serviceHub, and the lookup is repeated
 * on every invoke rather than stored.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReplyStickerFeedGetter extends Lambda implements Function0<FeatureActivationManager> {
    public final ReplyStickerHolder $source;

    public ReplyStickerFeedGetter(ReplyStickerHolder nullHolder) {
        super(0);
        this.$source = nullHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final FeatureActivationManager invoke() {
        return this.$source.serviceHub.getFeatureActivationManager();
    }
}
