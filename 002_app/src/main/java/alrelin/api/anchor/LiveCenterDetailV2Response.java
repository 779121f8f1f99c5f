/*
 * Holds the data block of a second live-center detail reply: an int crowd type, a layout flag, and
 * Template and BizData objects that start null.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveCenterDetailV2Response {

    @SerializedName("data")
    public Data data;

    public static final class Data {

        @SerializedName("crowd_type")
        public int crowdType;

        @SerializedName("template")
        public Template template;

        @SerializedName("use_new_layout")
        public boolean useNewLayout;

        @SerializedName("biz_data")
        public BizData bizData;
    }
}
