/*
 * Page-state callback that posts a WidgetPostRunnable, built with the bottom navigation bar widget
 * and code 25, to that widget's content view. The work then runs later on the view's message queue
 * instead of inside the callback.
 */
package app.ui;

import app.lambdas.WidgetPostRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.widget.Widget;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.footer.bottombar.SeaPdpBottomNavBarWidgetBff;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.IPageStateContextCallback;

public final class BffBottomNavBarStateCallback implements IPageStateContextCallback {

    public final SeaPdpBottomNavBarWidgetBff bffBottomNavBarWidget;

    public BffBottomNavBarStateCallback(SeaPdpBottomNavBarWidgetBff widget) {
        bffBottomNavBarWidget = widget;
    }

    @Override
    public final void invoke(Object param1, Object param2) {
        Widget widget = bffBottomNavBarWidget;
        View target = widget.contentView;
        // Nothing is posted while the widget has no content view yet. Both callback arguments are
        // ignored.
        if (target != null) {
            Runnable runnable = new WidgetPostRunnable(widget, 25);
            HandlerHook.viewPost(target, runnable);
        }
    }

}
