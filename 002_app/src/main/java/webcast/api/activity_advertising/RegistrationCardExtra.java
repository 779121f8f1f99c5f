/*
 * Registration details for a card: the apply window as two longs, whether applying is allowed and
 * already done, a description, a sign-up page flag and a go-live effect object that stays null
 * unless set.
 */
package webcast.api.activity_advertising;

import app.ui.SerializedName;

public final class RegistrationCardExtra {

    @SerializedName("apply_end_time")
    public long applyEndTime;
    @SerializedName("apply_start_time")
    public long applyStartTime;
    @SerializedName("can_apply")
    public boolean canApply;
    @SerializedName("description")
    public String description = "";
    @SerializedName("go_live_page_dynamic_effect")
    public GoLivePageDynamicEffect goLivePageDynamicEffect;
    @SerializedName("is_applied")
    public boolean isApplied;
    @SerializedName("is_sign_up_page")
    public boolean isSignUpPage;
}
