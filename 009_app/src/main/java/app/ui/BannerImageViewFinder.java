/*
 * Looks up the banner's SmartImageView in the slot's content view by resource id, and repeats the
 * lookup on every call.
 */
package app.ui;

import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.interactive.task.game.notice.GameChallengeBannerCardReusedUISlot;

import kotlin.jvm.functions.Function0;

public final class BannerImageViewFinder extends Lambda implements Function0<SmartImageView> {
    public final GameChallengeBannerCardReusedUISlot slot;

    public BannerImageViewFinder(GameChallengeBannerCardReusedUISlot slot) {
        super(0);
        this.slot = slot;
    }

    @Override
    public final SmartImageView invoke() {
        View contentView = slot.getContentView();
        // findViewById returns null when the id is not in this view tree, and the cast lets that
        // null through. A view of another class throws ClassCastException.
        return (SmartImageView) contentView.findViewById(2131371839);
    }
}
