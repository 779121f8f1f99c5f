/*
 * Gson TypeToken subclass that keeps SkuPanelStarter.SkuEnterParams as its runtime type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;

public final class SkuEnterParamsToken extends TypeToken<SkuPanelStarter.SkuEnterParams> {

    public SkuEnterParamsToken() {}
}
