/*
 * Reply for task registration status: a data object carrying one boolean, false by default.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GetTaskRegisterResponse {

    @SerializedKey("data")
    public Data data;

    public static final class Data {
        @SerializedKey("registered")
        public boolean registered;
    }
}
