/*
 * Finds the banner's TuxIconView in the slot's content view by resource id, with a fresh lookup on
 * every call.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.interactive.task.game.notice.GameChallengeBannerCardReusedUISlot;

import kotlin.jvm.functions.Function0;

public final class IconViewFinder extends Lambda implements Function0<TuxIconView> {
    public final GameChallengeBannerCardReusedUISlot slot;

    public IconViewFinder(GameChallengeBannerCardReusedUISlot slot) {
        super(0);
        this.slot = slot;
    }

    @Override
    public final TuxIconView invoke() {
        View contentView = slot.getContentView();
        // Returns null when the id is absent from the tree. A view of another class throws
        // ClassCastException at this cast.
        return (TuxIconView) contentView.findViewById(2131376275);
    }
}
