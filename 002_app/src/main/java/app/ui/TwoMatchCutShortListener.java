/*
 * Works like MatchCutShortListener but with a new TwoMatchCutShortEvent. Each value is set on the
 * event through setValue, which requires the main thread, and the event is then passed to the
 * listener.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.liveinteract.api.event.TwoMatchCutShortEvent;

import kotlin.jvm.functions.Function1;

public final class TwoMatchCutShortListener implements Function1 {

    public final MessageListener listener;

    public TwoMatchCutShortListener(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object value) {
        MessageListener listener = this.listener;
        MutableLiveData event = new TwoMatchCutShortEvent();
        event.setValue(value);
        listener.invoke(event);
        return null;
    }
}
