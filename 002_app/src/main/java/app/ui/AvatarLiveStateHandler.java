package app.ui;

import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarLiveAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates the avatar's click tag when the live state changes.
 */
public final class AvatarLiveStateHandler extends LambdaBase implements Function1 {

    public final FeedAvatarLiveAssem assem;

    /**
     * Creates a new handler instance.
     *
     * @param assem The assem to handle live state changes for.
     */
    public AvatarLiveStateHandler(FeedAvatarLiveAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean. Anything else throws on the cast or unboxing.
        boolean isLive = ((Boolean) obj).booleanValue();
        // When click tags are disabled, the live state is ignored and the current tag is left
        // unchanged.
        if (!this.assem.avatarClickTagEnabled) {
            return Unit.INSTANCE;
        }
        if (isLive) {
            RelativeLayout layout = this.assem.avatarLayout;
            // Only a FollowContainerView takes a click tag. Any other layout, or null, is skipped.
            if (layout instanceof FollowContainerView) {
                ((FollowContainerView) layout).setClickTag("CLICK_TAG_FEED_AVATAR_LIVE");
            }
        } else {
            RelativeLayout layout = this.assem.avatarLayout;
            if (layout instanceof FollowContainerView) {
                ((FollowContainerView) layout).setClickTag("CLICK_TAG_FEED_AVATAR_DEFAULT");
            }
        }
        return Unit.INSTANCE;
    }
}
