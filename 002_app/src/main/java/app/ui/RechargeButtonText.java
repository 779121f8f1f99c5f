/*
 * Picks the recharge entry label as a string resource, checking its conditions in a fixed priority
 * order.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletService;

/**
 * 充值按钮文本
 */
public final class RechargeButtonText {
    
    public static final int DEFAULT_CODE = 0;
    
    /**
     * 获取充值按钮文本
     */
    public static String getRechargeButtonText(int type, Integer exchangeType, boolean isRevenue, boolean isPeriodicPayout) {
        IWalletService walletService = ServiceLocator7.getService(IWalletService.class);
        
        // The V3 recharge flag wins over everything. Next, entrance types 2, 3 and 4 share one
        // label. Then revenue users get a periodic or standard label, then type -1 gets its own
        // label. All remaining cases fall to a periodic or standard label.
        if (walletService.isValidForRechargeV3()) {
            return ResourceUtils.getString(2131852702);
        }
        
        if (exchangeType != null && (exchangeType.intValue() == 2 || exchangeType.intValue() == 3 || exchangeType.intValue() == 4)) {
            return ResourceUtils.getString(2131842881);
        }
        
        if (isRevenue) {
            return isPeriodicPayout ? ResourceUtils.getString(2131842842) : ResourceUtils.getString(2131842899);
        } else if (type == -1) {
            return ResourceUtils.getString(2131842901);
        } else {
            return isPeriodicPayout ? ResourceUtils.getString(2131842851) : ResourceUtils.getString(2131842900);
        }
    }
}
