/*
 * Decides whether wallet UI pieces appear. shouldShowIcon and the non-VCD branch of
 * shouldShowBanner apply the same rule: an icon type or the phase-2 removal setting, blocked by
 * isVcd or z.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletSecondPopupRemovalPhase2Setting
import com.bytedance.ies.sdk.datachannel.DataChannel
import webcast.api.profit.IapListResult

object WalletPopupRules {
    const val DEFAULT_TYPE = 0

    fun shouldShowIcon(type: String?, isVcd: Boolean): Boolean {
        return !isVcd && (type == "icon" || LiveWalletSecondPopupRemovalPhase2Setting.getValue())
    }

    fun shouldShowRechargeBanner(
        featureFlags: FeatureFlags46?,
        info: IapListResult.ActivityInfo
    ): Boolean {
        // Each blocking check returns before the prefetch, so the prefetch runs only once the
        // gate, footer experiment and KYC checks all allow the banner. An active recharge-banner
        // voucher with content still hides it afterwards.
        if (FeatureGate46.isEnabled()) {
            return false
        }
        if (BooleanExt.isTrue(
                featureFlags?.isEnabled(
                    ExperimentKey2.LIVE_RECHARGE_PANEL_FOOTER
                )
            )
        ) {
            return false
        }

        if (KycIncentiveUtils.hasKycIncentive(info)) {
            // KYC激励
            return false
        }

        // 发起预请求
        RevenueStrategyHolder.instance.prefetch()

        if (ActiveVoucherHolder.instance.get(BannerType2.RECHARGE_BANNER_TP.type)?.content != null) {
            return false
        }

        return true
    }

    fun shouldShowBanner(
        z: Boolean,
        giftVoucherCount: Int,
        type: String?,
        giftId: Long,
        vcd: Boolean,
        dataCenter: DataChannel
    ): Boolean {
        // A bypassed strategy shows the banner regardless of every other argument.
        if (RevenueStrategyHolder.instance.strategy().isBypassed) {
            return true
        }

        if (!vcd) {
            return !z && (type == "icon" || LiveWalletSecondPopupRemovalPhase2Setting.getValue())
        } else {
            val exchangeSupport = ExchangeChecker.isSupported(type)
            if (exchangeSupport) {
                return true
            }

            val access = ExchangeChecker.check(giftId, dataCenter, type)
            if (access) {
                return true
            }

            // With no exchange support and no gift access, 1 to 10 vouchers are required; for
            // example, 0 or 11 gives false.
            return !z && giftVoucherCount >= 1 && giftVoucherCount <= 10
        }
    }
}
