package app.ui;

import java.util.Set;

/**
 * Sampled reporting of signal triggers
 */
public final class SignalTrigger {
    public static final SignalTrigger INSTANCE = new SignalTrigger();

    public static volatile Set<String> triggerSignals = EmptySet.INSTANCE;
    public static volatile boolean enabled;
    public static volatile double sampleRate;

    /**
     * Reports the signal when enabled, listed and sampled
     *
     * @param signal: String. Signal generated from a part of the business module logic
     */
    public static void trigger(String signal) {
        if (!enabled) return;
        // The cheap flag and set checks come first, so sampling only runs for listed signals.
        if (!triggerSignals.contains(signal)) return;
        if (!SamplingHelper.shouldSample(sampleRate, "signal_trigger")) return;
        // sampleRate is volatile and read again here, so it can differ from the value used for the
        // sampling decision.
        double rate = sampleRate;
        SamplingHelper.INSTANCE.getClass();
        // When full sampling is forced, the reported rate becomes 1.0, e.g. 0.1 is reported as
        // 1.0.
        if (((Boolean) SamplingHelper.forceFullSampling.getValue()).booleanValue()) {
            rate = 1.0;
        }
        // The report runs on the tracker executor, not on the caller's thread.
        EventTracker2.getExecutor().execute(new SignalTriggerReport(rate, signal));
    }
}
