/*
 * Three-argument hide callback bound to one onboarding step fragment. It takes a source string, a
 * reason string and an optional carried map. When a crash reporter is available, it reports a
 * PerfHideEvent with the fragment's step index, then logs the hide. The fragment's page id must be
 * set before invoke runs.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class PcsOnboardingHideTracker extends LambdaBase
        implements TriFunction {

    public final PcsOnboardingStepFragment<ViewDataBinding> fragment;

    public PcsOnboardingHideTracker(PcsOnboardingStepFragment<ViewDataBinding> fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        String source = (String) o;
        String reason = (String) o1;
        Map carried = (Map) o2;
        PcsOnboardingStepFragment<ViewDataBinding> pcsOnboardingStepFragment = this.fragment;
        String str = pcsOnboardingStepFragment.get_pnsPageId();
        // A missing page id throws before anything is reported or logged.
        if (str == null) {
            String str3 = "Required value was null.".toString();
            throw new IllegalArgumentException(str3);
        }
        CrashReporter crashReporter = CrashReporterProvider.getCrashReporter();
        if (crashReporter != null) {
            int stepIndex = pcsOnboardingStepFragment.stepIndex;
            // A null map is replaced by an empty one, so the event always carries a map.
            if (carried == null) {
                carried = new LinkedHashMap<>();
            }
            crashReporter.report(new PerfHideEvent(stepIndex, carried));
        }
        String str2 = "";
        // The reason must be non-null. Source "back" with reason "swipe" logs "<id> perf.onHide
        // source=back, swipe"; an empty reason leaves off the comma part.
        if (reason.length() > 0) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append(", ");
            sb.append(reason);
            str2 = StringBuilderUtils.toText(sb);
        }
        PcsLogger.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(str).append(" perf.onHide source=").append(source).append(str2)));
        return Unit.INSTANCE;
    }
}
