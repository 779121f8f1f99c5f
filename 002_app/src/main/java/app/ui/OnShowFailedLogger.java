/*
 * Reports a failed step show: posts an ErrorEvent on the event bus when one is registered, then
 * logs the fragment's tag with the error message.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStatefulStepFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnShowFailedLogger extends LambdaBase implements Function0 {
    public final PcsOnboardingStatefulStepFragment fragment;
    public final Throwable error;

    public OnShowFailedLogger(PcsOnboardingStatefulStepFragment pcsOnboardingStatefulStepFragment, Throwable th) {
        super(0);
        this.fragment = pcsOnboardingStatefulStepFragment;
        this.error = th;
    }

    @Override
    public final Object invoke() {
        Throwable th;
        PcsEventBus eventBus = PcsServiceRegistry.getEventBus();
        if (eventBus != null) {
            th = this.error;
            if (th == null) {
                // ErrorEvent always carries a throwable: a blank Throwable stands in when no error
                // was given.
                th = new Throwable();
            }
            eventBus.post(new ErrorEvent(this.fragment.eventParams, "", th));
        }
        StringBuilder append = StringBuilderUtils.acquire().append(this.fragment.getLogTag()).append(" perf.onShowFailed error_msg=");
        th = this.error;
        // The log line ends in an empty message when the error or its message is null, so logging
        // never meets a null.
        String message = th != null ? th.getMessage() : null;
        if (message == null) {
            message = "";
        }
        PcsLogger.log(StringBuilderUtils.release(append.append(message)));
        return Unit.INSTANCE;
    }
}
