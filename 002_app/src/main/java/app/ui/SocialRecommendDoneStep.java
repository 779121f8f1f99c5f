/*
 * Completion callback for the social recommend step: it logs the hook's timing as a "login" entry,
 * then advances LoginHookChain with the saved extras, which runs the next step or ends the chain.
 */
package app.ui;

import android.os.Bundle;

public final class SocialRecommendDoneStep implements LoginCallback3 {

    public final long startTime;
    public final Bundle extras;

    public SocialRecommendDoneStep(long startTime, Bundle extras) {
        this.startTime = startTime;
        this.extras = extras;
    }

    @Override
    public void onFinished() {
        HookLogger.log(startTime, "SocialRecommendFriendsFlowHook", "login");
        LoginHookChain.notifyNext(extras);
    }
}
