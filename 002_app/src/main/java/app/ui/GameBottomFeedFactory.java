/*
 * Creates the game bottom-feed fragment, giving it the container, the extra data and two function
 * references bound to this factory that build its data flow and its adapter provider.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.feed.drawerfeed.game.category.GameDrawerBottomFeedFragment;

public final class GameBottomFeedFactory implements FeedFragmentFactory {
    @Override
    public final Fragment createFragment(FeedContainer feedContainer, DrawerExtraData drawerExtraData) {
        return new GameDrawerBottomFeedFragment(feedContainer, drawerExtraData, new GameDataFlowFunction(this), new GameAdapterProviderFunction(this));
    }
}
