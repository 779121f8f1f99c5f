/*
 * Carries two int codes: an action and an action type.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class ActionRequest {
    @SerializedName("action") public int action;
    @SerializedName("action_type") public int actionType;
}
