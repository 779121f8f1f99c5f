/*
 * Callback contract, registered as a ButtonProtocol, through which like, favorite and full repost
 * like-state changes are delivered to registered implementations.
 */
package com.ss.android.ugc.aweme.upvote.callback;

import app.ui.ButtonProtocol;
import app.ui.RepostReplyHolder;
import app.ui.RepostStateUpdate;
import app.ui.RepostUpdateInfo;

/**
 * 站内回复互动同步协议。
 */
public interface IRepostInteractionSyncProtocol extends ButtonProtocol {
    void onLikeSynced(RepostUpdateInfo taskInfo);

    void onFavoriteSynced(RepostReplyHolder content);

    /**
     * Repost 状态快照同步
     */
    void onRepostStateSynced(RepostStateUpdate snapshot);
}
