/*
 * Flow receiver that shows a fixed string-resource toast for each FanTicketEvent and ignores every
 * other value, returning Unit without suspending.
 */
package app.ui;

import kotlin.Unit;

public final class ToastCollector<T> implements FlowReceiver {
    public static final ToastCollector INSTANCE = new ToastCollector<>();

    @Override
    public final Object emit(Object obj, CoroutineContinuation continuation) {
        if (obj instanceof FanTicketEvent) {
            ToastUtils.showToast(R.string.tianpin_luckdraw_success);
        }
        return Unit.INSTANCE;
    }
}
