/*
 * Gson TypeToken subclass that keeps SkuPanelStarter.SkuOperationParams as its runtime type
 * argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;

public final class SkuOperationParamsToken extends TypeToken<SkuPanelStarter.SkuOperationParams> {

    public SkuOperationParamsToken() {}
}
