/*
 * Wire enum listing four audience-user return types with wire codes 0 through 3; each constant
 * keeps its code in value, getValue exposes it for encoding, and fromValue maps a code back for
 * the adapter created in ADAPTER.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicAudienceUserReturnType implements WireEnum {
    VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_NONE(0),
    VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_PRIVATE_MSG(1),
    VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_DEEPLINK(2),
    VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_LINEUP(3);
    
    public static final ProtoAdapter<LinkMicAudienceUserReturnType> ADAPTER = new LinkMicAudienceUserReturnTypeAdapter();
    public final int value;

    LinkMicAudienceUserReturnType(int value) {
        this.value = value;
    }

    /**
     * Checks codes in order 0, 1, 2, then 3; a code of 3 reaches the final return, while 4 or -1
     * fails the 3 test and yields null.
     */
    public static LinkMicAudienceUserReturnType fromValue(int value) {
        if (value == 0) {
            return VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_NONE;
        }
        if (value == 1) {
            return VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_PRIVATE_MSG;
        }
        if (value == 2) {
            return VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_DEEPLINK;
        }
        if (value != 3) {
            return null;
        }
        return VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_LINEUP;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
