/*
 * For each feed it receives, records a FriendsTrackEvent through FriendsRefreshHolder. The event
 * is tagged with the tag resolved from the player controller's fragment, and the other three
 * fields are null. The callback returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.controller.PlayerController;

import kotlin.jvm.functions.Function1;

public final class PlayerFeedCallback implements Function1 {
    public final PlayerController $controller;

    public PlayerFeedCallback(PlayerController playerController) {
        this.$controller = playerController;
    }

    @Override
    public final Object invoke(Object feed) {
        String strResolveTag = FragmentUtils3.resolveTag(this.$controller.fragment);
        FriendsRefreshHolder.INSTANCE.track(feed, new FriendsTrackEvent(strResolveTag, null, null, null));
        return null;
    }
}
