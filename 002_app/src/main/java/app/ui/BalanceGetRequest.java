/*
 * Describes a GET request for the user's balance, which the ApiRequest machinery runs. It is
 * switched on only by a wallet setting and sends no body. The reply is parsed through
 * BalanceStructTypeToken into ApiResponse<BalanceStruct>, and a status code of 0 counts as
 * success.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.model.BalanceStruct;
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeSupportUGExchange;
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletInlineExchangeInfoSetting;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Pair;

public final class BalanceGetRequest extends ApiRequest {

	@Override
	public boolean isEnabled(RequestContext4 ctx) {
		// The request is enabled purely by this setting; ctx is not consulted.
		return LiveRechargeSupportUGExchange.INSTANCE.getValue();
	}

	@Override
	public Object getBody(Object value) {
		// No body, because a GET request carries everything in its query parameters.
		return null;
	}

	@Override
	public void prepare() {
	}

	@Override
	public String getMethod() {
		return "GET";
	}

	@Override
	public String getPath() {
		return "/luckycat/tiktokm/v1/user/balance/get";
	}

	@Override
	public String getBaseUrl() {
		return "";
	}

	@Override
	public Type getResponseType() {
		return new BalanceStructTypeToken().getType();
	}

	@Override
	public Class<ApiResponse<BalanceStruct>> getResponseClass() {
		// Generic arguments are erased at runtime, so this gives the raw ApiResponse class cast to
		// the parameterised type; getResponseType keeps the full generic type.
		ApiResponse<BalanceStruct> instance = new ApiResponse<BalanceStruct>();
		return (Class<ApiResponse<BalanceStruct>>) (Class<?>) instance.getClass();
	}

	@Override
	public boolean isSuccess(Object obj) {
		// The cast is unchecked, so obj must be a BaseResponse; any nonzero status counts as
		// failure.
		BaseResponse response = (BaseResponse) obj;
		return response.statusCode == 0;
	}

	@Override
	public Map getQueryParams(Object value) {
		Pair[] pairs = new Pair[2];
		// Sends the inline exchange setting as the text "true" or "false", next to a fixed scene
		// of "1".
		pairs[0] = new Pair<String, String>("fetch_inline_package_info",
		        String.valueOf(LiveWalletInlineExchangeInfoSetting.INSTANCE.getValue()));
		pairs[1] = new Pair<String, String>("scene", "1");
		return MapUtils2.mapOf(pairs);
	}
}
