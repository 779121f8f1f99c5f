/*
 * No-op FeedState transform: the shared INSTANCE returns its argument as is, unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFeedMapper implements Function1<FeedState, FeedState> {
    public static final IdentityFeedMapper INSTANCE = new IdentityFeedMapper();

    @Override
    public final FeedState invoke(FeedState it) {
        return it;
    }
}
