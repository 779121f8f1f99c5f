/*
 * Turns a Long callback into a host refresh. The number is unboxed, which throws on null, and is
 * then ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LongRefreshCallback extends Lambda implements Function1<Long, Unit> {

    public final StickerEditHost host;

    public LongRefreshCallback(StickerEditHost host) {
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
