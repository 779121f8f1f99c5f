/*
 * Returns a list of HostInfo entries inside a data object.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.List;

public final class AdminHostListResponse {
    @SerializedName("data") public Data data;

    /** inner "data" object */
    public static final class Data {
        /**
         * hostList has no initializer, so it stays null until assigned.
         */
        @SerializedName("host_list") public List<HostInfo> hostList;
    }
}
