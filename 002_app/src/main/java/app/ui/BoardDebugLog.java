/*
 * Writes board debug logs, only when the host app context reports offline, under a tag prefixed
 * ttlive_board_.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

/**
 * Board 调试日志工具类
 */
public final class BoardDebugLog {

    public static final int logLevel = 0;

    public static final void logBoardDebug(String tag, String message) {
        // 离线模式下输出调试日志
            if (ServiceLocator7.get(IHostAppContext.class).isOffline()) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                // For example, tag BoardsDisplayView logs as ttlive_board_BoardsDisplayView.
                sb.append("ttlive_board_").append(tag);
                Logger13.debug(StringBuilderUtils.toText(sb), message);
            }
    }
}
