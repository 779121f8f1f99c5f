/*
 * Lists the states of a link-mic session as Wire protobuf enum values: idle, waiting for or
 * receiving an invitation or application, joining or waiting to join the channel, joined, linked
 * and finished. Each constant carries a wire integer from 0 to 9. fromValue maps an integer back
 * and returns null for any other value.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

// Link state
public enum LinkMicLinkState implements WireEnum {
    /**
     * 空闲状态
     */
    VAR_LINK_MIC_LINK_STATE_IDEL(0),

    /**
     * 等待邀请回复
     */
    VAR_LINK_MIC_LINK_STATE_WAITING_FOR_INVITE_REPLY(1),

    /**
     * 等待申请回复
     */
    VAR_LINK_MIC_LINK_STATE_WAITING_FOR_APPLY_REPLY(2),

    /**
     * 收到申请
     */
    VAR_LINK_MIC_LINK_STATE_RECEIVE_APPLY(3),

    /**
     * 收到邀请
     */
    VAR_LINK_MIC_LINK_STATE_RECEIVE_INVITATION(4),

    /**
     * 正在连麦
     */
    VAR_LINK_MIC_LINK_STATE_LINKED(5),

    /**
     * 正在加入频道
     */
    VAR_LINK_MIC_LINK_STATE_JOINING_CHANNEL(6),

    /**
     * 加入频道成功
     */
    VAR_LINK_MIC_LINK_STATE_JOINED_CHANNEL(7),

    /**
     * 连麦结束
     */
    VAR_LINK_MIC_LINK_STATE_FINISH(8),

    /**
     * 等待加入频道
     */
    VAR_LINK_MIC_LINK_STATE_WAIT_JOIN_CHANNEL(9),
    ;

    /**
     * Shared Wire adapter for this enum; it decodes through fromValue, so unknown integers become
     * null rather than an error.
     */
    public static final ProtoAdapter<LinkMicLinkState> ADAPTER = new LinkMicLinkStateAdapter();

    public final int value;

    LinkMicLinkState(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static LinkMicLinkState fromValue(int value) {
        // Example: a decoded 5 gives VAR_LINK_MIC_LINK_STATE_LINKED, while 10 or -1 reach default
        // and return null, so callers must handle a null state.
        switch (value) {
            case 0: return VAR_LINK_MIC_LINK_STATE_IDEL;
            case 1: return VAR_LINK_MIC_LINK_STATE_WAITING_FOR_INVITE_REPLY;
            case 2: return VAR_LINK_MIC_LINK_STATE_WAITING_FOR_APPLY_REPLY;
            case 3: return VAR_LINK_MIC_LINK_STATE_RECEIVE_APPLY;
            case 4: return VAR_LINK_MIC_LINK_STATE_RECEIVE_INVITATION;
            case 5: return VAR_LINK_MIC_LINK_STATE_LINKED;
            case 6: return VAR_LINK_MIC_LINK_STATE_JOINING_CHANNEL;
            case 7: return VAR_LINK_MIC_LINK_STATE_JOINED_CHANNEL;
            case 8: return VAR_LINK_MIC_LINK_STATE_FINISH;
            case 9: return VAR_LINK_MIC_LINK_STATE_WAIT_JOIN_CHANNEL;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
