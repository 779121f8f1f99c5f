/*
 * Identity mapping for FeedState: the single INSTANCE returns the given state untouched.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFeedRowMapper implements Function1<FeedState, FeedState> {
    public static final IdentityFeedRowMapper INSTANCE = new IdentityFeedRowMapper();

    @Override
    public final FeedState invoke(FeedState it) {
        return it;
    }
}
