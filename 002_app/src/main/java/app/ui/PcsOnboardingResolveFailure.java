/*
 * Failure callback for the qualification lookup. It clears the shared resolving flag, logs the
 * throwable's message, and posts a fallback routing step to the main thread; that step routes with
 * no response, so the status checks are skipped.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsOnboardingResolveFailure extends LambdaBase
        implements Function1<Throwable, Unit> {

    public final WeakReference<Context> contextRef;
    public final PcsServicePlusOptinPageParams params;

    public PcsOnboardingResolveFailure(WeakReference<Context> weakReference, PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams) {
        super(1);
        this.contextRef = weakReference;
        this.params = pcsServicePlusOptinPageParams;
    }

    @Override
    public Unit invoke(Throwable th) {
        Throwable th2 = th;
        PcsOnboardingEntryResolver.resolving.set(false);
        PcsLogger.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("PcsOnboardingEntryResolver resolve failed reason=").append(th2.getMessage())));
        // Routing is posted rather than run here, so page opening happens on the main thread.
        MainThreadRunner.post(new PcsOnboardingRouteFallback(this.contextRef, this.params));
        return Unit.INSTANCE;
    }
}
