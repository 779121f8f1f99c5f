/*
 * Exposes the feed icon's class reference together with its FeedIconModel.
 */
package com.ss.android.ugc.aweme.tako;

import app.ui.FeedIconModel;
import app.ui.KClassRef;

public interface ITakoFeedIconService {
    KClassRef getIconClass();

    FeedIconModel getFeedIconModel();
}
