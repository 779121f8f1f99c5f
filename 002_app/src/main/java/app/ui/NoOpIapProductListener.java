/*
 * Product listener whose getProducts, buyProduct and onDestroy all do nothing, so no products are
 * fetched or bought.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.wallet.model.IapProductBuyParam;
import com.bytedance.android.live.wallet.model.IapProductGetParam;

/**
 * No callback is ever reported back to the caller.
 */
public final class NoOpIapProductListener implements IapViewModel {
    @Override
    public final void getProducts(Context context, IapProductGetParam param) {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void buyProduct(Context context, IapProductBuyParam param) {
    }
}
