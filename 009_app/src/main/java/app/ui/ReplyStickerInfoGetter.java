/*
 * Supplies the ComponentProvider from the holder's serviceHub, and the lookup is repeated on every
 * invoke rather than kept.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReplyStickerInfoGetter extends Lambda implements Function0<ComponentProvider> {
    public final ReplyStickerHolder $source;

    public ReplyStickerInfoGetter(ReplyStickerHolder nullHolder) {
        super(0);
        this.$source = nullHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ComponentProvider invoke() {
        return this.$source.serviceHub.getComponentProvider();
    }
}
