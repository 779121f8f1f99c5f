/*
 * Observer that reacts to a FeedState3 in the running state by looking up the game service and
 * asking its game config to refresh; states that are not running are ignored.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.api.game.service.IGameService;

public final class RefreshObserver<T> implements Observer {
    public static final RefreshObserver INSTANCE = new RefreshObserver<>();

    @Override
    public final void onChanged(Object obj) {
        // The cast and the isRunning call expect a non-null FeedState3; a missing service or
        // config just skips the refresh.
        FeedState3 feedState = (FeedState3) obj;
        if (feedState.isRunning()) {
            GameRefresher gameConfig;
            IGameService iGameService = ServiceLocator3.get(IGameService.class);
            if (iGameService != null) {
                gameConfig = iGameService.getGameConfig();
            } else {
                gameConfig = null;
            }
            if (gameConfig != null) {
                gameConfig.refresh();
            }
        }
    }
}
