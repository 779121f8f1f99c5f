/*
 * Gson TypeToken that captures ApiResponse<ExchangeDisplayInfo> as a generic Type that survives
 * erasure.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.ExchangeDisplayInfo;
import com.google.gson.reflect.TypeToken;

public final class ExchangeDisplayInfoTypeToken extends TypeToken<ApiResponse<ExchangeDisplayInfo>> {}
