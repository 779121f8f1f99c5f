/*
 * Response wrapping the list of CardInfo cards; data may be null, but once present its cards list
 * starts empty.
 */
package webcast.api.activity_advertising;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LSPackDataResp {

    @SerializedName("data")
    public Data data;

    public static final class Data {

        @SerializedName("cards")
        public List<CardInfo> cards = new ArrayList<>();
    }
}
