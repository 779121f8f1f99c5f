/*
 * Contract for a rank entrance host that exposes its rank type, widget manager and data state, and
 * tracks added and removed entrance widgets.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceWidget;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

public interface RankEntranceController {
    int getRankType();

    void addRankWidget(RankEntranceWidget widget);

    void removeRankWidget(RankEntranceWidget widget);

    RankContainerView getDataState();

    RecyclableWidgetManager getWidgetManager();
}
