/*
 * Holds one condition: a feature name and description, one operator string, an int operand type
 * and a list of operand strings.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

import java.util.List;

public final class PromotionTrecoCondition {
    @SerializedName("feature_name") public String featureName = "";
    @SerializedName("description") public String description = "";
    @SerializedName("operator") public String operator = "";
    @SerializedName("operand_type") public int operandType;
    /**
     * operand is a list, so one condition can carry several values.
     */
    @SerializedName("operand") public List<String> operand = new java.util.ArrayList<String>();
}
