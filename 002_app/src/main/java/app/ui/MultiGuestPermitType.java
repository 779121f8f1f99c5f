/*
 * Wire enum of multi-guest permit types, codes 0 unknown, 1 one-click micro and 2 one-click
 * capsule, paired with an adapter in ADAPTER that decodes through fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MultiGuestPermitType implements WireEnum {
    VAR_MULTI_GUEST_PERMIT_TYPE_PERMIT_TYPE_UNKNOWN(0),
    VAR_MULTI_GUEST_PERMIT_TYPE_PERMIT_TYPE_ONE_CLICK_MICRO(1),
    VAR_MULTI_GUEST_PERMIT_TYPE_PERMIT_TYPE_ONE_CLICK_CAPSULE(2);
    
    public static final ProtoAdapter<MultiGuestPermitType> ADAPTER = new MultiGuestPermitTypeAdapter();
    public final int value;

    MultiGuestPermitType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code outside 0 to 2, such as 3; code 0 is a real constant, not null.
     */
    public static MultiGuestPermitType fromValue(int value) {
        if (value == 0) {
            return VAR_MULTI_GUEST_PERMIT_TYPE_PERMIT_TYPE_UNKNOWN;
        }
        if (value == 1) {
            return VAR_MULTI_GUEST_PERMIT_TYPE_PERMIT_TYPE_ONE_CLICK_MICRO;
        }
        if (value != 2) {
            return null;
        }
        return VAR_MULTI_GUEST_PERMIT_TYPE_PERMIT_TYPE_ONE_CLICK_CAPSULE;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
