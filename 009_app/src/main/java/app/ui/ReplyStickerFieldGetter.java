/*
 * Supplies the holder's serviceHub certProvider, reading the field directly instead of through a
 * getter, on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReplyStickerFieldGetter extends Lambda implements Function0<CertProvider> {
    public final ReplyStickerHolder $source;

    public ReplyStickerFieldGetter(ReplyStickerHolder nullHolder) {
        super(0);
        this.$source = nullHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CertProvider invoke() {
        return this.$source.serviceHub.certProvider;
    }
}
