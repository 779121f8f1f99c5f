/*
 * Gson type token that keeps the generic type BaseResponse<CashierBasicInfoData> so that response
 * body can be deserialized.
 */
package app.ui;

import com.bytedance.pipo.ttpay.recharge.network.CashierBasicInfoData;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse;

public final class CashierBasicInfoToken extends TypeToken<BaseResponse<CashierBasicInfoData>> {
}
