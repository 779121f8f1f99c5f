/*
 * Holds eight integer settings: a delay value and a drop value for each of four stages. The stages
 * are loading the message list, loading the conversation list, displaying a sent message, and the
 * cold-launch sync. DEFAULT_CONFIG is built with the no-argument constructor, so every setting in
 * it is 0.
 */
package com.bytedance.ies.im.core.exp;

import X._02u2;

public final class IMSDKCoreMetricsReversal {
    public final static class IMSDKCoreMetricReversalConfig {
        @_02u2("load_msg_list_delay")
        public final int loadMsgListDelay;
        @_02u2("load_msg_list_drop")
        public final int loadMsgListDrop;
        @_02u2("load_conv_list_delay")
        public final int loadConvListDelay;
        @_02u2("load_conv_list_drop")
        public final int loadConvListDrop;
        @_02u2("send_msg_display_delay")
        public final int sendMsgDisplayDelay;
        @_02u2("send_msg_display_drop")
        public final int sendMsgDisplayDrop;
        /**
         * The field name says coldLaunch while the annotation string says cold_sync. Keep both as
         * they are when renaming either one.
         */
        @_02u2("cold_sync_delay")
        public final int coldLaunchSyncDelay;
        @_02u2("cold_sync_drop")
        public final int coldLaunchSyncDrop;

        public IMSDKCoreMetricReversalConfig() {
            this(0, 0, 0, 0, 0, 0, 0, 0);
        }

        /**
         * All eight arguments are plain ints taken by position, in delay-then-drop pairs. Swapping
         * two of them still compiles and silently assigns the wrong setting.
         */
        public IMSDKCoreMetricReversalConfig(int loadMsgListDelay, int loadMsgListDrop,
                                             int loadConvListDelay, int loadConvListDrop,
                                             int sendMsgDisplayDelay, int sendMsgDisplayDrop,
                                             int coldLaunchSyncDelay, int coldLaunchSyncDrop) {
            this.loadMsgListDelay = loadMsgListDelay;
            this.loadMsgListDrop = loadMsgListDrop;
            this.loadConvListDelay = loadConvListDelay;
            this.loadConvListDrop = loadConvListDrop;
            this.sendMsgDisplayDelay = sendMsgDisplayDelay;
            this.sendMsgDisplayDrop = sendMsgDisplayDrop;
            this.coldLaunchSyncDelay = coldLaunchSyncDelay;
            this.coldLaunchSyncDrop = coldLaunchSyncDrop;
        }
    }

    public static final IMSDKCoreMetricReversalConfig DEFAULT_CONFIG = new IMSDKCoreMetricReversalConfig();
}
