/*
 * Identity reducer for StickerSetDetailState that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityStateFunction extends LambdaBase implements Function1<StickerSetDetailState, StickerSetDetailState> {
    @Override
    public final StickerSetDetailState invoke(StickerSetDetailState it) {
        return it;
    }

    public IdentityStateFunction() {
        super(1);
    }
}
