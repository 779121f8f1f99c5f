/*
 * Reports a cancel-record click for every composer event, whatever the event holds.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class ListRefreshObserver<T> implements Observer<ComposerEvent> {
    public final AiRemixInputComponent owner;
    @Override
    public final void onChanged(ComposerEvent event) {
        this.owner.reportCancelRecordClick();
    }

    public ListRefreshObserver(AiRemixInputComponent aiRemixInputComponent) {
        this.owner = aiRemixInputComponent;
    }
}
