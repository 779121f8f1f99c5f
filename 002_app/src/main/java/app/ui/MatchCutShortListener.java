/*
 * Wraps each incoming value in a new MatchCutShortEvent, sets it as that event's value and
 * forwards the event to the listener. Because this uses MutableLiveData.setValue, it must run on
 * the main thread.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.liveinteract.api.event.MatchCutShortEvent;

import kotlin.jvm.functions.Function1;

public final class MatchCutShortListener implements Function1 {

    public final MessageListener listener;

    public MatchCutShortListener(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object value) {
        MessageListener listener = this.listener;
        MutableLiveData event = new MatchCutShortEvent();
        event.setValue(value);
        listener.invoke(event);
        return null;
    }
}
