/*
 * Wraps the refundable sample module of a RefundableSampleBO's bill info in a single cell, without
 * setting a layout config.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RefundableSampleModule;

import java.util.Collections;
import java.util.List;

public final class RefundableSampleAltBuilder extends ComponentRenderer2 {

    public RefundableSampleAltBuilder(String str, String str2) {
        super(str, str2);
    }

    @Override
    public final List createModules(OspVoCreationContext ospVoCreationContext, BusinessObject businessObject) {
        RefundableSampleModule refundableSampleModule;
        BillInfoData billInfoData = ((RefundableSampleBO) businessObject).data;
        // Null bill info or a null refundable module both yield the shared empty list. Any
        // business object other than a RefundableSampleBO fails the cast with ClassCastException.
        if (billInfoData == null || (refundableSampleModule = billInfoData.refundableSampleModule) == null) {
            return EmptyList.INSTANCE;
        }
        return Collections.singletonList(new RefundableSampleCell(refundableSampleModule));
    }
}
