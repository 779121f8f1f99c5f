/*
 * Handle for a set of notify listeners registered on one data channel. On dispose it removes each
 * observer from the service, keyed by its target's component and anim type.
 */
package app.ui;

import com.bytedance.android.live.notify.ILiveNotifyService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class NotifyRegistration implements NotifyDisposable {
    public boolean disposed;
    public final Map<NotifyTarget, NotifyTargetObserver> observers;
    public final ILiveNotifyService service;
    public final DataChannel channel;

    public NotifyRegistration(Map<NotifyTarget, NotifyTargetObserver> observers, ILiveNotifyService service, DataChannel dataChannel) {
        this.observers = observers;
        this.service = service;
        channel = dataChannel;
    }

    @Override
    public final void dispose() {
        // The flag makes dispose idempotent: a second call returns before touching the service.
        if (disposed)
            return;
        disposed = true;
        for (Map.Entry<NotifyTarget, NotifyTargetObserver> entry : observers.entrySet()) {
            final NotifyTarget target = entry.getKey();
            NotifyTargetObserver observer = entry.getValue();
            // Each observer is removed using its own target's component and animType.
            service.removeNotifyListener(channel, target.component, target.animType, observer);
        }
    }
}
