/*
 * Creates a new RoutingStore over the detector's SKU store on each call;
 * RoutingSessionStateProvider hands that same store to new session states.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.servicerouting.ServiceRoutingDetector;

import kotlin.jvm.functions.Function0;

/* Creates the routing store backed by the detector's SKU store. */
public final class RoutingStoreProvider extends LambdaBase implements Function0<RoutingStore> {
    public final ServiceRoutingDetector detector;

    public RoutingStoreProvider(ServiceRoutingDetector detector) {
        super(0);
        this.detector = detector;
    }

    @Override
    public final RoutingStore invoke() {
        return new RoutingStore(this.detector.skuStore);
    }
}
