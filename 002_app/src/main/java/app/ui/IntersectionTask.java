/*
 * Disconnects one intersection observer. It looks up the entry for observerId through the module's
 * context, clears the entry's targets, then removes the observer from its manager on the main
 * thread.
 */
package app.ui;

import com.lynx.jsbridge.LynxIntersectionObserverModule;

import xb7.s;

public final class IntersectionTask extends ContextTask {
    public final LynxIntersectionObserverModule module;

    public final int observerId;

    public IntersectionTask(LynxIntersectionObserverModule module, s rootNanoId, int observerId){
        super(rootNanoId);

        this.module = module;
        this.observerId = observerId;
    }

    @Override
    public final void run() {
        IntersectionObserverEntry disconnect = module.mLynxContext
                .LJIIJJI()
                .LJIILIIL(observerId);
        // No entry for the id means there is nothing to disconnect.
        if (disconnect != null) {
            disconnect.targets.clear();
            // Manager and id are read here on the calling thread and captured by the posted
            // lambda.
            final IntersectionObserverManager manager = disconnect.managerRef.get();
            final int id = disconnect.id;
            MainThreadPoster4.runOnMainThread(() -> manager.removeObserver(id));
        }
    }
}
