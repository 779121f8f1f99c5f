/*
 * Observer that forwards each emitted MentionSelection, null included, to the mention panel API's
 * onSelection; the API is fetched from the presenter on every change.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class ObjectStateObserver<T> implements Observer {
    public final InputMentionPresenter owner;

    public ObjectStateObserver(InputMentionPresenter inputMentionPresenter) {
        this.owner = inputMentionPresenter;
    }

    @Override
    public final void onChanged(Object obj) {
        MentionSelection it = (MentionSelection) obj;
        this.owner.getInputMentionPanelApi2().onSelection(it);
    }
}
