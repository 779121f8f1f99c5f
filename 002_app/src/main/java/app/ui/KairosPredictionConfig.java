/*
 * Holds the thirteen tuning values that KairosPredictor.predict reads: how far back sample history
 * reaches, where and on what grid candidate windows are placed, how many past days each window
 * needs, the score thresholds, and how many predictions survive spacing. It is an immutable value;
 * both shorter constructors end in the default set, and equality, hash and text cover every field.
 */
package app.ui;

public final class KairosPredictionConfig {
    /**
     * Samples older than this many days before now are discarded, and the past-day walk goes no
     * further back.
     */
    public final int historyRetentionDays;
    /**
     * Candidate starts are generated only while they fall before now plus this many hours.
     */
    public final int predictionHorizonHours;
    /**
     * Length of each window; half of it, rounded down, is the largest minute distance at which a
     * sample still supports the window.
     */
    public final int spanMinutes;
    /**
     * Spacing of the candidate grid; the first start is rounded up to a multiple of it.
     */
    public final int candidateStepMinutes;
    /**
     * Most same-type past days examined for a weekday window; weekendSampleDays plays the same
     * role for weekend windows.
     */
    public final int weekdaySampleDays;
    public final int weekendSampleDays;
    public final int minObservedDays;
    /**
     * Fewest examined days that must hold a nearby sample, checked alongside
     * dayConfidenceThreshold as the minimum hit ratio.
     */
    public final int minSupportDays;
    public final double dayConfidenceThreshold;
    public final double rankScoreThreshold;
    public final int minGapFromNowMinutes;
    /**
     * A prediction whose centre is closer than this to an already kept one is discarded.
     */
    public final int minPredictionIntervalMinutes;
    public final int maxOutputPredictions;

    /** The argument is ignored; all fields take their default values. */
    public KairosPredictionConfig(int flags) {
        // Defaults are 42 days of history, a 24 hour horizon, 60 minute windows on a 30 minute
        // grid, 10 weekday and 8 weekend days, 4 observed and 2 supported days, both thresholds
        // 0.4, a 20 minute gap, 120 minute spacing and up to 3 predictions.
        this(42, 24, 60, 30, 10, 8, 4, 2, 0.4, 0.4, 20, 120, 3);
    }

    public KairosPredictionConfig(int historyRetentionDays, int predictionHorizonHours, int spanMinutes, int candidateStepMinutes, int weekdaySampleDays, int weekendSampleDays, int minObservedDays, int minSupportDays, double dayConfidenceThreshold, double rankScoreThreshold, int minGapFromNowMinutes, int minPredictionIntervalMinutes, int maxOutputPredictions) {
        this.historyRetentionDays = historyRetentionDays;
        this.predictionHorizonHours = predictionHorizonHours;
        this.spanMinutes = spanMinutes;
        this.candidateStepMinutes = candidateStepMinutes;
        this.weekdaySampleDays = weekdaySampleDays;
        this.weekendSampleDays = weekendSampleDays;
        this.minObservedDays = minObservedDays;
        this.minSupportDays = minSupportDays;
        this.dayConfidenceThreshold = dayConfidenceThreshold;
        this.rankScoreThreshold = rankScoreThreshold;
        this.minGapFromNowMinutes = minGapFromNowMinutes;
        this.minPredictionIntervalMinutes = minPredictionIntervalMinutes;
        this.maxOutputPredictions = maxOutputPredictions;
    }

    public KairosPredictionConfig() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KairosPredictionConfig)) return false;
        KairosPredictionConfig o = (KairosPredictionConfig) other;
        if (this.historyRetentionDays != o.historyRetentionDays) return false;
        if (this.predictionHorizonHours != o.predictionHorizonHours) return false;
        if (this.spanMinutes != o.spanMinutes) return false;
        if (this.candidateStepMinutes != o.candidateStepMinutes) return false;
        if (this.weekdaySampleDays != o.weekdaySampleDays) return false;
        if (this.weekendSampleDays != o.weekendSampleDays) return false;
        if (this.minObservedDays != o.minObservedDays) return false;
        if (this.minSupportDays != o.minSupportDays) return false;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
        if (Double.compare(this.dayConfidenceThreshold, o.dayConfidenceThreshold) != 0) return false;
        if (Double.compare(this.rankScoreThreshold, o.rankScoreThreshold) != 0) return false;
        if (this.minGapFromNowMinutes != o.minGapFromNowMinutes) return false;
        if (this.minPredictionIntervalMinutes != o.minPredictionIntervalMinutes) return false;
        if (this.maxOutputPredictions != o.maxOutputPredictions) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = historyRetentionDays;
        result = 31 * result + predictionHorizonHours;
        result = 31 * result + spanMinutes;
        result = 31 * result + candidateStepMinutes;
        result = 31 * result + weekdaySampleDays;
        result = 31 * result + weekendSampleDays;
        result = 31 * result + minObservedDays;
        result = 31 * result + minSupportDays;
        result = 31 * result + HashUtils.hashDouble(dayConfidenceThreshold);
        result = 31 * result + HashUtils.hashDouble(rankScoreThreshold);
        result = 31 * result + minGapFromNowMinutes;
        result = 31 * result + minPredictionIntervalMinutes;
        result = 31 * result + maxOutputPredictions;
        return result;
    }

    @Override
    public final String toString() {
        return "KairosPredictionConfig(historyRetentionDays=" + historyRetentionDays + ", predictionHorizonHours=" + predictionHorizonHours + ", spanMinutes=" + spanMinutes + ", candidateStepMinutes=" + candidateStepMinutes + ", weekdaySampleDays=" + weekdaySampleDays + ", weekendSampleDays=" + weekendSampleDays + ", minObservedDays=" + minObservedDays + ", minSupportDays=" + minSupportDays + ", dayConfidenceThreshold=" + dayConfidenceThreshold + ", rankScoreThreshold=" + rankScoreThreshold + ", minGapFromNowMinutes=" + minGapFromNowMinutes + ", minPredictionIntervalMinutes=" + minPredictionIntervalMinutes + ", maxOutputPredictions=" + maxOutputPredictions + ")";
    }
}
