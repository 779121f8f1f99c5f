/*
 * Zero-argument function that reads the request id of the video held by the shared anchor holder's
 * current item.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function0;

public final class AnchorRequestIdSupplier extends LambdaBase implements Function0 {
    public final AnchorHolder state;

    public AnchorRequestIdSupplier(AnchorHolder anchorHolder) {
        super(0);
        this.state = anchorHolder;
    }

    @Override
    public final Object invoke() {
        AnchorContext anchorContext = this.state.item;
        // The item or its video may be missing at call time. Either case yields null instead of an
        // exception.
        if (anchorContext != null) {
            Aweme aweme = anchorContext.getAweme();
            if (aweme != null) {
                Object requestId = aweme.getRequestId();
                return requestId;
            }
        }
        return null;
    }
}
