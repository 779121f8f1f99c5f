/*
 * Pairs a path string with one of two actions on an accepted value. Index 0 logs an image's tos
 * together with the path, and index 1 clears the path's data in the DataMonitorStore passed in as
 * input.
 */
package Y;

import common.Consumer2;
import common.DataMonitorStore;
import app.ui.LogTag5;
import app.ui.Logger11;
import common.StringBuilderUtils;
import common.TraceLogger;

public class StringActionConsumer implements Consumer2 {
    public final int dispatchIndex;
    /**
     * Used unchanged by both handlers; for clearData it identifies which entry to clear.
     */
    public String path;

    public StringActionConsumer(String s, int i) {
        this.dispatchIndex = i;
        this.path = s;
    }

    /**
     * Logs the result only; for example, path "/a.png" and tos "t1" give "getImageTos done:
     * path=/a.png, tos=t1".
     */
    public static final void onImageTosReady(StringActionConsumer consumer, Object input) {
        TraceLogger.begin("AILiveUploadImageComponent@fffe.getImageTos$1");
        String tos = (String) input;
        Logger11.info(LogTag5.DEFAULT, "AILiveUploadImageComponent",
                StringBuilderUtils.build(
                        StringBuilderUtils.obtain().append("getImageTos done: path=")
                                .append(consumer.path).append(", tos=").append(tos)));
        TraceLogger.end("AILiveUploadImageComponent@fffe.getImageTos$1");
    }

    /**
     * Here the input is the store and the stored path is the argument, the reverse of
     * onImageTosReady.
     */
    public static final void clearData(StringActionConsumer consumer, Object input) {
        TraceLogger.begin("DataMonitor@54f0.clearData$1");
        ((DataMonitorStore) input).clearData(consumer.path);
        TraceLogger.end("DataMonitor@54f0.clearData$1");
    }

    @Override
    public final void accept(Object input) {
        switch (dispatchIndex) {
            case 0:
                onImageTosReady(this, input);
                break;
            case 1:
                clearData(this, input);
                break;
        }
    }
}
