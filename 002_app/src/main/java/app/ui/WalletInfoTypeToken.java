/*
 * Gson TypeToken that captures BaseResponse<WalletStruct, WalletInfoExtra> with both type
 * arguments as a full generic Type for parsing.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.data.model.wallet.WalletInfoExtra;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.google.gson.reflect.TypeToken;

public final class WalletInfoTypeToken extends TypeToken<BaseResponse<WalletStruct, WalletInfoExtra>> {}
