/*
 * String callback that ignores its argument, including null, and just calls host.refresh().
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateRefreshCallback extends Lambda implements Function1<String, Unit> {

    public final StickerEditHost host;

    public StateRefreshCallback(StickerEditHost host) {
        super(1);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String str) {
        this.host.refresh();
        return Unit.INSTANCE;
    }

}
