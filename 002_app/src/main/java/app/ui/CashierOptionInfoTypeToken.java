package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.v3.CashierPaymentOptionInfoResp;
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse;

/**
 * Gson 泛型 TypeToken：描述响应为收银台选项信息
 */
public final class CashierOptionInfoTypeToken extends TypeToken<BaseResponse<CashierPaymentOptionInfoResp>> {
}
