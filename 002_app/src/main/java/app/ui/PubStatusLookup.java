/*
 * Maps a key to its LiveData in the store's live data map, returning null when the key has no
 * entry. PendingUpdateQueue uses it as its lookup.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PubStatusLookup extends LambdaBase implements Function1 {
    public final UserSocialStatusStore store;

    @Override
    public final Object invoke(Object key) {
        return this.store.getLiveDataMap().get(key);
    }

    public PubStatusLookup(UserSocialStatusStore userSocialStatusStore) {
        super(1);
        this.store = userSocialStatusStore;
    }
}
