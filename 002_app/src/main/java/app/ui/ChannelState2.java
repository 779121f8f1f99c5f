package app.ui;

/**
 * 频道状态
 */
public enum ChannelState2 {
    /**
     * 未加入频道
     */
    CHANNEL_STATE_NONE,

    /**
     * 加入频道
     */
    CHANNEL_STATE_JOIN_CHANNEL,

    /**
     * 加入频道成功
     */
    CHANNEL_STATE_JOIN_CHANNEL_SUCCESS,

    /**
     * 离开频道
     */
    CHANNEL_STATE_LEAVE_CHANNEL,

    /**
     * 离开频道成功
     */
    CHANNEL_STATE_LEAVE_CHANNEL_SUCCESS,
}
