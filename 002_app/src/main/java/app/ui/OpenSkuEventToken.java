/*
 * Gson TypeToken subclass that keeps OpenSkuEvent as its runtime type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.OpenSkuEvent;

public final class OpenSkuEventToken extends TypeToken<OpenSkuEvent> {

    public OpenSkuEventToken() {}
}
