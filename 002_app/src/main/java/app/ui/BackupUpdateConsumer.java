/*
 * Runs onBackupUpdate on each PageInfo2 handed to accept, passing it the map captured at
 * construction, inside a begin/end trace section.
 */
package app.ui;

import java.util.Map;

public final class BackupUpdateConsumer implements Consumer2 {
    public final Map map;
    public final ClearModeState clearModeState;

    @Override
    public final void accept(Object obj) {
        Map map = this.map;
        // Any value that is not a PageInfo2 throws ClassCastException here, before the trace
        // section opens.
        PageInfo2 pageinfo = (PageInfo2) obj;
        TraceLogger.begin("FullFeedFragmentPanel@9b2e.onBackupUpdateEvent$1L");
        pageinfo.onBackupUpdate(map);
        TraceLogger.end("FullFeedFragmentPanel@9b2e.onBackupUpdateEvent$1L");
    }

    public BackupUpdateConsumer(Map map, ClearModeState clearModeState) {
        this.map = map;
        this.clearModeState = clearModeState;
    }
}
