/*
 * Finds the banner's title TuxTextView in the slot's content view by resource id, with a fresh
 * lookup on every call.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.interactive.task.game.notice.GameChallengeBannerCardReusedUISlot;

import kotlin.jvm.functions.Function0;

public final class TitleViewFinder extends Lambda implements Function0<TuxTextView> {
    public final GameChallengeBannerCardReusedUISlot slot;

    public TitleViewFinder(GameChallengeBannerCardReusedUISlot slot) {
        super(0);
        this.slot = slot;
    }

    @Override
    public final TuxTextView invoke() {
        View contentView = slot.getContentView();
        // Returns null when the id is absent from the tree. A view of another class throws
        // ClassCastException at this cast.
        return (TuxTextView) contentView.findViewById(2080637332);
    }
}
