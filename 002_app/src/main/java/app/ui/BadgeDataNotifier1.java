/*
 * Runnable that delivers one BadgeStruct to a Kotlin callback between begin and end trace markers
 * that share a fixed label. A null callback leaves run doing only the tracing. A throwable from
 * the callback is swallowed when ExceptionFilter.isHandled accepts it and rethrown otherwise.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BadgeDataNotifier1 implements Runnable {
    public final Function1<BadgeStruct, Unit> callback;
    public final BadgeStruct badge;

    public BadgeDataNotifier1(Function1<? super BadgeStruct, Unit> function1, BadgeStruct badgeStruct) {
        this.callback = (Function1<BadgeStruct, Unit>) function1;
        this.badge = badgeStruct;
    }

    @Override
    public final void run() {
        TraceLogger.begin("BadgeManager@fb9e.updateBadgeData$1$1$2");
        try {
            Function1 function1 = this.callback;
            if (function1 != null) {
                function1.invoke(this.badge);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("BadgeManager@fb9e.updateBadgeData$1$1$2");
    }
}
