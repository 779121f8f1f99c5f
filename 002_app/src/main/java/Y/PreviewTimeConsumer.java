/*
 * Opens and closes an empty trace span under one of two labels, one for index 0 and one for index
 * 1, and ignores the consumed value; any other index does nothing.
 */
package Y;

import X.TraceLogger;
import X.Consumer2;

public class PreviewTimeConsumer implements Consumer2 {
    // Selects which handler accept() runs.
    public final int $type;

    public static final void tracePreviewTimeNext(PreviewTimeConsumer self, Object input) {
        TraceLogger.begin("PreviewMaskLayerVM@969b.reportPaidEventPreViewTime$1$1");
        TraceLogger.end("PreviewMaskLayerVM@969b.reportPaidEventPreViewTime$1$1");
    }

    public static final void tracePreviewTimeError(PreviewTimeConsumer self, Object input) {
        TraceLogger.begin("PreviewMaskLayerVM@969b.reportPaidEventPreViewTime$1$2");
        TraceLogger.end("PreviewMaskLayerVM@969b.reportPaidEventPreViewTime$1$2");
    }

    @Override
    public final void accept(Object input) {
        switch ($type) {
            case 0: tracePreviewTimeNext(this, input); break;
            case 1: tracePreviewTimeError(this, input); break;
        }
    }

    public PreviewTimeConsumer(int index) {
        super();
        this.$type = index;
    }
}
