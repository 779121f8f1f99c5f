/*
 * Wire enum for the two direct-link join types, video at code 0 and audio at code 1, decoded
 * through fromValue by its adapter.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicMultiBizJoinDirectLinkType implements WireEnum {
    VAR_LINK_MIC_MULTI_BIZ_JOIN_DIRECT_LINK_TYPE_VIDEO(0),
    VAR_LINK_MIC_MULTI_BIZ_JOIN_DIRECT_LINK_TYPE_AUDIO(1);
    
    public static final ProtoAdapter<LinkMicMultiBizJoinDirectLinkType> ADAPTER = new LinkMicMultiBizJoinDirectLinkTypeAdapter();
    public final int value;

    LinkMicMultiBizJoinDirectLinkType(int value) {
        this.value = value;
    }

    /**
     * Nested tests return video for 0 and audio for 1; any other code, such as 2, returns null.
     */
    public static LinkMicMultiBizJoinDirectLinkType fromValue(int value) {
        if (value != 0) {
            if (value != 1) {
                return null;
            }
            return VAR_LINK_MIC_MULTI_BIZ_JOIN_DIRECT_LINK_TYPE_AUDIO;
        }
        return VAR_LINK_MIC_MULTI_BIZ_JOIN_DIRECT_LINK_TYPE_VIDEO;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
