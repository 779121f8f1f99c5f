/*
 * The reply data holds two separate flags, keyed times_frequency_control and
 * duration_frequency_control, and both default to false.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveInfoUpdateResponse {

    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {

        @SerializedName("times_frequency_control")
        public boolean timesFrequencyControl;

        @SerializedName("duration_frequency_control")
        public boolean durationFrequencyControl;
    }
}
