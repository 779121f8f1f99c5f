/*
 * Listens to IM events and runs the stored callback only when an event of type 5 reports the
 * completed state; it ignores all other events.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 完成事件监听器 — 类型为 5 的事件完成时触发回调
 */
public final class CompletionEventListener<T> implements IMEventListener {
    public final Function0<Unit> callback;

    public CompletionEventListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent(IMEvent q) {
        if (q.eventType == 5 && q.eventState == IMEventState.COMPLETED) {
            callback.invoke();
        }
    }
}
