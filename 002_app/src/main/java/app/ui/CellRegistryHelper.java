/*
 * Serves a PowerListView with two things: registerCells adds a fixed set of eighteen cell classes
 * to it, and buildCellNames returns the class names of the data items allowed for a page template.
 * OspCellRegistry.filterCells uses buildCellNames from here when its chosen feature flag is on,
 * matching each item's runtime class name against the list. The two methods share no state and can
 * be called in any order. Only the template passed in, or the one resolved for the page, decides
 * which of two name lists comes back.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.OspAddressCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.PlatformDiscountsCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.policy.UserTrustCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.bonus.SeaBonusCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.extrafee.PaymentExtraFeeCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.span.SpanCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.summary.SummaryCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.addnote.SeaOneStepAddNoteCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.gift.SeaOneStepGiftCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.waistbanner.SeaSkuWaistBannerCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.shop.UnreachableExpendCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.shop.UnreachableHeadCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.shop.UnreachableSkuCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.USPackedSku;
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.counter.SeaSkuCounterCell;
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.image.SeaSkuImageSpecCell;
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.skeleton.SeaSkuSkeletonCell;
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.text.SeaSkuTextSpecCell;

import java.util.ArrayList;
import java.util.List;

public final class CellRegistryHelper {
    /**
     * Shared instance; both methods are static, so callers can use them without it.
     */
    public static final CellRegistryHelper INSTANCE = new CellRegistryHelper();

    /**
     * Registers every cell type in one registerCellTypes call; a null list view is ignored rather
     * than rejected.
     */
    public static void registerCells(PowerListView powerListView) {
        if (powerListView == null) {
            return;
        }
        powerListView.registerCellTypes(
                SeaSkuImageSpecCell.class,
                SeaSkuTextSpecCell.class,
                SeaSkuSkeletonCell.class,
                SeaSkuWaistBannerCell.class,
                SeaSkuCounterCell.class,
                SeaOneStepAddNoteCell.class,
                SeaOneStepGiftCell.class,
                SeaBonusCell.class,
                SpanCell.class,
                OspAddressCell.class,
                UnreachableExpendCell.class,
                UnreachableHeadCell.class,
                UnreachableSkuCell.class,
                PaymentInfoCell2.class,
                PaymentExtraFeeCell.class,
                PlatformDiscountsCell.class,
                SummaryCell.class,
                UserTrustCell.class
        );
    }

    /**
     * Builds a list of binary class names from Class.getName(), so entries compare equal to
     * obj.getClass().getName() of matching items. A non-null entrance is used as the template as
     * it stands.
     */
    public static List<String> buildCellNames(Integer entrance) {
        AddressEditType.DEFAULT.getTemplate();
        // Without an explicit template, the one configured for the "order_submit" page is used
        int current = entrance != null ? entrance.intValue()
                : TemplateResolver.resolveTemplate(TemplateResolver.INSTANCE, OspPageContext.from(null), "order_submit", null, null, 12);
        // Only exact equality with the US_OSP_V1 template selects the US list; any other value
        // gets the general list. Example: if entrance equals US_OSP_V1's template, the result has
        // 22 names, otherwise 16.
        boolean z = current == AddressEditType.US_OSP_V1.getTemplate();
        ArrayList arrayList = new ArrayList();
        if (z) {
            // US list of 22 names; some classes, such as ExtraFeeStatementCell, BillDividerSpan
            // and DeliveryInstructionCell, appear in both lists.
            arrayList.add(AddressCellModel.class.getName());
            arrayList.add(USPudoAddressItem.class.getName());
            arrayList.add(GroupResult.class.getName());
            arrayList.add(AggregationOrderInfo.class.getName());
            arrayList.add(DeliveryInstructionCell.class.getName());
            arrayList.add(AddonOrderVO.class.getName());
            arrayList.add(BillModel.class.getName());
            arrayList.add(EmailAuthorizeVO.class.getName());
            arrayList.add(PaymentMethodsItem.class.getName());
            arrayList.add(IneligibleMarker.class.getName());
            arrayList.add(ExpandUSTarget.class.getName());
            arrayList.add(USPackedSku.class.getName());
            arrayList.add(PaymentInfoListVO.class.getName());
            arrayList.add(ExtraFeeStatementCell.class.getName());
            arrayList.add(BonusCellItem.class.getName());
            arrayList.add(BillDividerSpan.class.getName());
            arrayList.add(SingleAggregationOrderItem.class.getName());
            arrayList.add(UserRightItem.class.getName());
            arrayList.add(UsVirtualModuleInfo.class.getName());
            arrayList.add(UsExtraItem.class.getName());
            arrayList.add(DigitalDeliveryItem.class.getName());
            arrayList.add(RefundableSampleCell.class.getName());
        } else {
            // General list of 16 names, used for every template other than US_OSP_V1.
            arrayList.add(Address2.class.getName());
            arrayList.add(ShopOrderHeaderCell.class.getName());
            arrayList.add(ExpandState2.class.getName());
            arrayList.add(PackedSku.class.getName());
            arrayList.add(FooterItem.class.getName());
            arrayList.add(ExtraFeeStatementCell.class.getName());
            arrayList.add(BannerInfo2.class.getName());
            arrayList.add(BillInfo.class.getName());
            arrayList.add(AddOnCartState.class.getName());
            arrayList.add(BillDividerSpan.class.getName());
            arrayList.add(BillGroup.class.getName());
            arrayList.add(PrivacyPolicyCell.class.getName());
            arrayList.add(CpfVO.class.getName());
            arrayList.add(DeliveryInstructionCell.class.getName());
            arrayList.add(ShopOrderCell.class.getName());
            arrayList.add(UserRightCell.class.getName());
        }
        // Each call builds a new list, so a caller may modify the result without affecting later
        // calls.
        return arrayList;
    }
}
