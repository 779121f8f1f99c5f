/*
 * Gson type token that keeps BaseResponse<SubmitPaymentResponse> as a full generic type for
 * deserialization.
 */
package app.ui;

import com.bytedance.pipo.ttpay.recharge.network.SubmitPaymentResponse;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse;

public final class SubmitPaymentResponseToken extends TypeToken<BaseResponse<SubmitPaymentResponse>> {
}
