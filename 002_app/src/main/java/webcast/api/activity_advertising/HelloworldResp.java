/*
 * Response whose data wrapper, null unless filled, carries one result string, empty by default.
 */
package webcast.api.activity_advertising;

import app.ui.SerializedName;

public final class HelloworldResp {

    @SerializedName("data")
    public Data data;

    public static final class Data {

        @SerializedName("result")
        public String result = "";
    }
}
