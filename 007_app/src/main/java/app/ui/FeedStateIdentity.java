/*
 * Returns the FeedState it is given, unchanged and possibly null; a single stateless INSTANCE is
 * shared.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FeedStateIdentity implements Function1<FeedState, FeedState> {
    public static final FeedStateIdentity INSTANCE = new FeedStateIdentity();

    @Override
    public final FeedState invoke(FeedState feedState) {
        return feedState;
    }
}
