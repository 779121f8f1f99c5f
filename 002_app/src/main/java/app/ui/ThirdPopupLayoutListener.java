/*
 * On each global layout pass, recomputes the third-party popup's height. The first time it differs
 * from popUp.lastHeight while heightReported is false, the height is stored and
 * popUp.globalLayoutListener is invoked. That listener is then unregistered from the view's tree
 * observer.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.hybrid.spark.third.container.SparkThirdPopUp;

/**
 * 第三方弹框布局监听器。
 * <p>
 * 监听视图树变化，计算弹框高度。
 */
public final class ThirdPopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SparkThirdPopUp popUp;
    public final View view;

    public ThirdPopupLayoutListener(SparkThirdPopUp popUp, View view) {
        this.popUp = popUp;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        int height = PopupLayoutUtils.computeHeight(
                popUp.getPopupWindow(), popUp.getView(), popUp);
        // Once heightReported is set, later layout passes change nothing, so the height is
        // forwarded at most once.
        if (height != popUp.lastHeight && !popUp.heightReported) {
            popUp.lastHeight = height;
            if (popUp.globalLayoutListener != null) {
                popUp.globalLayoutListener.onGlobalLayout();
            }
            popUp.heightReported = true;
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer != null) {
                ViewTreeObserver.OnGlobalLayoutListener listener = popUp.globalLayoutListener;
                // The listener removed is the popup's stored one, not necessarily this object; the
                // removal is also passed to ListenerMonitor.
                observer.removeOnGlobalLayoutListener(listener);
                ListenerMonitor.onListenerRemoved(observer, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
    }
}
