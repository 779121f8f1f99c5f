/*
 * Bridges a delegate's search result to a RoomSearchCallback. Found awemes are mapped to
 * enter-room configs and passed to onSuccess, while a failure passes on only its code and drops
 * the message.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class SearchResultCallback implements ResultCallback24 {
    public final SearchResultListener callback;
    public final SearchComponentProxy component;

    public SearchResultCallback(SearchComponentProxy searchComponentProxy, RoomSearchCallback roomSearchCallback) {
        this.component = searchComponentProxy;
        this.callback = roomSearchCallback;
    }

    @Override
    public final void onSearchResult(List<? extends Aweme> list, LiveOpenCallback u) {
        // The delegate is read at this point, so it is null if the proxy was released in the
        // meantime.
        List<EnterRoomConfig> configs = RoomConfigMapper.toEnterRoomConfigs(list, u, this.component.delegate);
        this.callback.onSuccess(configs);
    }

    @Override
    public final void onFail(int i, String str) {
        this.callback.onFail(i);
    }
}
