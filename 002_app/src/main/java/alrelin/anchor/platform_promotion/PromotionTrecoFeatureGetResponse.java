/*
 * Returns a list of PromotionTrecoFeature entries and a succeed flag inside a data object; data is
 * null until assigned, and features starts empty.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

import java.util.List;

public final class PromotionTrecoFeatureGetResponse {
    @SerializedName("data") public Data data;

    public static final class Data {
        @SerializedName("succeed") public boolean succeed;
        @SerializedName("features") public List<PromotionTrecoFeature> features = new java.util.ArrayList<PromotionTrecoFeature>();
    }
}
