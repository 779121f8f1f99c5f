/*
 * Gson type token that captures OecInitData so it can be deserialized by type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.data.OecInitData;

public final class OecInitDataTypeTwo extends TypeToken<OecInitData> {
}
