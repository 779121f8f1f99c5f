/*
 * Hands back the FeedState it receives, unchanged and possibly null; one stateless INSTANCE serves
 * all callers.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FeedStateIdentityB implements Function1<FeedState, FeedState> {
    public static final FeedStateIdentityB INSTANCE = new FeedStateIdentityB();

    @Override
    public final FeedState invoke(FeedState feedState) {
        return feedState;
    }
}
