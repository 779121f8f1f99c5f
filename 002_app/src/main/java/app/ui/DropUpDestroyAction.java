/*
 * Kotlin no-arg function that tears down the drop-up layout container held in a WidgetState. Each
 * call logs the source and destroy flag, resets the texture view's elevation, unhooks the layout
 * watcher, detaches the render callback and reports NORMAL layout mode to the action callback.
 * With destroy set, it also releases the user view for the source and releases the renderer. Every
 * call then clears the dropUpRunning flag, the task queue and the pending layout retry task,
 * whether or not destroy is set.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DropUpDestroyAction extends _02pH implements Function0 {
    public DropUpDestroyAction(WidgetState controller, String source, boolean destroy) {
        super(0);
        this.controller = controller;
        this.source = source;
        this.destroy = destroy;
    }

    public final WidgetState controller;
    public final String source;

    @Override
    public Object invoke() {
        String str;
        StringBuilder sb = StringBuilderCache.obtain();
        sb.append("dropup layout container");
        sb.append(" source:");
        sb.append(source);
        sb.append(" destroy:");
        sb.append(destroy);
        str = StringBuilderCache.release(sb);
        WidgetState.log(str);
        // Elevation 0 undoes the raised elevation that TextureViewAttachAction can give the
        // texture view.
        if (controller.textureView instanceof View) {
            ViewUtils.setElevation((View) controller.textureView, 0.0f);
        }
        if (controller.layout != null) {
            final ViewTreeObserver observer = controller.layout.getViewTreeObserver();
            if (observer != null) {
                observer.removeOnGlobalLayoutListener(controller.layoutWatcher);
                // The same watcher is also removed from ListenerRegistry, and only when the layout
                // has an observer.
                ListenerRegistry.removeListener(observer, controller.layoutWatcher, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        if (controller.linkMicController != null) {
            controller.linkMicController.removeRenderCallback(controller);
        }
        // Releasing the user view needs both destroy and a link-mic controller; without destroy
        // the view is kept.
        if (destroy && controller.linkMicController != null) {
            controller.linkMicController.releaseUserView(source);
        }
        if (controller.actionCallback != null) {
            controller.actionCallback.onLayoutModeChanged(LayoutMode.NORMAL.getBusinessType());
        }
        if (destroy) {
            if (controller.renderer != null) {
                controller.renderer.release();
            }
            // The reference is cleared even when it was already null, so later checks see no
            // renderer after a destroy.
            controller.renderer = null;
        }
        controller.dropUpRunning.set(false);
        controller.taskQueue.clear();
        controller.layoutRetryTask = null;
        return Unit.INSTANCE;
    }

    public final boolean destroy;
}
