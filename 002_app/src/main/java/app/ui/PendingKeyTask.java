/*
 * Runnable that advances the presenter's key display. It retires the oldest entry of keyQueue,
 * then applies the next key from pollKey and reposts itself after POLL_DELAY. When no key is left
 * it clears currentKey and hides the view's content. Ignorable Throwables are swallowed and others
 * rethrown.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class PendingKeyTask implements Runnable {

    public final PublicScreenPresenter presenter;

    public PendingKeyTask(PublicScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PublicScreenPresenter@c5a7.<field>$8");
        try {
            processPending();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PublicScreenPresenter@c5a7.<field>$8");
    }

    public final void processPending() {
        if (presenter.keyQueue.size() > 0) {
            // The head is removed on every run that finds keyQueue non-empty. One already marked
            // consumed is only dropped from keyQueue; otherwise it is also removed from
            // pendingKeys and then marked consumed.
            ExtendedMessageKey old = (ExtendedMessageKey) ListProtector.remove(presenter.keyQueue, 0);
            if (!old.getState().consumed) {
                presenter.pendingKeys.remove(old);
                presenter.getClass();

                old.getState().consumed = true;
            }
        }
        // When pollKey returns null no repost is made at this point, so the chain of runs stops
        // here.
        ExtendedMessageKey polled = presenter.pollKey();
        if (polled != null) {
            presenter.applyKey(polled, true);
            ViewUtils.postDelayed(PublicScreenPresenter.POLL_DELAY, presenter.handler, this);
            return;
        }
        presenter.currentKey = null;
        BaseView view = presenter.mView;
        if (view != null) {
            ((LikeWidgetView) view).hideContent();
        }
    }
}
