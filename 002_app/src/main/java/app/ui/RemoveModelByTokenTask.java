/*
 * Removes a pending model by token, trying the model queue, then the message queue, then the extra
 * queue. It stops at the first removeByToken that returns true, e.g. a token found in the model
 * queue leaves the other two queues untouched.
 */
package app.ui;

public final class RemoveModelByTokenTask implements Runnable {

    public final PublicScreenPresenter presenter;

    public final long token;

    public RemoveModelByTokenTask(PublicScreenPresenter presenter, long token) {
        this.presenter = presenter;
        this.token = token;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PublicScreenPresenter@c5a7.removeModelByToken$1L");
        if (!PublicScreenPresenter.removeByToken(token, presenter.modelQueue)
                && !PublicScreenPresenter.removeByToken(token, presenter.messageQueue)) {
            PublicScreenPresenter.removeByToken(token, presenter.extraQueue);
        }
        TraceLogger.end("PublicScreenPresenter@c5a7.removeModelByToken$1L");
    }
}
