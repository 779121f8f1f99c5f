/*
 * Wire enum for a multi-guest share-revenue ratio setting with four codes: 0 not set, 1 zero, 2
 * the thirty constant and 3 the seventy constant. Each constant stores its code, getValue returns
 * it for encoding, and the ADAPTER field decodes by calling fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicUserShareRevenueRatio implements WireEnum {
    /**
     * Constant names carry the ratio, not the code: RATIO30 is code 2 and RATIO70 is code 3, so
     * codes must never be read as percentages.
     */
    VAR_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO_NOT_SET(0),
    VAR_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO_ZERO(1),
    VAR_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO30(2),
    VAR_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO70(3);
    
    public static final ProtoAdapter<LinkMicUserShareRevenueRatio> ADAPTER = new LinkMicUserShareRevenueRatioAdapter();
    public final int value;

    LinkMicUserShareRevenueRatio(int value) {
        this.value = value;
    }

    /**
     * Checks 0 through 3 in order; 4 and above return null.
     */
    public static LinkMicUserShareRevenueRatio fromValue(int value) {
        if (value == 0) {
            return VAR_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO_NOT_SET;
        }
        if (value == 1) {
            return VAR_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO_ZERO;
        }
        if (value == 2) {
            return VAR_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO30;
        }
        if (value != 3) {
            return null;
        }
        return VAR_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO70;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
