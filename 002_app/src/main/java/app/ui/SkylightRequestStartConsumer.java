/*
 * Consumer whose accept only records a trace begin and end pair; it holds the ids list passed at
 * construction.
 */
package app.ui;

import java.util.List;

public final class SkylightRequestStartConsumer<T> implements Consumer2 {
    public final List<Integer> ids;

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("InboxSkylightWidgetV2@8936.requestMixRankSkylight$1");
        TraceLogger.end("InboxSkylightWidgetV2@8936.requestMixRankSkylight$1");
    }


    public SkylightRequestStartConsumer(List ids) {
        this.ids = ids;
    }
}
