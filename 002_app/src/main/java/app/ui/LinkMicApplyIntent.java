/*
 * Wire enum for link-mic apply intents, normal apply at code 0 and direct agree at code 1, decoded
 * by its ADAPTER through fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicApplyIntent implements WireEnum {
    VAR_LINK_MIC_APPLY_INTENT_NORMAL_APPLY(0),
    VAR_LINK_MIC_APPLY_INTENT_DIRECT_AGREE(1);
    
    public static final ProtoAdapter<LinkMicApplyIntent> ADAPTER = new LinkMicApplyIntentAdapter();
    public final int value;

    LinkMicApplyIntent(int value) {
        this.value = value;
    }

    /**
     * Any code other than 0 or 1, such as 2, returns null instead of throwing, so callers must
     * handle null.
     */
    public static LinkMicApplyIntent fromValue(int value) {
        if (value != 0) {
            if (value != 1) {
                return null;
            }
            return VAR_LINK_MIC_APPLY_INTENT_DIRECT_AGREE;
        }
        return VAR_LINK_MIC_APPLY_INTENT_NORMAL_APPLY;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
