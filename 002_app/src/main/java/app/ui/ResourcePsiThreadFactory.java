/*
 * Thread factory that hands the creation of every thread to a static helper on ResourcePsiMonitor.
 */
package app.ui;

import com.bytedance.otis.resource.psi.ResourcePsiMonitor;

import java.util.concurrent.ThreadFactory;

public final class ResourcePsiThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return ResourcePsiMonitor._lambda$runNativePrepAsync$2(runnable);
    }
}
