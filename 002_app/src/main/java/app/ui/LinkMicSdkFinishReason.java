/*
 * Wire protobuf enum of nine finish reasons on wire values 0 to 8, each constant storing its
 * number in value. ADAPTER decodes through fromValue and getValue supplies the number when
 * encoding, so both must stay in step with the declared numbers.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicSdkFinishReason implements WireEnum {
    VAR_LINK_MIC_SDK_FINISH_REASON_UNKNOWN(0),
    VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_SELF(1),
    VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_MSG(2),
    VAR_LINK_MIC_SDK_FINISH_REASON_ROOM_CLOSE(3),
    VAR_LINK_MIC_SDK_FINISH_REASON_RTC_ERROR(4),
    VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_ONLY_ONE(5),
    VAR_LINK_MIC_SDK_FINISH_REASON_FIRST_FRAME_TIME_OUT(6),
    VAR_LINK_MIC_SDK_FINISH_REASON_LINKED_LIST_WITHOUT_ME(7),
    VAR_LINK_MIC_SDK_FINISH_REASON_RTC_LOST(8);
    
    public static final ProtoAdapter<LinkMicSdkFinishReason> ADAPTER = new LinkMicSdkFinishReasonAdapter();
    /**
     * Wire number for this constant, set once by the constructor.
     */
    public final int value;

    private LinkMicSdkFinishReason(int i) {
        this.value = i;
    }

    public static LinkMicSdkFinishReason fromValue(int i) {
        // The switch mirrors the declared numbers one to one; a new constant needs a matching case
        // here, or decoding its number returns null.
        switch (i) {
            case 0:
                return VAR_LINK_MIC_SDK_FINISH_REASON_UNKNOWN;
            case 1:
                return VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_SELF;
            case 2:
                return VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_MSG;
            case 3:
                return VAR_LINK_MIC_SDK_FINISH_REASON_ROOM_CLOSE;
            case 4:
                return VAR_LINK_MIC_SDK_FINISH_REASON_RTC_ERROR;
            case 5:
                return VAR_LINK_MIC_SDK_FINISH_REASON_LEAVE_ONLY_ONE;
            case 6:
                return VAR_LINK_MIC_SDK_FINISH_REASON_FIRST_FRAME_TIME_OUT;
            case 7:
                return VAR_LINK_MIC_SDK_FINISH_REASON_LINKED_LIST_WITHOUT_ME;
            case 8:
                return VAR_LINK_MIC_SDK_FINISH_REASON_RTC_LOST;
            // Out-of-range input such as 9 or -1 gives null, not the UNKNOWN constant on 0.
            default:
                return null;
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
