/*
 * Visibility listener for one notify target that writes into a map and dispatches again on every
 * change. Show stores false and hide stores true, the inverse of visibility.
 * LiveNotifyWidgetObserverService then evaluates the whole map with the watermark callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.notify.LiveNotifyWidgetObserverService;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotifyTargetObserver implements ShortTouchVisibilityListener {
    public final Function1<Boolean, Unit> callback;
    public final NotifyTarget target;
    /**
     * This map comes from the creator and is written directly, so any other holder sees each
     * update.
     */
    public final Map<NotifyTarget, Boolean> observers;

    public NotifyTargetObserver(Map states, NotifyTarget notifyTarget, WaterMarkVisibilityCallback waterMarkVisibilityCallback) {
        observers = states;
        target = notifyTarget;
        callback = waterMarkVisibilityCallback;
    }

    @Override
    public final void onShow() {
        observers.put(target, false);
        LiveNotifyWidgetObserverService.dispatchVisibility(observers, callback);
    }

    @Override
    public final void onHide() {
        observers.put(target, true);
        LiveNotifyWidgetObserverService.dispatchVisibility(observers, callback);
    }
}
