/*
 * Fans a single landmark-detection state change out to every listener registered on the composer
 * engine, in the list's iteration order.
 */
package app.ui;

import java.util.Iterator;

public final class ForwardingListener implements LandMarkDetectListener {
    public final ComposerEngine engine;

    public ForwardingListener(ComposerEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onDetectStateChanged(boolean isDetected) {
        Iterator listenerIterator = this.engine.listeners.iterator();

        while (listenerIterator.hasNext()) {
            ((LandMarkDetectListener) listenerIterator.next()).onDetectStateChanged(isDetected);
        }
    }
}
