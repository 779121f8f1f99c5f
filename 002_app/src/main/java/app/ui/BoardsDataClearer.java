/*
 * A Runnable that resets a BoardsEntity by calling its onReset, between TraceLogger begin and end
 * calls that use the same label.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.control.base.BoardsEntity;

public final class BoardsDataClearer implements Runnable {
    public final BoardsEntity entity;

    public BoardsDataClearer(BoardsEntity entity) {
        this.entity = entity;
    }

    @Override
    public void run() {
        TraceLogger.begin("BoardsEntity@ba0c.clearData$1");
        try {
            this.entity.onReset();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) throw e;
        }
        TraceLogger.end("BoardsEntity@ba0c.clearData$1");
    }
}
