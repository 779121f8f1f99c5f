/*
 * Main-thread task posted after a successful lookup. It holds the weak context, the page params
 * and the response until invoke passes all three to routeResolved.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class PcsOnboardingRouteResolved extends LambdaBase
        implements Function0<Unit> {

    /**
     * If this is null, routeResolved behaves as it does on the failure path.
     */
    public final SMBOptInQualificationResponse.ResponseData data;
    /**
     * The context is held only weakly, so a task waiting in the queue does not keep the entry
     * screen alive.
     */
    public final WeakReference<Context> contextRef;
    public final PcsServicePlusOptinPageParams params;

    public PcsOnboardingRouteResolved(WeakReference<Context> weakReference, PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams, SMBOptInQualificationResponse.ResponseData responseData) {
        super(0);
        this.contextRef = weakReference;
        this.params = pcsServicePlusOptinPageParams;
        this.data = responseData;
    }

    @Override
    public Unit invoke() {
        PcsOnboardingEntryResolver.routeResolved(this.contextRef, this.params, this.data);
        return Unit.INSTANCE;
    }
}
