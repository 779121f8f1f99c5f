/*
 * Consumer that empties the widget's cached rank items and marks the list state dirty whenever an
 * event arrives while AudienceInProfileListChannel holds a value. The event payload itself is
 * never read.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.api.AudienceInProfileListChannel;
import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;

import java.util.List;

public final class AudienceProfileObserver<T> implements Consumer2 {
    public final OnlineAudienceRankWidget widget;

    public AudienceProfileObserver(OnlineAudienceRankWidget onlineAudienceRankWidget) {
        this.widget = onlineAudienceRankWidget;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("OnlineAudienceRankWidget@5757.initEventObserver$10");
        // A null channel value leaves the cache untouched.
        if (this.widget.dataChannel.query(AudienceInProfileListChannel.class) != null) {
            OnlineAudienceRankWidget onlineAudienceRankWidget = this.widget;
            RankListState rankListState = onlineAudienceRankWidget.rankListState;
            if (rankListState != null) {
                List<AudienceRankItem> list = rankListState.items;
                if (list != null) {
                    // The list is cleared in place, so anything else holding it sees it empty too.
                    // The dirty flag is set even when items was null.
                    list.clear();
                }
            }
            RankListState rankListState2 = onlineAudienceRankWidget.rankListState;
            if (rankListState2 != null) {
                rankListState2.dirty = true;
            }
        }
        TraceLogger.end("OnlineAudienceRankWidget@5757.initEventObserver$10");
    }
}
