/*
 * Forwards an avatar click to the assem's handleAvatarClick for the captured user, but only while
 * the feed avatar expand-hot-area setting is on, checked on each click; otherwise the click does
 * nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarLiveAssem;
import com.ss.android.ugc.aweme.profile.model.User;

public final class FeedAvatarClickListener implements View.OnClickListener {

    public final FeedAvatarLiveAssem assem;
    public final User user;

    public FeedAvatarClickListener(final FeedAvatarLiveAssem assem, final User user) {
        this.assem = assem;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        if (LiveSettings.get().isFeedAvatarExpandHotArea()) {
            assem.handleAvatarClick(user);
        }
    }
}
