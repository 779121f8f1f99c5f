/*
 * Describes one feature under the same feature_name key as PromotionTrecoCondition: its
 * description, operator strings, operand counts and an int operand type.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

import java.util.List;

public final class PromotionTrecoFeature {
    @SerializedName("feature_name") public String featureName = "";
    @SerializedName("description") public String description = "";
    /**
     * Here operator is a list, unlike the single string in PromotionTrecoCondition.
     */
    @SerializedName("operator") public List<String> operator = new java.util.ArrayList<String>();
    @SerializedName("operand_num") public List<Integer> operandNum = new java.util.ArrayList<Integer>();
    @SerializedName("operand_type") public int operandType;
}
