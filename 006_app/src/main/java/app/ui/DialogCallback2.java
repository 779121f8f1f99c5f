/*
 * Bridges mention dialog results to the EditPresenter's view state. Dismissal runs the success
 * callback and then dismisses the presenter, while error and failure both forward the exception to
 * the same error callback.
 */
package app.ui;

public final class DialogCallback2 extends MentionDialogCallback {
    public final EditPresenter presenter;

    public DialogCallback2(EditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDismiss(boolean z) {
        EditViewState editViewState = (EditViewState) ((ViewStateOwner) this.presenter).getViewState();
        editViewState.onSuccessCallback.invoke();
        this.presenter.dismiss();
    }

    @Override
    public final void onError(Exception exc) {
        ((EditViewState) ((ViewStateOwner) this.presenter).getViewState()).onErrorCallback.invoke(exc);
    }

    @Override
    public final void onFailure(Exception exc) {
        ((EditViewState) ((ViewStateOwner) this.presenter).getViewState()).onErrorCallback.invoke(exc);
    }
}
