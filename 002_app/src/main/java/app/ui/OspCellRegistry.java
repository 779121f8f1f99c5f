/*
 * Decides which data items a PowerListView may show. registerCells adds eighteen cell classes to
 * the list view; buildCellNames returns the class names allowed for a page template; filterCells
 * takes a name list from this class or from CellRegistryHelper, depending on a feature flag, and
 * keeps only items whose runtime class name is in it. The methods share no state, so registration
 * and filtering can happen in any order.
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

public final class OspCellRegistry {
    /**
     * Registers the same eighteen classes as CellRegistryHelper.registerCells; a null list view
     * makes this a no-op.
     */
    public static final void registerCells(PowerListView powerListView) {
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
     * Returns a new mutable list of Class.getName() strings, so names match
     * obj.getClass().getName() exactly.
     */
    public static final List<String> buildCellNames(Integer template) {
        AddressEditType.DEFAULT.getTemplate();
        // Without an explicit template, the one configured for the "order_submit" page is used
        int current = template != null ? template.intValue()
                : TemplateResolver.resolveTemplate(TemplateResolver.INSTANCE, OspPageContext.from(null), "order_submit", null, null, 12);
        // Exact equality with the US_OSP_V1 template picks the 23-name US list; any other template
        // gets the 16-name general list.
        boolean z = current == AddressEditType.US_OSP_V1.getTemplate();
        ArrayList arrayList = new ArrayList();
        if (z) {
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
            // UsPodModuleInfo is the one name this US list has that CellRegistryHelper's lacks, so
            // such items survive filterCells only when this class's list is chosen.
            arrayList.add(UsPodModuleInfo.class.getName());
            arrayList.add(UsExtraItem.class.getName());
            arrayList.add(DigitalDeliveryItem.class.getName());
            arrayList.add(RefundableSampleCell.class.getName());
        } else {
            // The general list matches CellRegistryHelper's entry for entry.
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
        return arrayList;
    }

    /**
     * Elements must be non-null, since getClass() is called on each one. The result is a new list
     * that keeps the input order and any duplicates.
     */
    public static final List filterCells(Integer entrance, List dataList, boolean useNewReg) {
        List buildCellNames;
        // useNewReg only picks which flag is read, isEnabledAlt or isEnabled; a true flag selects
        // CellRegistryHelper's names, a false one selects this class's.
        if (useNewReg) {
            buildCellNames = FeatureFlag6.isEnabledAlt() ? CellRegistryHelper.buildCellNames(entrance) : OspCellRegistry.buildCellNames(entrance);
        } else {
            buildCellNames = FeatureFlag6.isEnabled() ? CellRegistryHelper.buildCellNames(entrance) : OspCellRegistry.buildCellNames(entrance);
        }
        List<Object> list = dataList;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            // Matching is by exact runtime class name, so a subclass of a listed type is dropped,
            // and an item must also be a ListItem2. Example: with a US_OSP_V1 template and items
            // [USPackedSku, PackedSku], only the USPackedSku item is kept, provided it is a
            // ListItem2.
            if (buildCellNames.contains(obj.getClass().getName()) && (obj instanceof ListItem2)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }
}
