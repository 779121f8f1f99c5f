/*
 * Turns message add, remove and update events into tasks posted to the presenter's uiExecutor.
 * Each event is cast to ExtendedMessage and wrapped, together with this listener, in an
 * AddMessageTask, RemoveMessageTask or UpdateMessageTask.
 */
package app.ui;

public final class PresenterEventListener implements MessageEventListener {

    public final PublicScreenPresenter presenter;

    public PresenterEventListener(PublicScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAdd(Object o) {
        ExtendedMessage message = (ExtendedMessage) o;
        presenter.uiExecutor.post(new AddMessageTask(this, message));
    }

    @Override
    public final void onRemove(Object o) {
        ExtendedMessage message = (ExtendedMessage) o;
        presenter.uiExecutor.post(new RemoveMessageTask(this, message));
    }

    @Override
    public final void onUpdate(Object o) {
        ExtendedMessage message = (ExtendedMessage) o;
        presenter.uiExecutor.post(new UpdateMessageTask(this, message));
    }
}
