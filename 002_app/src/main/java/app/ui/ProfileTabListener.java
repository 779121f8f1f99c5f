/*
 * Callback contract for profile tab events, most carrying an ActiveStatusRequest; one start
 * variant also passes an EventSender3.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Profile tab listener interface
public interface ProfileTabListener {

    void onTabStart(ActiveStatusRequest request);

    void onTabStartWithSender(ActiveStatusRequest request, EventSender3 eventSender);

    /**
     * Unlike the other callbacks, this one receives a Kotlin Function0 rather than a request.
     */
    void onTabRunnable(Function0<Unit> runnable);

    void onTabStop(ActiveStatusRequest request);

    void onTabUpdate(ActiveStatusRequest request);
}
