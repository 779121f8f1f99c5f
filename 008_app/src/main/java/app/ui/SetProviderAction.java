/*
 * Factory lambda: each call builds a new ItemHolderC whose listener is an ItemProviderC over the
 * captured AssetPanelHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SetProviderAction extends LambdaBase implements Function0<ItemHolderC> {
    public final AssetPanelHolder holder;

    @Override
    public final Object invoke() {
        ItemHolderC itemHolderC = new ItemHolderC();
        itemHolderC.listener = new ItemProviderC(this.holder);
        return itemHolderC;
    }

    public SetProviderAction(AssetPanelHolder assetPanelHolder) {
        super(0);
        this.holder = assetPanelHolder;
    }
}
