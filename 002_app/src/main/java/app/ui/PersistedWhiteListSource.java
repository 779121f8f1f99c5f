/*
 * White-list source that fetches the persisted allow list from the draft service on every call.
 */
package app.ui;

import java.util.Set;

public final class PersistedWhiteListSource implements WhiteListSource {
    public PersistedWhiteListSource() {
    }

    @Override
    public Set<String> getWhiteList() {
        // Nothing is cached here, so each call walks the locator chain again.
        return ServiceLocator.get()
                .getDraftService()
                .getPersistedAllowListManager()
                .getAllowList();
    }
}
