/*
 * Describes a GET request to the exchange info path, with no body, no params and an empty base
 * URL. The response is parsed as an ApiResponse of ExchangeDisplayInfo, and it counts as a success
 * only when its status code is 0. isAllowed decides whether the request is sent, using the wallet
 * center chosen by the Kotlin-convert setting. The stored exchange-info user id must match the
 * current user, and that center's display info must be a first exchange or still displayable.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.WalletCenter;
import com.bytedance.android.live.wallet.WalletCenterKt;
import com.bytedance.android.live.wallet.model.ExchangeDisplayInfo;
import com.bytedance.android.livesdk.livesetting.wallet.WalletKotlinConvertEnabledSetting;
import com.bytedance.android.livesdk.userservice.UserService;

import java.lang.reflect.Type;
import java.util.Map;

// Request for the exchange info endpoint.
public final class ExchangeInfoRequest extends ApiRequest {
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
        return "/webcast/wallet_api_tiktok/exchange_info";
    }

    @Override
    public final boolean isSuccess(Object obj) {
        return ((BaseResponse) obj).statusCode == 0;
    }

    // Only fetched for the user the exchange info belongs to, and while it can still be shown.
    @Override
    public final boolean isAllowed(RequestContext4 dm) {
        if (WalletKotlinConvertEnabledSetting.getValue()) {
            WalletCenterKt kt = WalletCenterKtHolder.INSTANCE;
            long currentUserId = UserService.getInstance().user().getCurrentUserId();
            Long exchangeUserId = AppSettings4.exchangeInfoUserId.getValue();
            // A missing stored id blocks the request, as does any id other than the current
            // user's.
            if (exchangeUserId == null || currentUserId != exchangeUserId.longValue()) {
                return false;
            }
            ExchangeDisplayInfo exchangeDisplayInfo = kt.exchangeDisplayInfo;
            if (exchangeDisplayInfo.isFirstExchange || exchangeDisplayInfo.shouldDisplay()) {
                return true;
            }
        } else {
            WalletCenter walletCenter = LegacyWalletCenterHolder.INSTANCE;
            // Boxing the current id and comparing with equals gives the same outcome as the other
            // branch: a null stored id never matches.
            if (!Long.valueOf(UserService.getInstance().user().getCurrentUserId()).equals(AppSettings4.exchangeInfoUserId.getValue())) {
                return false;
            }
            ExchangeDisplayInfo exchangeDisplayInfo2 = walletCenter.exchangeDisplayInfo;
            // In this branch, a center that holds no display info yet also lets the request
            // through.
            if (exchangeDisplayInfo2 == null || exchangeDisplayInfo2.isFirstExchange || exchangeDisplayInfo2.shouldDisplay()) {
                return true;
            }
        }
        // Reached when the user matches but the info is neither a first exchange nor displayable.
        return false;
    }

    @Override
    public final Object getBody(Object obj) {
        return null;
    }

    @Override
    public final Class<ApiResponse<ExchangeDisplayInfo>> getResponseClass() {
        new ApiResponse<>();
        return (Class<ApiResponse<ExchangeDisplayInfo>>) (Class) ApiResponse.class;
    }

    @Override
    public final Type getResponseType() {
        // Supplies the full generic response type, which the raw class returned above cannot
        // carry.
        return new ExchangeDisplayInfoTypeToken().getType();
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Map getParams(Object obj) {
        return null;
    }
}
