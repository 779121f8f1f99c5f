/*
 * Gson type token that captures QuickProductSwitch so Gson can deserialize it by type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.duringlive.slot.quickproduct.QuickProductSwitch;

public final class QuickProductSwitchToken extends TypeToken<QuickProductSwitch> {
}
