/*
 * Completion task for a PDP prefetch subscription. It obtains the network controller dependency
 * service, tells it to exit the PDP launch scene and then clears the launcher's prefetch
 * subscription.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.network.ECNetControllerDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.network.IECNetControllerDependencyService;

public final class PdpExitSceneTask implements Task2 {
    public final PdpLauncher launcher;

    public PdpExitSceneTask(PdpLauncher pdpLauncher) {
        this.launcher = pdpLauncher;
    }

    @Override
    public void run() {
        IECommerceHostService service;
        // With the flag on, the service is created directly, and the start time, the interface
        // name, the implementation class name (null if absent) and success are reported. With it
        // off, the monitor loader supplies the service.
        if (FeatureFlags6.isEnabled()) {
            EcMonitorUtils.instance.prepare();
            long createTime = SystemClock.elapsedRealtime();
            service = ECNetControllerDependencyService.createIECNetControllerDependencyServicebyMonsterPlugin(false);
            boolean created = service != null;
            ServiceLoadReporter.report(createTime, 1, IECNetControllerDependencyService.class.getName(), service != null ? service.getClass().getName() : null, created);
        } else {
            EcMonitorUtils.instance.prepare();
            service = EcMonitorUtils.loader.getService(IECNetControllerDependencyService.class);
        }
        ((IECNetControllerDependencyService) service).exitPDPLaunchScene();
        // Drops the launcher's reference to the finished subscription after the scene exit call.
        this.launcher.prefetchDisposable = null;
    }
}
