/*
 * Applies a fetched balance response to a wallet center. It swaps in the new BalanceStruct,
 * decides where the exchange info comes from, and pushes the coin balance to the center's balance
 * subject, or 0 when no usable balance exists. The request-optimisation setting chooses between
 * two paths. On every path the center's balance state ends as SUCCESS.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.WalletCenter;
import com.bytedance.android.live.wallet.WalletExchange;
import com.bytedance.android.live.wallet.model.BalanceStruct;
import com.bytedance.android.live.wallet.model.BalanceStructExtra;
import com.bytedance.android.livesdk.livesetting.wallet.LiveUgBalanceRequestOptSetting;
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletInlineExchangeInfoSetting;

public final class UgBalanceConsumer implements Consumer2 {
    public final WalletCenter walletCenter;
    public final SyncTracker syncTracker;
    public final SecondarySyncTracker exchangeUtil;
    public UgBalanceConsumer(WalletCenter center, SyncTracker syncTracker, SecondarySyncTracker exchangeUtil) {
        this.walletCenter = center;
        this.syncTracker = syncTracker;
        this.exchangeUtil = exchangeUtil;
    }
    @Override
    public final void accept(Object o) {
        WalletCenter center = this.walletCenter;
        SyncTracker syncTracker = this.syncTracker;
        SecondarySyncTracker exchangeUtil = this.exchangeUtil;
        BaseResponse response = (BaseResponse) o;
        WalletCenter self = center;
        self.getClass();
        TraceLogger.beginSection("WalletCenter@6213.syncUGBalance$1L");
        BalanceStruct data = (BalanceStruct) response.data;
        // Optimised path: any non-null struct replaces the stored one, even for an invalid user,
        // and keeps the previous exchange info.
        if (LiveUgBalanceRequestOptSetting.INSTANCE.getValue()) {
            if (data != null) {
                BalanceStruct balance = self.balanceStruct;
                // The old exchange info is read before the replacement so it carries over to the
                // new struct.
                BalanceStructExtra exchange = balance != null ? balance.exchangeInfo : null;
                self.balanceStruct = data;
                data.setExchangeInfo(exchange);
                // A balance is published only for a valid user who has one; with validUser false,
                // 0 is published while the new struct stays stored.
                if (data.validUser) {
                    if (data.userBalance != null) {
                        self.balanceSubject.onNext(data.userBalance.balance);
                        WalletExchange.INSTANCE.getClass();
                        WalletExchange.updateExchangeInfo(syncTracker, exchangeUtil, data.userBalance);
                    } else {
                        self.balanceSubject.onNext(0L);
                    }
                } else {
                    self.balanceSubject.onNext(0L);
                }
            } else {
                self.balanceSubject.onNext(0L);
            }
        } else if (data != null && data.validUser && data.userBalance != null) {
            BalanceStruct balance = self.balanceStruct;
            BalanceStructExtra exchange = balance != null ? balance.exchangeInfo : null;
            self.balanceStruct = data;
            BalanceStructExtra extra = data.ugExchangeInfoFromServer;
            // With inline exchange info on, the server's exchange data is used directly and
            // loading is marked done. Otherwise the previous exchange info is kept and updated
            // through WalletExchange.
            if (LiveWalletInlineExchangeInfoSetting.INSTANCE.getValue()) {
                self.balanceStruct.setExchangeInfo(extra);
                self.exchangeLoadingSubject.onNext(false);
            } else {
                self.balanceStruct.setExchangeInfo(exchange);
                WalletExchange.INSTANCE.getClass();
                WalletExchange.updateExchangeInfo(syncTracker, exchangeUtil, data.userBalance);
            }
            self.balanceSubject.onNext(data.userBalance.balance);
        } else {
            self.balanceSubject.onNext(0L);
        }
        // Set on every path, including those that published 0.
        self.ugBalanceState = LoadState2.SUCCESS;
        TraceLogger.endSection("WalletCenter@6213.syncUGBalance$1L");
    }
}
