/*
 * Binds one exchange row in the recharge list from live wallet state, read through IWalletService
 * on each bind call. The title comes from RechargeButtonText, the balance text from
 * WalletBalanceText and the icon from the display info. The row type passed to bind drives the
 * title, the balance and the click listener. The adapter's view-model status code decides whether
 * the views are enabled.
 */
package app.ui;

import listener.ExchangeItemClickListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.model.ExchangeDisplayInfo;
import com.bytedance.android.live.wallet.model.RevenueExchange;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

/**
 * 兑换视图持有者
 */
public final class ExchangeViewHolder extends RecyclerView.ViewHolder {

    public final RechargeAdapter callback;
    public final TuxTextView titleView;
    public final TuxTextView balanceView;
    public final TuxIconView iconView;
    public final View rootView;

    /**
     * Each view lookup yields null if the layout lacks that ID, which is why every later use of
     * the three view fields is null-checked.
     */
    public ExchangeViewHolder(RechargeAdapter callback, View itemView) {
        super(itemView);
        this.callback = callback;
        this.rootView = itemView;
        
        this.titleView = itemView.findViewById(R.id.hmu);
        this.balanceView = itemView.findViewById(R.id.hm9);
        this.iconView = itemView.findViewById(R.id.hlz);
    }

    public final void bind(int type) {
        WalletStruct walletStruct = ServiceLocator7.getService(IWalletService.class).walletCenter().getWalletStruct();
        
        ExchangeDisplayInfo displayInfo = ServiceLocator7.getService(IWalletService.class).walletCenter().getExchangeDisplayInfo();
        
        // 绑定标题
        if (titleView != null) {
            // A null display info passes a null entrance type, so getRechargeButtonText skips its
            // entrance-type branch.
            Integer entranceType = displayInfo != null ? Integer.valueOf(displayInfo.exchangeEntranceTitle) : null;
            Boolean isRevenue = null;
            if (walletStruct != null) {
                RevenueExchange revenue = walletStruct.revenue;
                if (revenue != null) {
                    isRevenue = revenue.isRevenue();
                }
            }
            boolean isPeriodic = walletStruct != null && walletStruct.isPeriodicPayout;
            
            // A missing wallet struct or revenue block counts as neither revenue nor periodic
            // payout.
            String title = RechargeButtonText.getRechargeButtonText(type, entranceType, ViewUtils4.isTrue(isRevenue), isPeriodic);
            titleView.setText(title);
        }
        
        // 绑定点击事件
        if (balanceView != null) {
            // Clicks go to the adapter passed in as callback, tagged with this row's type and the
            // constant 2.
            ViewUtils.bindClick(balanceView, new ExchangeItemClickListener(callback, type, 2));
        }
        
        // 绑定图标
        WalletBadgeUtils.bindIcon(rootView, displayInfo.exchangeEntranceIcon);
        
        // 绑定余额
        if (balanceView != null) {
            balanceView.setText(WalletBalanceText.buildBalanceSpan(type));
        }
        
        // 设置启用状态
        if (callback.viewModel.statusCode == 2) {
            // Status code 2 enables the title, balance and icon views; every other code disables
            // them, so a rebound row does not keep a stale state.
            if (titleView != null) {
                titleView.setEnabled(true);
            }
            if (balanceView != null) {
                balanceView.setEnabled(true);
            }
            if (iconView != null) {
                iconView.setEnabled(true);
            }
        } else {
            if (titleView != null) {
                titleView.setEnabled(false);
            }
            if (balanceView != null) {
                balanceView.setEnabled(false);
            }
            if (iconView != null) {
                iconView.setEnabled(false);
            }
        }
    }
}
