/*
 * Reports a view as shown once it sits inside a RecyclerView and part of it is visible on screen.
 * The shown flag is recorded per controller key in the ShowState, so each key fires at most once
 * while that map keeps it. run wraps checkAndShow in a trace section and the exception filter.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RvShowTask implements Runnable {
    public final View view;
    public final ShowState state;
    public final IndexedItem5 ctrl;
    public final ValueListener showCallback;

    public RvShowTask(View view, ShowState state, IndexedItem5 ctrl, ValueListener showCallback) {
        this.view = view;
        this.state = state;
        this.ctrl = ctrl;
        this.showCallback = showCallback;
    }

    public final void checkAndShow() {
        if (this.view.getParent() == null) {
            return;
        }

        ViewParent parent = this.view.getParent();
        if (!(parent instanceof RecyclerView)) {
            parent = null;
        }

        // A parent that is not a RecyclerView ends the check here without any callback.
        if ((View) parent != null) {
            if (!this.state.enabled) {
                return;
            }

            Map map = this.state.shown;
            String s = this.ctrl.key;
            // The cast requires state.shown to be a LinkedHashMap, and a key with no entry counts
            // as not shown yet.
            Object shown = ((LinkedHashMap) map).get(s);
            if (shown == null) {
                shown = Boolean.FALSE;
            }

            if ((Boolean) shown) {
                return;
            }

            ((View) parent).getHitRect(this.state.hitRect);
            if (!this.view.getLocalVisibleRect(this.state.hitRect)) {
                return;
            }

            Logger41.log("RvAdapterShowCtrlImpl", StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("onShow(").append(this.ctrl.label).append("), ").append(this.ctrl)));
            this.showCallback.onShow(this.ctrl);
            // The key is marked after the callback, so if onShow throws, the key stays unmarked
            // and a later run can fire again.
            this.state.shown.put(this.ctrl.key, Boolean.TRUE);
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("RvAdapterShowCtrlImpl@8d09.bind$action$1");
        try {
            this.checkAndShow();
        } catch (Throwable trace) {
            if (!ExceptionFilter.shouldIgnore(trace)) {
                throw trace;
            }
        }
        TraceLogger.endSection("RvAdapterShowCtrlImpl@8d09.bind$action$1");
    }
}
