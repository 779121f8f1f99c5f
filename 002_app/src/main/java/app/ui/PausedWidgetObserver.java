/*
 * An observer that keeps the control layer's paused sub-widget in step with each new PausedState.
 * With no paused widget yet, any mode other than 3 creates one and loads a paused widget into the
 * R.id.srr container through the sub-widget manager, passing loadFlag. Once the existing widget is
 * initialized, each new state is bound to it. States that arrive while the widget exists but is
 * not yet initialized are dropped.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewControlPlayLayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.pause.LivePreviewPausedWidget;

import online.lihon.tiktok.R;

public final class PausedWidgetObserver<T> implements Observer {
    public final LivePreviewControlPlayLayerWidget widget;
    public final boolean loadFlag;

    public PausedWidgetObserver(LivePreviewControlPlayLayerWidget target, boolean isCheckFlag) {
        this.widget = target;
        this.loadFlag = isCheckFlag;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast throws ClassCastException for any other type. A null value fails at the mode
        // read when no widget exists yet.
        PausedState pausedState = (PausedState) obj;
        LiveRecyclableWidget currentWidget = this.widget.pausedWidget;
        if (currentWidget == null) {
            if (pausedState.mode != 3) {
                this.widget.pausedWidget = new LivePreviewPausedWidget();
                this.widget.subWidgetManager.load(R.id.srr, new LivePreviewPausedWidget(), this.loadFlag);
            }
        } else if (currentWidget.isInitialized()) {
            LivePreviewPausedWidget pausedWidget = this.widget.pausedWidget;

            if (pausedWidget != null) {
                pausedWidget.bindState(pausedState);
            }
        }
    }
}
