/*
 * Returns an encoded schema string and a succeed flag inside a data object.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

public final class PromotionSchemaEncodeResponse {
    @SerializedName("data") public Data data;

    public static final class Data {
        @SerializedName("succeed") public boolean succeed;
        /**
         * Read encodedSchema together with succeed, since an empty string is also its default.
         */
        @SerializedName("encoded_schema") public String encodedSchema = "";
    }
}
