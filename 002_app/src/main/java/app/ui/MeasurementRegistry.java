package app.ui;

/**
 * A registry maintains interest for measurement.
 */
public interface MeasurementRegistry {

	/**
	 * In AbstractMeasurementContext, the first state registered for an ad is kept.
	 */
	boolean register(AdModel ad, MeasurementState state);
	boolean unregister(AdModel ad);
}
