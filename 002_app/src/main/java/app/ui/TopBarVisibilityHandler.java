/*
 * Switches the top bar between its two panels based on the Boolean in the first slot of a Pair:
 * true shows the multi-tab panel and hides the casters panel, and false does the reverse. The
 * arrow icon is rotated to 180 or 0 to match, and the casters panel is told onShow or onHide. For
 * the CASTERS type, the separate casters view is shown or hidden as well.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.programmedlive.ui.InteractiveTopBarWidget;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TopBarVisibilityHandler extends LambdaBase implements Function1 {
    public final InteractiveTopBarWidget widget;

    public TopBarVisibilityHandler(InteractiveTopBarWidget widget) {
        super(1);
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        // Only the pair's first value is read; the second value is ignored.
        if (((Boolean) pair.getFirst()).booleanValue()) {
            // Each view is fetched and null-checked on its own, so a missing one is skipped
            // without affecting the others.
            View multiTab = (View) widget.multiTabPanel.getValue();
            if (multiTab != null) {
                ViewUtils4.show(multiTab);
            }
            View casters = (View) widget.castersPanel.getValue();
            if (casters != null) {
                ViewUtils4.hide(casters);
            }
            TopBarPanel castersPanelWidget = (TopBarPanel) widget.castersPanel.getValue();
            if (castersPanelWidget != null) {
                castersPanelWidget.onShow();
            }
            LiveIconView arrowIcon = (LiveIconView) widget.arrowIcon.getValue();
            if (arrowIcon != null) {
                InteractiveTopBarWidget.rotateIcon(widget, arrowIcon, 180.0f);
            }
        } else {
            View multiTab = (View) widget.multiTabPanel.getValue();
            if (multiTab != null) {
                ViewUtils4.hide(multiTab);
            }
            View casters = (View) widget.castersPanel.getValue();
            if (casters != null) {
                ViewUtils4.show(casters);
            }
            TopBarPanel castersPanelWidget = (TopBarPanel) widget.castersPanel.getValue();
            if (castersPanelWidget != null) {
                castersPanelWidget.onHide();
            }
            LiveIconView arrowIcon = (LiveIconView) widget.arrowIcon.getValue();
            if (arrowIcon != null) {
                InteractiveTopBarWidget.rotateIcon(widget, arrowIcon, 0.0f);
            }
        }
        // This step runs after the panel switch and only for CASTERS; other types leave the
        // casters view untouched.
        if (widget.topBarType == TopBarType.CASTERS) {
            if (((Boolean) pair.getFirst()).booleanValue()) {
                View castersPanelView = widget.getCastersView();
                if (castersPanelView != null) {
                    ViewUtils4.showView(castersPanelView);
                }
            } else {
                View castersPanelView = widget.getCastersView();
                if (castersPanelView != null) {
                    ViewUtils4.hide(castersPanelView);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
