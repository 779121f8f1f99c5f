/*
 * Long callback that unboxes its value, which throws on null, discards it and calls
 * host.refresh(), just as LongRefreshCallback does.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimeRefreshCallback extends Lambda implements Function1<Long, Unit> {

    public final StickerEditHost host;

    public TimeRefreshCallback(StickerEditHost host) {
        super(1);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Long l) {
        l.longValue();
        this.host.refresh();
        return Unit.INSTANCE;
    }

}
