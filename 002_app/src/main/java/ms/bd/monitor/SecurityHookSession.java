/*
 * Stores the handle given to init and installs a SecurityFactorCallback bound to it in
 * HookRegistry; finalization sends two release commands for the handle and sets it to -1.
 */
package ms.bd.monitor;

import app.ui.HookRegistry;

public final class SecurityHookSession extends HookBase {
    public long handle;

    @Override
    public final void finalize() throws Throwable {
        AigcTaskHelper.invoke(50331650, 0, this.handle, null, null);
        AigcTaskHelper.invoke(100663298, 0, this.handle, null, null);
        this.handle = -1;
        super.finalize();
    }

    @Override
    public final Object init(long handle) {
        this.handle = handle;
        SecurityFactorCallback callback = new SecurityFactorCallback(this);
        synchronized (this) {
            HookRegistry.securityCallback = callback;
        }
        return true;
    }
}
