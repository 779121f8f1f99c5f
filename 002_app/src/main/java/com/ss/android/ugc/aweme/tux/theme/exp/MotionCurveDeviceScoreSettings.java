/*
 * Gives device-score thresholds for motion curves from a lazily built value, whose first read runs
 * ThresholdInitializer. DEFAULT_GROUP is a separate fixed model. getVeryLowPerfScore and
 * getLowPerfScore both read the lazy value through getValue.
 */
package com.ss.android.ugc.aweme.tux.theme.exp;

import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.SerializedName;
import app.ui.ThresholdInitializer;

public final class MotionCurveDeviceScoreSettings {

	public static final LazyValue value$delegate = LazyFactory.lazy(new ThresholdInitializer());
	/**
	 * The constructor takes veryLowPerfScore first, so this default holds 6.6 as the very-low
	 * threshold and 5.5 as the low one, the same as the no-argument constructor.
	 */
	public static final LowPerfDeviceThresholdModel DEFAULT_GROUP = new LowPerfDeviceThresholdModel(6.6f, 5.5f);
	public static final MotionCurveDeviceScoreSettings INSTANCE = new MotionCurveDeviceScoreSettings();

	public static final class LowPerfDeviceThresholdModel {
		@SerializedName("low_perf_device_score_threshold")
		public final float lowPerfScore;
		@SerializedName("very_low_perf_device_score_threshold")
		public final float veryLowPerfScore;

		public LowPerfDeviceThresholdModel() {
			this(6.6f, 5.5f);
		}

		public LowPerfDeviceThresholdModel(float veryLowPerfScore, float lowPerfScore) {
			this.veryLowPerfScore = veryLowPerfScore;
			this.lowPerfScore = lowPerfScore;
		}
	}

	public final LowPerfDeviceThresholdModel getDEFAULT_GROUP() {
		return DEFAULT_GROUP;
	}

	public final LowPerfDeviceThresholdModel getValue() {
		return (LowPerfDeviceThresholdModel)value$delegate.getValue();
	}

	public final float getVeryLowPerfScore() {
		return getValue().veryLowPerfScore;
	}

	public final float getLowPerfScore() {
		return getValue().lowPerfScore;
	}
}
