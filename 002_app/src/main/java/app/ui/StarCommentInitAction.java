/*
 * Lazily creates the fragment's star comment dialog through the star comment service on first
 * invocation, and keeps the existing dialog on later calls.
 */
package app.ui;

import com.bytedance.android.livesdk.api.revenue.starcomment.IStarCommentService;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StarCommentInitAction implements Function1 {
    public final AbsAudienceInteractionFragment fragment;

    public StarCommentInitAction(AbsAudienceInteractionFragment absAudienceInteractionFragment) {
        this.fragment = absAudienceInteractionFragment;
    }

    @Override
    public final Object invoke(Object o) {
        AbsAudienceInteractionFragment absAudienceInteractionFragment = this.fragment;
        // The dialog is built at most once while the field stays set. Clearing the field lets the
        // next call build a new one.
        if (absAudienceInteractionFragment.starCommentDialog == null) {
            // Uses the fragment's room context as it stands at call time, with the service looked
            // up through ServiceLocator3.
            absAudienceInteractionFragment.starCommentDialog = ServiceLocator3.get(IStarCommentService.class).createStarCommentDialog(absAudienceInteractionFragment, absAudienceInteractionFragment.roomContext);
        }
        return Unit.INSTANCE;
    }
}
