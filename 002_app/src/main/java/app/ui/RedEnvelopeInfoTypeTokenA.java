/*
 * Gson type token for RedEnvelopeInfoModel4FE. The subclass keeps the generic type readable at
 * runtime.
 */
package app.ui;

import com.bytedance.android.livesdk.envelope.model.RedEnvelopeInfoModel4FE;
import com.google.gson.reflect.TypeToken;

public final class RedEnvelopeInfoTypeTokenA extends TypeToken<RedEnvelopeInfoModel4FE> {
    public RedEnvelopeInfoTypeTokenA() {
    }
}
