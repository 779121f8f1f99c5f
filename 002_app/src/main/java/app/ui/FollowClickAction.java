/*
 * Zero-argument action that simulates a tap on the host's follow button and returns Unit.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FollowClickAction extends LambdaBase implements Function0 {
    public final StyledView host;

    public FollowClickAction(StyledView host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        View followBtn = host.getFollowBtn();
        // A host without a follow button makes this a no-op, not a failure.
        if (followBtn != null) {
            followBtn.performClick();
        }
        return Unit.INSTANCE;
    }
}
