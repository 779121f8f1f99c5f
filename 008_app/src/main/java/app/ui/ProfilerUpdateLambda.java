/*
 * Polls effect profiler data for the debug fragment's handle, rate-limited by the fragment's
 * lastUpdateMillis. Any data found is passed to a ProfilerDataRunnable posted through
 * RenderScheduler with no delay.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.debug.AMEDebugFragment;
import com.bytedance.ies.effectcreator.swig.EEEffectProfilerData;
import com.bytedance.ies.effectcreator.swig.EEProfiler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfilerUpdateLambda extends LambdaBase implements Function0<Unit> {
    public final AMEDebugFragment fragment;

    public ProfilerUpdateLambda(AMEDebugFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EEEffectProfilerData profilerData;
        long minHandle = 0;
        long now = System.currentTimeMillis();
        AMEDebugFragment debugFragment = this.fragment;
        // refresh at most once per second
        if (now - debugFragment.lastUpdateMillis > 1000) {
            debugFragment.lastUpdateMillis = now;
            // A handle of 0 or below is treated as invalid and only logs a warning.
            if (minHandle >= debugFragment.getProfilerHandle()) {
                Logger.warn("AMEDebugFragment", "updateProfilerData failed unregister frameAvailableCallback");
            } else {
                EEProfiler profiler = EEProfiler.instance();
                if (profiler != null && (profilerData = profiler.getEffectProfilerData(debugFragment.getProfilerHandle())) != null) {
                    RenderScheduler.postDelayed(0L, new ProfilerDataRunnable(debugFragment, profilerData));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
