/*
 * Builds a DiscountState for a bill. The bitmask `flags` first resolves each optional argument to
 * the caller's value or its default. The summary module then comes from
 * SummaryUtils.createOrderSummaryModule, and a promotion banner is built only when the bill has a
 * platform promotion. The summary, banner, extras and sticky flag are wrapped together into the
 * result.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

import java.util.List;

public final class BillModelFactory {
    /**
     * Default-argument bridge: each set bit in flags replaces the matching argument with its default.
     */
    public static DiscountState createBillModel(BillInfoData billInfo,
                                     String discountBarBillSummaryHeader,
                                     boolean needDiscountBarBillSummaryRequiredText,
                                     List payInfoSections,
                                     BillExtras billIcons,
                                     String subBillIcon,
                                     boolean isStickyBottom,
                                     int flags) {
        // Each bit is tested on its own, so several can combine; for example flags 3 sets bits 1
        // and 2, giving a null header and forcing the required-text flag to true whatever was
        // passed.
        String header = (flags & 1) != 0 ? null : discountBarBillSummaryHeader;
        boolean needRequiredText = (flags & 2) != 0 ? true : needDiscountBarBillSummaryRequiredText;
        List sections = (flags & 4) != 0 ? null : payInfoSections;
        BillExtras extras = (flags & 8) != 0 ? null : billIcons;
        String subIcon = (flags & 16) != 0 ? null : subBillIcon;
        boolean sticky = (flags & 32) != 0 ? false : isStickyBottom;

        // billInfo must be non-null, because its platformPromotion is read here whatever the flags
        // are.
        return new DiscountState(SummaryUtils.createOrderSummaryModule(
                billInfo, header, needRequiredText, 0, sections, null, subIcon, 20),
                (billInfo.platformPromotion != null) ? BannerFactory.createPromotionBanner(billInfo, 0, false, false, null, 15) : null,
                extras, null, sticky, 24);
    }
}
