/*
 * Builds a fresh FcpConfig from an FcpResult by passing the result's fields straight through.
 */
package app.ui;

/** Default conversion that copies the result's values into a new config. */
public final class DefaultConfigConverter implements ConfigConverter {
    @Override
    public final FcpConfig convert(FcpResult result) {
        // The thirteen values go in by position, so their order must match FcpConfig's
        // constructor; no value is checked or changed.
        return new FcpConfig(result.historyRetentionDays, result.predictionHorizonHours, result.spanMinutes, result.candidateStepMinutes, result.weekdaySampleDays, result.weekendSampleDays, result.minObservedDays, result.minSupportDays, result.dayConfidenceThreshold, result.rankScoreThreshold, result.minGapFromNowMinutes, result.minPredictionIntervalMinutes, result.maxOutputPredictions);
    }
}
