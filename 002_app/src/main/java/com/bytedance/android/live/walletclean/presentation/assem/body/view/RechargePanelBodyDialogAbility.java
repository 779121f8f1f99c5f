/*
 * Declares the dialog-side ability of the recharge panel body, which panel components fetch from
 * the wallet recharge panel scope; the KYC incentive component calls setKycVisible when its own
 * visibility changes. Its methods read the balance and toggle progress, loading, empty and retry
 * states. They show diamonds, vouchers, product summaries, payment methods, errors and KYC
 * incentives, and report payment success or dismiss the dialog.
 */
package com.bytedance.android.live.walletclean.presentation.assem.body.view;

import helpers.Ability2;
import app.ui.ApiError2;
import app.ui.CustomUrlSource;
import app.ui.DiamondSource;
import app.ui.NotificationSettingsItem;

import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.List;

import webcast.api.profit.IapListResult;

public interface RechargePanelBodyDialogAbility extends Ability2 {
    Integer getBalance();

    void showDiamond(Diamond highlightedDiamond);

    void showProgress();

    void hideProgress();

    void showEmptyState();

    void showRetry();

    void showVoucherItems(List<IapListResult.VoucherItem> vouchers);

    void setKycVisible(boolean enabled);

    void showDiamondWithBonus(Diamond list, boolean selected);

    void showProductSummary(Integer coinLabel, Integer daimonLabel, Integer vouchersLabel, List<String> labels);

    void showPaymentMethod(CustomUrlSource result, ApiError2 snConfig);

    void showRechargeError(Throwable dialog);

    void setLoading(boolean isLoading);

    void onPaymentSuccess();

    void showKycIncentive(int count, int oldDiamond, int nobelLevel, String iconRes, String defaultIconRes, NotificationSettingsItem subNotificationSetting, boolean isFirstRecharge);

    void showDiamondDetail(Diamond diamond, DiamondSource diamondSource, boolean isDefaultSelected);

    void hideLoading();

    void showVouchers(List<IapListResult.VoucherItem> vouchers);

    void dismissDialog();
}
