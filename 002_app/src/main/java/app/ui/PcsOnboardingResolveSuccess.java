/*
 * Success callback for the qualification lookup. It clears the shared resolving flag and posts the
 * response to the main thread. There, PcsOnboardingRouteResolved hands the response to
 * routeResolved together with the stored weak context and params.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class PcsOnboardingResolveSuccess extends LambdaBase
        implements Function1<SMBOptInQualificationResponse.ResponseData, Unit> {

    public final WeakReference<Context> contextRef;
    public final PcsServicePlusOptinPageParams params;

    public PcsOnboardingResolveSuccess(WeakReference<Context> weakReference, PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams) {
        super(1);
        this.contextRef = weakReference;
        this.params = pcsServicePlusOptinPageParams;
    }

    @Override
    public Unit invoke(SMBOptInQualificationResponse.ResponseData responseData) {
        SMBOptInQualificationResponse.ResponseData responseData2 = responseData;
        PcsOnboardingEntryResolver.resolving.set(false);
        // No routing is done in this callback; the page choice and the stale-activity check both
        // happen later on the main thread.
        MainThreadRunner.post(new PcsOnboardingRouteResolved(this.contextRef, this.params, responseData2));
        return Unit.INSTANCE;
    }
}
