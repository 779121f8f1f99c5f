/*
 * A concrete TypeToken subclass keeps the OecInitData type at runtime for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.OecInitData;

public final class OecInitDataTypeToken extends TypeToken<OecInitData> {
}
