/*
 * Gson TypeToken subclass that captures ApiResponse<BalanceStruct> as a full generic Type for
 * parsing.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.BalanceStruct;
import com.google.gson.reflect.TypeToken;

public final class BalanceStructTypeToken extends TypeToken<ApiResponse<BalanceStruct>> {}
