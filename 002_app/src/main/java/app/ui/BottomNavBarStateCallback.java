/*
 * Page-state callback for the newer bottom navigation bar widget. It posts a WidgetPostRunnable,
 * built with the widget and code 30, to the widget's content view so the work runs after the
 * callback returns.
 */
package app.ui;

import app.lambdas.WidgetPostRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.widget.Widget;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.IPageStateContextCallback;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBottomNavBarWidgetNew;

public final class BottomNavBarStateCallback implements IPageStateContextCallback {

    public final SeaPdpBottomNavBarWidgetNew bottomNavBarWidget;

    public BottomNavBarStateCallback(SeaPdpBottomNavBarWidgetNew widget) {
        bottomNavBarWidget = widget;
    }

    @Override
    public final void invoke(Object param1, Object param2) {
        Widget widget = bottomNavBarWidget;
        View target = widget.contentView;
        // The post is skipped while the content view is null. Both invoke arguments are ignored.
        if (target != null) {
            Runnable runnable = new WidgetPostRunnable(widget, 30);
            HandlerHook.viewPost(target, runnable);
        }
    }

}
