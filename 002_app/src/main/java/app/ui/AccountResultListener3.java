/*
 * Clears every entry of the given CacheLayer when a successful account result of kind 2 or 3
 * arrives; failed results and other kinds leave the cache untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountResultListener3 implements AccountListener {
    public final CacheLayer cache;

    public AccountResultListener3(CacheLayer cacheLayer) {
        this.cache = cacheLayer;
    }

    @Override
    public final void onAccountResult(int i, boolean z, int i2, User user) {
        if (!z) {
            return;
        }
        if (i == 2 || i == 3) {
            this.cache.entries.clear();
        }
    }
}
