/*
 * Looks up a per-ad priority integer and a duration for an AdModel.
 */
package app.ui;

public interface MeasurementLookup {
    int getPriority(AdModel adModel);

    long getDuration(AdModel adModel);
}
