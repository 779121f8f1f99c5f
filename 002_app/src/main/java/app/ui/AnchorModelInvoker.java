/*
 * Zero-argument function that builds the anchor feed for its model.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AnchorModelInvoker extends LambdaBase implements Function0 {
    public final AnchorFeedItem model;

    public AnchorModelInvoker(AnchorFeedItem AnchorFeedItem) {
        super(0);
        this.model = AnchorFeedItem;
    }

    @Override
    public final Object invoke() {
        // Each invoke passes the model's video, its isCn flag, the model itself and its extras to
        // the shared builder.
        return AnchorFeedBuilder.INSTANCE.buildAnchorFeed(this.model.params.aweme, this.model.params.isCn, this.model, this.model.extras);
    }
}
