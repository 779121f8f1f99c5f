/*
 * Finds the banner's CardView in the slot's content view by resource id, and repeats the lookup on
 * every call.
 */
package app.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.ss.android.ugc.aweme.interactive.task.game.notice.GameChallengeBannerCardReusedUISlot;

import kotlin.jvm.functions.Function0;

public final class CardViewFinder extends Lambda implements Function0<CardView> {
    public final GameChallengeBannerCardReusedUISlot slot;

    public CardViewFinder(GameChallengeBannerCardReusedUISlot slot) {
        super(0);
        this.slot = slot;
    }

    @Override
    public final CardView invoke() {
        View contentView = slot.getContentView();
        // Returns null when the id is absent from the tree. If getContentView returned null, the
        // call above would throw NullPointerException.
        return (CardView) contentView.findViewById(2131366940);
    }
}
