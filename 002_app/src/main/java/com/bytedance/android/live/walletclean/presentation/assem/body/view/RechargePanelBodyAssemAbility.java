/*
 * Declares an ability of the recharge panel body. It reads the selected panel index, product ids
 * and diamond or coin state, builds recharge parameters, and looks up a product by id. It also
 * sets vouchers, clears the selection, refreshes the list and shows vouchers.
 */
package com.bytedance.android.live.walletclean.presentation.assem.body.view;

import helpers.Ability2;
import app.ui.IapProduct;
import app.ui.RechargeResult2;

import java.util.List;
import java.util.Map;

import webcast.api.profit.IapListResult;

public interface RechargePanelBodyAssemAbility extends Ability2 {
    int getSelectedPanelIndex();

    List<String> getProductIds();

    IapProduct getDiamondState();

    IapProduct getCoinState();

    Map<String, String> buildRechargeParams(boolean includeDiamond, boolean includeCoin, boolean includeVouchers);

    RechargeResult2 findProduct(String productId);

    void setVouchers(List<IapListResult.VoucherItem> vouchers);

    void clearSelection();

    void refreshRechargeList();

    void showVoucherList();
}
