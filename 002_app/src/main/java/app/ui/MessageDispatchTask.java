/*
 * Self-rescheduling Runnable that takes at most one message per run from the presenter's
 * pendingQueue, hands it to the UI executor through ShowMessageTask and adjusts the
 * LikeWidgetView's loading and content state. Each completed run schedules the next one, after the
 * message's own delay when it is delayed and after presenter.pollDelay otherwise. Throwables that
 * ExceptionFilter marks ignorable are swallowed and the rest are rethrown.
 */
package app.ui;

public final class MessageDispatchTask implements Runnable {

    public final PublicScreenPresenter presenter;

    public MessageDispatchTask(PublicScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PublicScreenPresenter@c5a7.<field>$7");
        try {
            dispatchNext();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        // The end trace runs only when dispatchNext returns or throws an ignorable error.
        TraceLogger.end("PublicScreenPresenter@c5a7.<field>$7");
    }


    // Shows the next pending message, updates the view state and schedules the next run.
    public final void dispatchNext() {
        presenter.getClass();

        ExtendedMessage polled = null;
        if (presenter.pendingQueue.size() > 0) {

            polled = (ExtendedMessage) presenter.pendingQueue.poll();
        }
        boolean isSameAsCurrent = false;
        // The flag is set only when a message was polled, all three waiting collections are empty
        // and the message differs from currentMessage or none is shown; it is true for a new
        // message, not for a repeat.
        if (polled != null && presenter.waitingQueue.isEmpty() && presenter.waitingList.isEmpty() && presenter.waitingDeque.isEmpty()) {

            ExtendedMessage current = presenter.currentMessage;
            if (current == null || !current.isSameAs(polled)) {

                isSameAsCurrent = true;
            }
        }
        BaseView view = presenter.mView;
        if (view != null) {

            // While dispatch is paused, the view is put into loading unless a new message came
            // through with nothing else waiting; when a message is current, hideLoading follows.
            if (presenter.dispatchPaused && !isSameAsCurrent) {
                ((LikeWidgetView) view).setLoading(true);
                if (presenter.currentMessage != null) {
                    ((LikeWidgetView) presenter.mView).hideLoading();
                }
            } else if (polled != null) {
                // Loading is cleared only in NORMAL focus mode while loadingPinned is false;
                // otherwise the view is left as it is.
                if (((LikeWidgetView) presenter.mView).getFocusMode() == FocusMode.NORMAL && !presenter.loadingPinned) {
                    ((LikeWidgetView) presenter.mView).setLoading(false);
                    if (presenter.currentMessage != null) {
                        ((LikeWidgetView) presenter.mView).showContent();
                    }
                }
            }
        }
        // An empty queue still schedules the next run after pollDelay, so polling continues.
        if (polled == null) {
            presenter.schedule(presenter.pollDelay, this);
            return;
        }
        presenter.uiExecutor.postNow(new ShowMessageTask(this, polled));
        // getDelay() replaces pollDelay as the wait before the next poll, so a delayed message
        // holds back the next one for its own delay.
        if (polled.isDelayed()) {
            presenter.schedule(polled.getDelay(), this);
            return;
        }
        presenter.schedule(presenter.pollDelay, this);
    }
}
