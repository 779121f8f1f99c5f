/*
 * Identity function on FeedState: the shared INSTANCE returns exactly the object passed in, making
 * no changes.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFeedItemMapper implements Function1<FeedState, FeedState> {
    public static final IdentityFeedItemMapper INSTANCE = new IdentityFeedItemMapper();

    @Override
    public final FeedState invoke(FeedState it) {
        return it;
    }
}
