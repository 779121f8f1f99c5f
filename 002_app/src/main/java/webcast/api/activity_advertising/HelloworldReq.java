/*
 * Request body with a single name string, empty by default.
 */
package webcast.api.activity_advertising;

import app.ui.SerializedName;

public final class HelloworldReq {

    @SerializedName("name")
    public String name = "";
}
