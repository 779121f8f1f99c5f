/*
 * Main-thread task posted after a failed lookup; invoke calls routeResolved with the stored weak
 * context and params and a null response.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PcsOnboardingRouteFallback extends LambdaBase
        implements Function0<Unit> {

    public final WeakReference<Context> contextRef;
    public final PcsServicePlusOptinPageParams params;

    public PcsOnboardingRouteFallback(WeakReference<Context> weakReference, PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams) {
        super(0);
        this.contextRef = weakReference;
        this.params = pcsServicePlusOptinPageParams;
    }

    @Override
    public Unit invoke() {
        // The null response makes routeResolved skip storing a status and skip the status 1 and 4
        // branches.
        PcsOnboardingEntryResolver.routeResolved(this.contextRef, this.params, null);
        return Unit.INSTANCE;
    }
}
