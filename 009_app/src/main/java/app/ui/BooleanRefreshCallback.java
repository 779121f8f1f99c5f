/*
 * Adapts a Boolean callback into a refresh of the host. The flag is unboxed, which throws on null,
 * and is otherwise ignored, so every call just runs host.refresh().
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanRefreshCallback extends Lambda implements Function1<Boolean, Unit> {

    public final StickerEditHost host;

    public BooleanRefreshCallback(StickerEditHost host) {
        super(1);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        bool.booleanValue();
        this.host.refresh();
        return Unit.INSTANCE;
    }

}
