/*
 * Consumer of KeyboardStatusEvent values that closes the widget's Spark container whenever the
 * keyboard is reported as shown.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;
import com.bytedance.hybrid.spark.SparkContext;

public final class VisibilityObserver2<T> implements Consumer2 {
    public final OnlineAudienceRankWidget widget;

    public VisibilityObserver2(OnlineAudienceRankWidget onlineAudienceRankWidget) {
        this.widget = onlineAudienceRankWidget;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("OnlineAudienceRankWidget@5757.initEventObserver$8");
        // The cast assumes every event is a KeyboardStatusEvent. A hide event does nothing, and
        // nothing here reopens the container.
        if (((KeyboardStatusEvent) obj).shown) {
            SparkContext sparkContext = this.widget.sparkContext;
            if (sparkContext != null) {
                Closeable2 container = sparkContext.getContainer();
                if (container != null) {
                    container.close();
                }
            }
        }
        TraceLogger.end("OnlineAudienceRankWidget@5757.initEventObserver$8");
    }
}
