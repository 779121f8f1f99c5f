/*
 * Contract for looking up an ad model's impressions by position or by time range, with separate
 * reset and release lifecycle calls.
 */
package app.ui;

import java.util.List;

public interface ImpressionTracker4 {
    void reset();

    Impression getPreviousImpression(AdModel adModel);

    List<Impression> getImpressionsInRange(TimeRange2 range, AdModel adModel);

    Impression getFirstImpression(AdModel adModel);

    Impression getCurrentImpression(AdModel adModel);

    Impression getVisibleImpression(AdModel adModel);

    Impression getNextImpression(AdModel adModel);

    void release();
}
