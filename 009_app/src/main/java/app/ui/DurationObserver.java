/*
 * Copies a positive 32-bit value from AdEventParams into durationState and ignores every other
 * value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DurationObserver extends Lambda implements Function1<AdEventParams, Unit> {
	public final MutableState<Integer> durationState;

	public DurationObserver(MutableState<Integer> durationState) {
		super(1);
		this.durationState = durationState;
	}

	@Override
	public final Unit invoke(AdEventParams params) {
		long packed = params.getValue();
		long lowBits = packed & 4294967295L;
		// the lower 32 bits are read as a signed int
		if ((int) lowBits > 0) {
			this.durationState.setValue(Integer.valueOf((int)(params.getValue() & 4294967295L)));
		}

		return Unit.INSTANCE;
	}
}
