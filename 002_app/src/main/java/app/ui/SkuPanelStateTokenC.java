/*
 * Gson TypeToken subclass that keeps SkuPanelState as its runtime type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;

public final class SkuPanelStateTokenC extends TypeToken<SkuPanelState> {

    public SkuPanelStateTokenC() {}
}
