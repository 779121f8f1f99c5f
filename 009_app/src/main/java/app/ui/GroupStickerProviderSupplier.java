/*
 * Gives the sticker provider held by the group's component holder, resolved when invoked rather
 * than when the supplier is created.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GroupStickerProviderSupplier extends LambdaBase implements Function0 {
    public final ComponentGroup group;

    public GroupStickerProviderSupplier(ComponentGroup componentGroup) {
        super(0);
        this.group = componentGroup;
    }

    @Override
    public final Object invoke() {
        return this.group.componentHolder.getStickerProvider();
    }
}
