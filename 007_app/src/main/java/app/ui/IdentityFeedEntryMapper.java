/*
 * Identity function on FeedState: the single shared INSTANCE hands back the same state it is
 * given.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFeedEntryMapper implements Function1<FeedState, FeedState> {
    public static final IdentityFeedEntryMapper INSTANCE = new IdentityFeedEntryMapper();

    @Override
    public final FeedState invoke(FeedState it) {
        return it;
    }
}
