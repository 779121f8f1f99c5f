/*
 * Periodic Runnable that drains up to 100 items per run from presenter.batchQueue and passes them
 * to presenter.subscriber in one onNext call. Each run then reposts presenter.flushTask on
 * presenter.handler after 1000 through ViewUtils.postDelayed. Throwables that ExceptionFilter
 * marks ignorable are swallowed and the rest are rethrown.
 */
package app.ui;

import java.util.ArrayList;

public final class MessageFlushTask implements Runnable {
    public final PublicScreenPresenter presenter;

    public MessageFlushTask(PublicScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PublicScreenPresenter@c5a7.<field>$2");

        try {
            flushBatch();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("PublicScreenPresenter@c5a7.<field>$2");
    }

    // Hands at most 100 queued items to the subscriber, then reschedules itself.
    public final void flushBatch() {
        // With no subscriber the method returns before draining or reposting, so queued items stay
        // and this run posts no follow-up.
        if (presenter.subscriber == null) {

            return;
        }
        MessageBatchQueue batchQueue = presenter.batchQueue;
        MessageBatchQueue results = batchQueue;

        // Example: 250 queued items give a quota of 100, so three runs send 100, 100 and 50.
        int quota = batchQueue.items.size();
        if (100 <= quota) {
            quota = 100;
        }
        ArrayList messages = new ArrayList<>();
        while (quota > 0) {
            // A null from pollFirst ends the batch early.
            Object msg = results.items.pollFirst();
            if (msg == null) {
                break;
            }
            messages.add(msg);
            quota--;
        }


        // Empty batches are not sent, but the repost below still happens.
        if (!messages.isEmpty()) {
            presenter.subscriber.onNext(messages);
        }


        // The repost uses presenter.flushTask rather than this, so the loop continues only while
        // that field refers to this task.
        ViewUtils.postDelayed(1000, presenter.handler, presenter.flushTask);
    }
}
