/*
 * Adapts ResourcePsiListener callbacks to ResourcePsiMonitor. Each onSnapshot call is passed to a
 * static dispatch method on ResourcePsiMonitor, together with the monitor instance this bridge was
 * built with.
 */
package app.ui;

import com.bytedance.otis.resource.psi.ResourceContentionSnapshot;
import com.bytedance.otis.resource.psi.ResourcePsiListener;
import com.bytedance.otis.resource.psi.ResourcePsiMonitor;

public final class ResourcePsiListenerBridge implements ResourcePsiListener {
    public final ResourcePsiMonitor monitor;

    public ResourcePsiListenerBridge(ResourcePsiMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onSnapshot(ResourceContentionSnapshot snapshot) {
        ResourcePsiMonitor._lambda$semisugar$dispatch$0(monitor, snapshot);
    }
}
