/*
 * Keeps the handle given to init and registers a TrustHookCallback bound to this session;
 * finalization releases the handle and sets it to -1.
 */
package ms.bd.monitor;

import app.ui.TrustHookRegistry;

public class TrustHookSession extends HookBase {
    public long handle;

    @Override
    public final void finalize() throws Throwable {
        AigcTaskHelper.invoke(100663298, 0, this.handle, null, null);
        this.handle = -1;
        super.finalize();
    }

    @Override
    public final Object init(long handle) {
        this.handle = handle;
        TrustHookRegistry.trustCallback = new TrustHookCallback(this);
        return null;
    }
}
