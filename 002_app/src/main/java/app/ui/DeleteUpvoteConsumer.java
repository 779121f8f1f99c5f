/*
 * Handles the result of an upvote deletion. It passes the received value to the stored callback
 * and then disposes the pending-task bag, so the subscription is released only after the callback
 * has run.
 */
package app.ui;

import com.ss.android.ugc.aweme.upvote.model.UpvoteDeleteResponse;
import com.ss.android.ugc.aweme.upvote.publish.UpvotePublishVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteUpvoteConsumer<T> implements Consumer {
    public final Function1<UpvoteDeleteResponse, Unit> $callback;
    public final DisposableBag $pendingTask;
    public final UpvotePublishVM $publishVm;

    @Override
    public void accept(Object value) {
        TraceLogger.begin("UpvotePublishVM@b134.deleteUpvote$3");
        ((Function1) this.$callback).invoke(value);
        // If the callback throws, this line is never reached and the bag stays undisposed.
        this.$pendingTask.dispose();
        TraceLogger.end("UpvotePublishVM@b134.deleteUpvote$3");
    }

    public DeleteUpvoteConsumer(DeleteUpvoteCallback callback, UpvotePublishVM upvotePublishVM, DisposableBag disposableBag) {
        this.$callback = callback;
        this.$publishVm = upvotePublishVM;
        this.$pendingTask = disposableBag;
    }
}
