/*
 * Supplies the chat room tracking params for one key, asking the store from TrackingStoreProvider
 * each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.IChatRoomEventTrackingStore;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ChatRoomTrackingParamsProvider extends LambdaBase implements Function0 {
    public final String key;

    @Override
    public final Object invoke() {
        ((Object) IChatRoomEventTrackingStore.Companion).getClass();
        IChatRoomEventTrackingStore store = TrackingStoreProvider.getStore();
        Map params;
        // A missing store and a null result from it are treated alike: both fall through to
        // MapUtils2.emptyMap().
        if (store != null) {
            params = store.getTrackingParams(key);
            if (params != null) {
                return params;
            }
        }
        params = MapUtils2.emptyMap();
        return params;
    }

    public ChatRoomTrackingParamsProvider(String key) {
        super(0);
        this.key = key;
    }
}
