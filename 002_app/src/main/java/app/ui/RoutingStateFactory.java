/*
 * Builds a RoutingLimiter from the detector's frequency limiter, data channel and session stats,
 * plus a SnapshotSupplier bound to the same detector. getSessionStats is called at build time, so
 * the limiter gets whatever stats object the detector returns then.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.servicerouting.ServiceRoutingDetector;

import kotlin.jvm.functions.Function0;

/* Creates the routing limiter from the detector's frequency limiter, data channel and session stats. */
public final class RoutingStateFactory extends LambdaBase implements Function0<RoutingLimiter> {
    public final ServiceRoutingDetector detector;

    public RoutingStateFactory(ServiceRoutingDetector detector) {
        super(0);
        this.detector = detector;
    }

    @Override
    public final RoutingLimiter invoke() {
        ServiceRoutingDetector detector = this.detector;
        return new RoutingLimiter(detector.frequencyLimiter, detector.dataChannel, detector.getSessionStats(), new SnapshotSupplier(this.detector));
    }
}
