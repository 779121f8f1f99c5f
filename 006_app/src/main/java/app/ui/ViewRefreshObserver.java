/*
 * Reports that the voice time limit was shown on every emission; the emitted object is never read.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class ViewRefreshObserver<T> implements Observer<Object> {
    public final AiRemixInputComponent owner;
    @Override
    public final void onChanged(Object event) {
        this.owner.reportVoiceTimeLimitShow();
    }

    public ViewRefreshObserver(AiRemixInputComponent aiRemixInputComponent) {
        this.owner = aiRemixInputComponent;
    }
}
