/*
 * Clears the mention panel through updateMentions(false, null) when the observed flag turns false;
 * true values are ignored, and a null value fails on unboxing.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class BooleanStateObserver<T> implements Observer {
    public final InputMentionPresenter owner;

    public BooleanStateObserver(InputMentionPresenter inputMentionPresenter) {
        this.owner = inputMentionPresenter;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean visible = (Boolean) obj;
        if (!visible.booleanValue()) {
            this.owner.getInputMentionPanelApi2().updateMentions(false, null);
        }
    }
}
