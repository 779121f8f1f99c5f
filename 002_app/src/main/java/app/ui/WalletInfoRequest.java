/*
 * Describes a GET request to the wallet info path with no body and an empty base URL. The response
 * is parsed as a BaseResponse carrying a WalletStruct and a WalletInfoExtra, and it counts as a
 * success only when its status code is 0. Its only query params say whether to fetch inline
 * package info and which retention popup dialog ids to return.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.data.model.wallet.WalletInfoExtra;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeCancelRetentionExperiment;
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletInlineExchangeInfoSetting;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

// Request for the wallet info endpoint.
public final class WalletInfoRequest extends ApiRequest {
    @Override
    public final String getBaseUrl() {
        return "";
    }

    @Override
    public final String getMethod() {
        return "GET";
    }

    @Override
    public final String getPath() {
        return "/webcast/wallet_api_tiktok/wallet/info/";
    }

    @Override
    public final boolean isSuccess(Object obj) {
        return ((BaseResponse) obj).statusCode == 0;
    }

    @Override
    public final Object getBody(Object obj) {
        return null;
    }

    @Override
    public final Class<BaseResponse<WalletStruct, WalletInfoExtra>> getResponseClass() {
        new BaseResponse<>();
        return (Class<BaseResponse<WalletStruct, WalletInfoExtra>>) (Class) BaseResponse.class;
    }

    @Override
    public final Type getResponseType() {
        // Gives the full generic type that the raw response class cannot express.
        return new WalletInfoTypeToken().getType();
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Map getParams(Object obj) {
        List list;
        // When the experiment disables cancel retention, no dialog ids are requested; otherwise
        // only this one dialog is.
        if (LiveRechargeCancelRetentionExperiment.INSTANCE.disableCancelRetention()) {
            list = SharedEmptyList.INSTANCE;
        } else {
            list = Collections.singletonList("recharge_cancel_retention_dialog");
        }
        // Both params are sent as strings: the setting value through String.valueOf, and the
        // dialog id list joined with commas.
        return MapUtils2.mapOf(new Pair("fetch_inline_package_info", String.valueOf(LiveWalletInlineExchangeInfoSetting.INSTANCE.getValue())),
                new Pair("retention_popup_config_dialog_ids", ListUtils3.joinToString(list, ",", null, null, 0, null, null, 62)));
    }
}
