/*
 * Wire protobuf enum with three constants on wire values 0 to 2; ADAPTER decodes through
 * fromValue, which maps an int back to its constant, and getValue gives the int back for encoding.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicCompensateImType implements WireEnum {
    VAR_LINK_MIC_COMPENSATE_IM_TYPE_INVITE(0),
    VAR_LINK_MIC_COMPENSATE_IM_TYPE_REPLY(1),
    VAR_LINK_MIC_COMPENSATE_IM_TYPE_PERMIT(2);
    
    public static final ProtoAdapter<LinkMicCompensateImType> ADAPTER = new LinkMicCompensateImTypeAdapter();
    public final int value;

    private LinkMicCompensateImType(int i) {
        this.value = i;
    }

    public static LinkMicCompensateImType fromValue(int i) {
        if (i == 0) {
            return VAR_LINK_MIC_COMPENSATE_IM_TYPE_INVITE;
        }
        if (i == 1) {
            return VAR_LINK_MIC_COMPENSATE_IM_TYPE_REPLY;
        }
        // Any number other than 0, 1 or 2, for example 3 or -1, yields null rather than an
        // exception.
        if (i != 2) {
            return null;
        }
        return VAR_LINK_MIC_COMPENSATE_IM_TYPE_PERMIT;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
