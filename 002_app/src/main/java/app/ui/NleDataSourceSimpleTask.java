/*
 * NleTask that resolves the owning caption's data source, hands it to the caption's media holder
 * and records how long this took. Any Throwable is caught, logged at debug level when an NLE
 * logger is set, and stored in owner.error, so nothing reaches the caller.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLELoggerListener;
import com.bytedance.ies.nleeditor.NLE;

public final class NleDataSourceSimpleTask extends NleTask {
    public final CancelableCaption owner;

    public NleDataSourceSimpleTask(CancelableCaption cancelableCaption) {
        super();
        this.owner = cancelableCaption;
    }

    @Override
    public final void execute() {
        try {
            // The start time is taken before resolveDataSource runs, so the cost passed to
            // recordDataSourceCost covers both resolving the source and setting it.
            long currentTimeMillis = System.currentTimeMillis();
            CancelableCaption cancelableCaption = this.owner;
            MediaConfigHolder mediaConfigHolder = cancelableCaption.mediaHolder;
            mediaConfigHolder.setDataSource(cancelableCaption.resolveDataSource());
            this.owner.recordDataSourceCost(currentTimeMillis);
            return;
        } catch (Throwable th) {
            NLELoggerListener logger = NLE.INSTANCE.getLogger();
            if (logger != null) {
                logger.onLog(LogLevel.LEVEL_DEBUG, StringBuilderPool.release(StringBuilderPool.acquire().append("NLEEditor callback: ").append(th)));
            }
            this.owner.error = th;
        }
    }
}
