/*
 * Holds the new-anchor guide feedback configuration reply. Inside a data object it carries int
 * codes for identity and guide style, two separate display interval ints and a list of scene
 * strings.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import java.util.ArrayList;
import java.util.List;

public final class GetNewAnchorGuideFeedbackConfigResponse {

    @SerializedKey("data")
    public Data data;

    public static final class Data {
        @SerializedKey("identity")
        public int identity;

        @SerializedKey("guide_style")
        public int guideStyle;

        @SerializedKey("display_interval")
        public int displayInterval;

        /**
         * The only collection here; it starts as an empty list of strings rather than null.
         */
        @SerializedKey("scene")
        public List<String> scene = new ArrayList<>();

        @SerializedKey("guide_display_interval")
        public int guideDisplayInterval;
    }
}
