/*
 * Inert implementation of the manage-topic see-more service: setEnabled, init and reset do
 * nothing, and isEnabled always returns false, so the feature stays off whatever callers request.
 */
package app.ui;

import com.ss.android.ugc.tiktok.pns.feedsafety.api.managetopic.IManageTopicSeeMoreService;

public final class ManageTopicSeeMoreDisabled implements IManageTopicSeeMoreService {

    @Override
    public void setEnabled(Boolean enabled) {
                    // No-op
    }

    @Override
    public void init() {
                    // No-op
    }

    @Override
    public void reset() {
                    // No-op
    }

    @Override
    public boolean isEnabled() {
                    return false;
    }
}
