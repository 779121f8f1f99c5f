/*
 * Passes one stream's chunk callbacks to a stream controller and does nothing once scope is no
 * longer active. onNext routes by the response's event code: 1 applies a content chunk, marking
 * STREAMING first when chunkIndex is 0. Code 3 stores a new action bar on a PovStreamController's
 * feed and re-notifies the listener, and code 2 goes to onRetry. Other codes and a null event are
 * ignored. Completion maps to SUCCESS, and failures, including any exception thrown while handling
 * a chunk, go to onRetry.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixCardActionBar;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.model.StreamEventResponse;

public final class StreamEventSubscriber implements ChunkObserver<StreamEventResponse> {
    public final BaseStreamController<Object> controller;
    public final StreamScope scope;

    @Override
    public final void onComplete() {
        // Checked first in every callback, so no state change reaches the controller once scope is
        // inactive.
        if (!CoroutineScopeFactory.isActive(scope)) {
            return;
        }
        controller.updateState(LoadState.SUCCESS);
    }

    @Override
    public final void onFailed(Throwable throwable) {
        if (!CoroutineScopeFactory.isActive(scope)) {
            return;
        }
        controller.onRetry();
    }

    @Override
    public final void onNext(Object value) {
        StreamEventResponse response = (StreamEventResponse) value;
        if (!CoroutineScopeFactory.isActive(scope)) return;
        if (response == null) return;
        try {
            Integer event = response.event;
            if (event == null) return;

            int eventValue = 1;
            if (event.intValue() == eventValue) {
                Integer chunkIndex = response.chunkIndex;
                boolean isFirstChunk = chunkIndex != null && chunkIndex.intValue() == 0;
                if (isFirstChunk) {
                    // STREAMING is reported before onStreamEvent applies the first chunk. A null
                    // chunkIndex counts as not first.
                    controller.updateState(LoadState.STREAMING);
                }
                controller.onStreamEvent(response);
                return;
            }

            eventValue = 3;
            if (event.intValue() == eventValue) {
                // Requires a PovStreamController. Any other controller throws ClassCastException,
                // which the catch below turns into onRetry.
                PovStreamController povController = (PovStreamController) (Object) controller;
                SearchMixCardActionBar actionBar = response.actionBar;
                if (actionBar == null) return;
                StateHolder holder = povController.holder;
                if (holder == null) return;
                SearchMixFeedHolder data = (SearchMixFeedHolder) holder.value;
                if (data == null) return;
                SearchMixFeed feed = data.feed;
                if (feed == null) return;
                feed.setActionBar(actionBar);
                povController.listener.notifyFeed(feed, povController);
                return;
            }

            eventValue = 2;
            if (event.intValue() == eventValue) {
                Integer statusCode = response.statusCode;
                if (statusCode != null && statusCode.intValue() != 10001 && statusCode.intValue() != 10002
                        && statusCode.intValue() != 10003) {
                    statusCode.intValue();
                }
                // Event 2 always ends in onRetry, which then picks FAIL or STREAM_FAIL.
                controller.onRetry();
                return;
            }
        } catch (Exception e) {
            controller.onRetry();
        }
    }

    public StreamEventSubscriber(StreamScope scope, BaseStreamController<Object> controller) {
        this.scope = scope;
        this.controller = controller;
    }
}
