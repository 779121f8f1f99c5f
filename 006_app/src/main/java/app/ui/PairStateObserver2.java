/*
 * Observer that unpacks a Pair of a Boolean flag and a mention List and passes both to the panel
 * API's updateMentions.
 */
package app.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Pair;

public final class PairStateObserver2<T> implements Observer {
    public final InputMentionPresenter owner;

    public PairStateObserver2(InputMentionPresenter inputMentionPresenter) {
        this.owner = inputMentionPresenter;
    }

    @Override
    public final void onChanged(Object obj) {
        Pair mentions = (Pair) obj;
        InputMentionPanelApi inputMentionPanelApi = this.owner.getInputMentionPanelApi2();
        // The casts are unchecked, so a Pair holding other types fails here with
        // ClassCastException.
        inputMentionPanelApi.updateMentions((Boolean) mentions.getFirst(), (List) mentions.getSecond());
    }
}
