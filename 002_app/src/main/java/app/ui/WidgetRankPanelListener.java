/*
 * Keeps OnlineAudienceRankWidget in step with its panel. It records the expanded state, resizes
 * the widget view unless fixedWidth is set, and asks the widget to refresh its layout. Collapse
 * also recounts the audience from the cached items, while expand first rebuilds the rank views and
 * sets the count view's margin.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;

import java.util.List;

public final class WidgetRankPanelListener implements RankPanelListener {
    public final OnlineAudienceRankWidget widget;

    public WidgetRankPanelListener(OnlineAudienceRankWidget onlineAudienceRankWidget) {
        this.widget = onlineAudienceRankWidget;
    }

    @Override
    public final void onCollapse() {
        OnlineAudienceRankWidget onlineAudienceRankWidget = this.widget;
        onlineAudienceRankWidget.panelExpanded = false;
        boolean fixedWidth = onlineAudienceRankWidget.fixedWidth;
        if (!fixedWidth) {
            View view = onlineAudienceRankWidget.getView();
            if (view != null) {
                // The cast assumes the view's params are MarginLayoutParams; the width is set to 0
                // while collapsed.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                marginLayoutParams.width = 0;
                ViewUtils.setLayoutParams(view, marginLayoutParams);
            }
        }
        RankListState rankListState = this.widget.rankListState;
        List<AudienceRankItem> list = rankListState != null ? rankListState.items : null;
        // A missing state or item list counts as zero audience.
        this.widget.updateAudienceCount(list != null ? list.size() : 0);
        this.widget.refreshLayout(false, false);
    }

    @Override
    public final void onExpand() {
        OnlineAudienceRankWidget onlineAudienceRankWidget = this.widget;
        onlineAudienceRankWidget.panelExpanded = true;
        boolean fixedWidth = onlineAudienceRankWidget.fixedWidth;
        if (!fixedWidth) {
            View view = onlineAudienceRankWidget.getView();
            if (view != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams == null) {
                    // Missing layout params end onExpand early, so the rank view update, margin
                    // and layout refresh below are skipped as well.
                    return;
                }
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the expanded view sizes to its
                // content.
                layoutParams.width = -2;
                ViewUtils.setLayoutParams(view, layoutParams);
            }
        }
        this.widget.updateRankViews();
        // 0 is View.VISIBLE, so a hidden container is not refreshed.
        if (this.widget.getRankContainer().getVisibility() == 0) {
            ViewUtils4.refreshView(this.widget.getRankContainer());
        }
        OnlineAudienceRankWidget.applyMargin(this.widget.countView, 8.0f);
        this.widget.refreshLayout(false, false);
    }

    @Override
    public final void onRefresh() {
        // Differs from collapse and expand only in the second flag passed to refreshLayout.
        this.widget.refreshLayout(false, true);
    }
}
