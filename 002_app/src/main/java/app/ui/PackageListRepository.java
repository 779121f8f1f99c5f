/*
 * Product repository for recharge requests that also builds package-list rows: a voucher row from
 * voucher items and a product, a balance row, a banner guide from the list's extra data, and an
 * error placeholder from a throwable.
 */
package app.ui;

import java.util.List;

import webcast.api.profit.IapListResult;

public interface PackageListRepository extends ProductRepository<RechargeRequest, ProductContext> {
    VoucherListData createVoucherItem(String str, List<IapListResult.VoucherItem> list, IapProduct iapProduct, boolean z, String str2);

    KycVoucherItemData createBalanceItem(int i, int i2, RechargeParams rechargeParams, boolean z);

    BannerGuideData createGuide(IapListResult.ListResultExtra listResultExtra, IapProduct iapProduct);

    ErrorPlaceholderItem createErrorItem(Throwable th, IapListResult.ListResultExtra listResultExtra, RechargeParams rechargeParams);
}
