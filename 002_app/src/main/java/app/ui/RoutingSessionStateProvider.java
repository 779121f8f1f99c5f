/*
 * Builds a new RoutingSessionState around the detector's SKU store on each call. The new state
 * shares that store but starts with zero counters and empty collections.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.servicerouting.ServiceRoutingDetector;

import kotlin.jvm.functions.Function0;

/* Creates a fresh session state backed by the detector's SKU store. */
public final class RoutingSessionStateProvider extends LambdaBase implements Function0<RoutingSessionState> {
    public final ServiceRoutingDetector detector;

    public RoutingSessionStateProvider(ServiceRoutingDetector detector) {
        super(0);
        this.detector = detector;
    }

    @Override
    public final RoutingSessionState invoke() {
        return new RoutingSessionState(this.detector.skuStore);
    }
}
