/*
 * Creates the game guess drawer fragment, passing it the container, the extra data and function
 * references that build a GuessDataFlow and a GuessAdapterProvider.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.feed.drawerfeed.game.guess.GameGuessDrawerFeedFragment;

public final class GameGuessFeedFactory implements FeedFragmentFactory {
    @Override
    public final Fragment createFragment(FeedContainer feedContainer, DrawerExtraData drawerExtraData) {
        return new GameGuessDrawerFeedFragment(feedContainer, drawerExtraData, new GuessDataFlowFunction(this), new GuessAdapterProviderFunction(this));
    }
}
