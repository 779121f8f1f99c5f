/*
 * Supplies a FollowState3 built from the host's edit-exit API and layout controller, unless a
 * setting selects the fallback.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFollowOptimizeSetting;

import kotlin.jvm.functions.Function0;

public final class FollowOptimizeProvider extends LambdaBase implements Function0 {

    public final LinkMicManager2 host;

    public FollowOptimizeProvider(LinkMicManager2 linkMicManager) {
        super(0);
        this.host = linkMicManager;
    }

    @Override
    public final Object invoke() {
        // When followFallback() is true the result is null, so whatever consumes this provider
        // must handle a missing FollowState3.
        return MultiGuestFollowOptimizeSetting.INSTANCE.followFallback() ? null : new FollowState3(this.host.editExitApi, this.host.layoutController);
    }
}
