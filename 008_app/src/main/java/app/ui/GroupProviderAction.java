/*
 * Factory lambda: each call builds a new ItemHolderB whose listener is an ItemProviderB over the
 * captured AssetBannerHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GroupProviderAction extends LambdaBase implements Function0<ItemHolderB> {
    public final AssetBannerHolder holder;

    @Override
    public final Object invoke() {
        ItemHolderB itemHolderB = new ItemHolderB();
        itemHolderB.listener = new ItemProviderB(this.holder);
        return itemHolderB;
    }

    public GroupProviderAction(AssetBannerHolder assetBannerHolder) {
        super(0);
        this.holder = assetBannerHolder;
    }
}
