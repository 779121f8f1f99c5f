/*
 * PhotoViewModelV2 variant built with a photo mode config of true, which always reports post mode
 * as enabled and ignores every action passed to handleAction.
 */
package com.ss.android.ugc.aweme.ui.feed.photos;

import app.ui.PhotoEnterSource;
import app.ui.PhotoModeConfig;

public final class PostModeFullPageViewModel extends PhotoViewModelV2 {

    public final boolean postModeEnabled;

    @Override
    public final void handleAction(PhotoEnterSource action) {
    }

    @Override
    public final boolean isPostModeEnabled() {
        return postModeEnabled;
    }

    public PostModeFullPageViewModel() {
        super(new PhotoModeConfig(true), 2);
        this.postModeEnabled = true;
    }
}
