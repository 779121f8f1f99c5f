/*
 * Maps a Unit input to a redirect decision. When the wallet service exists and allows the V3
 * recharge redirect, and OrderStore holds a store description that passes the b0.LJJJJIZL check,
 * it yields Show wrapping a StoreInfo; otherwise it yields ColorStateEmpty.INSTANCE.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletService;

import kotlin.Unit;
import kotlin.text.b0;

/**
 * 检查充值重定向
 */
public final class CheckRechargeRedirect extends BaseBottomMapper<Unit, StoreInfo> implements BottomMapper {

    @Override
    public final Object map(Object unit) {
        try {
            IWalletService walletService = ServiceLocator7.getService(IWalletService.class);
            Object result;
            if (walletService != null && walletService.canRedirectRechargeV3()) {
                String storeDescription = OrderStore.getInstance().getStoreDescription();
                if (storeDescription != null && !b0.LJJJJIZL(storeDescription)) {
                    result = new Show<>(new StoreInfo(storeDescription));
                } else {
                    result = ColorStateEmpty.INSTANCE;
                }
            } else {
                result = ColorStateEmpty.INSTANCE;
            }
            ResultCompat.constructor_impl(result);
            return result;
        } catch (Throwable e) {
            ResultFailure failure = new ResultFailure(e);
            ResultCompat.constructor_impl(failure);
            return failure;
        }
    }
}
