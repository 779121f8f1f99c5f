/*
 * Redraws one message row: when the presenter has a view, it begins an update on that view and
 * then notifies a change at the message's current index in the presenter's list.
 */
package app.ui;

public final class RefreshKeyItemTask implements Runnable {

    public final PresenterHolder owner;

    public final ExtendedMessage extendedMessage;

    public RefreshKeyItemTask(PresenterHolder owner, ExtendedMessage extendedMessage) {
        this.owner = owner;
        this.extendedMessage = extendedMessage;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PublicScreenPresenter@c5a7.<field>$5$2L");
        // The view is read at run time, and a null view skips both calls.
        BaseView mView = owner.presenter.mView;
        if (mView != null) {
            ((PublicScreenView) mView).beginUpdate();
            PublicScreenPresenter presenter = owner.presenter;
            ((PublicScreenView) presenter.mView).notifyItemChanged(presenter.messageList.indexOf(extendedMessage));
        }
        TraceLogger.end("PublicScreenPresenter@c5a7.<field>$5$2L");
    }
}
