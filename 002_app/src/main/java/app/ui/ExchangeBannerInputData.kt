/*
 * Bundles the exchange and balance type codes with wallet, display-info and UG balance snapshots,
 * any of which may be null, plus a required wallet exchange.
 */
package app.ui

import com.bytedance.android.live.wallet.IWalletExchange
import com.bytedance.android.live.wallet.model.BalanceStruct
import com.bytedance.android.live.wallet.model.ExchangeDisplayInfo
import com.bytedance.android.live.wallet.model.WalletStruct

data class ExchangeBannerInputData(
    val exchangeType: Int,
    val balanceType: Int,
    val walletStruct: WalletStruct?,
    val exchangeDisplayInfo: ExchangeDisplayInfo?,
    val ugBalanceStruct: BalanceStruct?,
    val walletExchange: IWalletExchange
)
