package app.ui;

/**
 * A context supplies environment for measurement.
 *
 * @see MeasurementRegistry
 */
public interface MeasurementContext2 extends MeasurementLifecycle, MeasurementRegistry {
	/**
	 * A context is also the registry its ads are tracked in.
	 */
	String getName();
	String getProviderId();
}
