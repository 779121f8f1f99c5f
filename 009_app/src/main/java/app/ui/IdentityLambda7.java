/*
 * Returns its argument unchanged: a StickerStoreTabState comes back as the same instance, and null
 * comes back as null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityLambda7 extends LambdaBase implements Function1<StickerStoreTabState, StickerStoreTabState> {
    public IdentityLambda7() {
        super(1);
    }

    @Override
    public Object invoke(Object s) {
        return s;
    }
}
