/*
 * NleTask that sets the owning caption's media data source. owner.useModel picks between a
 * resolved source and the editor's NLE model, and the time spent is reported through
 * recordDataSourceCost. Failures are logged at debug level when an NLE logger exists and are kept
 * in owner.error; execute never throws to its caller.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLELoggerListener;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nleeditor.NLE;

public final class NleDataSourceTask extends NleTask {
    public final CancelableCaption owner;

    public NleDataSourceTask(CancelableCaption cancelableCaption) {
        super();
        this.owner = cancelableCaption;
    }

    @Override
    public final void execute() {
        try {
            CancelableCaption cancelableCaption = this.owner;
            boolean useModel = cancelableCaption.useModel;
            // Resolved-source path. If the caption is suspended, only dataSourcePending is set and
            // no source is applied. The elapsed time is recorded in both cases.
            if (!useModel) {
                long currentTimeMillis = System.currentTimeMillis();
                CancelableCaption caption = this.owner;
                if (!caption.suspended) {
                    MediaConfigHolder mediaConfigHolder = caption.mediaHolder;
                    mediaConfigHolder.setDataSource(caption.resolveDataSource());
                } else {
                    // Applied later, once the caption is resumed
                    caption.dataSourcePending = true;
                }
                this.owner.recordDataSourceCost(currentTimeMillis);
                return;
            }
            NLEModel model = cancelableCaption.nleEditor.getModel();
            // Model path. A null model, or a model with no tracks, falls through without setting a
            // source or recording a cost. The timer starts only after this check, so only
            // setDataSource is measured.
            if (model != null) {
                CancelableCaption caption = this.owner;
                if (!model.getTracks().isEmpty()) {
                    long currentTimeMillis = System.currentTimeMillis();
                    MediaConfigHolder mediaConfigHolder = caption.mediaHolder;
                    mediaConfigHolder.setDataSource(model);
                    caption.recordDataSourceCost(currentTimeMillis);
                    return;
                }
            }
        } catch (Throwable th) {
            NLELoggerListener logger = NLE.INSTANCE.getLogger();
            if (logger != null) {
                logger.onLog(LogLevel.LEVEL_DEBUG, StringBuilderPool.release(StringBuilderPool.acquire().append("NLEEditor callback: ").append(th)));
            }
            this.owner.error = th;
        }
    }
}
