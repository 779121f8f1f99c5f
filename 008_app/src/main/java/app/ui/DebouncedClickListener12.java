/*
 * Lets a click through only while the shared ClickRecordStore.clickGate is true. It then closes
 * the gate, posts ToolTabRunnable after delayMillis on the view's handler, and runs the holder's
 * click action.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener12 implements View.OnClickListener {
    public final BaseCardHolder holder;
    public final long delayMillis;
    public final View targetView;

    public DebouncedClickListener12(View view, long j, BaseCardHolder baseCardHolder) {
        this.targetView = view;
        this.delayMillis = j;
        this.holder = baseCardHolder;
    }

    @Override
    public final void onClick(View it) {
        AtomicBoolean atomicBoolean = ClickRecordStore.clickGate;
        // Clicks that arrive while the gate is false are dropped, and the gate is static, so it is
        // shared by every instance.
        if (atomicBoolean.get()) {
            atomicBoolean.set(false);
            Handler handler = this.targetView.getHandler();
            ViewUtils.postDelayed(this.delayMillis, handler, ToolTabRunnable.INSTANCE);
            Function1<View, Unit> clickAction = this.holder.getClickAction();
            clickAction.invoke(it);
        }
    }
}
