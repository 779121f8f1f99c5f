/*
 * Wraps the refundable sample module from a RefundableSampleBO's bill info in one cell that
 * carries the creation context's layout config.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RefundableSampleModule;

import java.util.Collections;
import java.util.List;

public final class RefundableSampleBuilder extends ComponentRenderer2 {

    public RefundableSampleBuilder(String str, String str2) {
        super(str, str2);
    }

    @Override
    public final List createModules(OspVoCreationContext ospVoCreationContext, BusinessObject businessObject) {
        RefundableSampleModule refundableSampleModule;
        BillInfoData billInfoData2 = ((RefundableSampleBO) businessObject).data;
        // A null at either level short-circuits to the empty list, so no cell is built without a
        // module.
        if (billInfoData2 == null || (refundableSampleModule = billInfoData2.refundableSampleModule) == null) {
            return EmptyList.INSTANCE;
        }
        BaseItem refundableSampleCell = new RefundableSampleCell(refundableSampleModule);
        // Among the refundable sample builders here, only this one sets the layout config on its
        // cell.
        refundableSampleCell.layoutConfig = ospVoCreationContext.layoutConfig;
        return Collections.singletonList(refundableSampleCell);
    }
}
