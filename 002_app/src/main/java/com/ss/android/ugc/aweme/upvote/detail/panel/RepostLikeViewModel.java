/*
 * View model that applies a like toggle to a panel item's cell model, publishes the result through
 * LiveData and reports it to RepostTracker.
 */
package com.ss.android.ugc.aweme.upvote.detail.panel;

import app.ui.DisposableBag;
import app.ui.RepostLikeState;
import app.ui.RepostPanelItem;
import app.ui.RepostReplyItem;
import app.ui.RepostTracker;
import app.ui.UpvoteUserCellModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class RepostLikeViewModel extends ViewModel {

    public final MutableLiveData<RepostLikeState> liveState = new MutableLiveData<RepostLikeState>();

    public boolean liked;

    public final DisposableBag requestRunner = new DisposableBag();

    /**
     * Mutates the item's model in place, so the caller's item reflects the change. The count moves
     * by one toward the new state and is floored at 0, so unliking at count 0 gives -1 and then 0.
     * setValue requires the main thread.
     */
    public void updateLikeState(boolean isLiked, RepostPanelItem pair, String source) {
        pair.model.liked = isLiked;
        UpvoteUserCellModel model = pair.model;
        if (isLiked) {
            model.count++;
        } else {
            model.count--;
        }
        if (model.count < 0) {
            model.count = 0;
        }

        liveState.setValue(new RepostLikeState(pair.id, isLiked, pair.model.count));

        // A reply id is passed only when the item is a RepostReplyItem; otherwise null is passed.
        String replyId = (pair instanceof RepostReplyItem) ? pair.id : null;
        RepostTracker.track(
            pair.model.count,
            source,
            pair.upvote != null ? pair.upvote.upvoteId : null,
            replyId,
            pair.model.liked
        );
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
