/*
 * Forwards one lifecycle event from a host to every registered listener, in list order.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import java.util.Iterator;
import java.util.List;

public final class LifecycleDispatcher2 {
    public static void dispatchLifecycle(LifecycleHost lifecycleHost, Lifecycle.Event event) {
        List<LifecycleListener> listeners = lifecycleHost.getListeners();
        if (listeners != null) {
            Iterator<LifecycleListener> it = listeners.iterator();
            while (it.hasNext()) {
                LifecycleListener next = it.next();
                // Only create, start, resume, pause, stop and destroy reach a callback; any other
                // event, such as ON_ANY, is ignored, and a null listener list does nothing.
                switch (event) {
                    case ON_CREATE:
                        next.onCreate();
                        break;
                    case ON_START:
                        next.onStart();
                        break;
                    case ON_RESUME:
                        next.onResume();
                        break;
                    case ON_PAUSE:
                        next.onPause();
                        break;
                    case ON_STOP:
                        next.onStop();
                        break;
                    case ON_DESTROY:
                        next.onDestroy();
                        break;
                }
            }
        }
    }
}
