/*
 * Finds the banner's ChallengeActionButton in the slot's content view by resource id, with a fresh
 * lookup on every call.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.interactive.task.game.notice.GameChallengeBannerCardReusedUISlot;

import kotlin.jvm.functions.Function0;

public final class ProgressViewFinder extends Lambda implements Function0<ChallengeActionButton> {
    public final GameChallengeBannerCardReusedUISlot slot;

    public ProgressViewFinder(GameChallengeBannerCardReusedUISlot slot) {
        super(0);
        this.slot = slot;
    }

    @Override
    public final ChallengeActionButton invoke() {
        View contentView = slot.getContentView();
        // Returns null when the id is absent from the tree. A view of another class throws
        // ClassCastException at this cast.
        return (ChallengeActionButton) contentView.findViewById(2131365996);
    }
}
