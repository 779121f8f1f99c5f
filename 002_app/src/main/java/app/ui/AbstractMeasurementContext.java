/*
 * Keeps measurement state per ad in a concurrent map for subclasses of the measurement context.
 * Register stores a state only when the ad has no entry yet and reports whether it did; unregister
 * reports whether an entry was removed.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ams.di.MeasurementContextModules;
import com.ss.android.ugc.aweme.commercialize.ams.di.MeasurementDependencyModules;

import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractMeasurementContext<CONTEXT> implements MeasurementContext2 {
	public final ConcurrentHashMap<AdModel, MeasurementState> registry;

	public AbstractMeasurementContext(int i) {
		registry = new ConcurrentHashMap<>();
		MeasurementContextModules.INSTANCE.getClass();
		MeasurementContextModules2.provider().get();
	}

	@Override
	public final boolean unregister(AdModel ad) {
		boolean success = registry.remove(ad) != null;
		MeasurementDependencyModules.INSTANCE.getClass();
		AppSettingsProvider.provider().get();
		return success;
	}

	@Override
	public final boolean register(AdModel ad, MeasurementState state) {
		registry.get(ad);
		MeasurementDependencyModules.INSTANCE.getClass();
		AppSettingsProvider.provider().get();
		// A second register for the same ad keeps the first state and returns false.
		if (registry.get(ad) == null) {
			registry.put(ad, state);
			return true;
		}
		return false;
	}
}
