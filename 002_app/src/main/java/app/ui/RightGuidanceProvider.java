/*
 * Turns a bill's right guidance module into at most one RightGuidanceItem. A null bill or module
 * yields an empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RightGuidanceModule;

import java.util.Collections;
import java.util.List;

public final class RightGuidanceProvider extends ComponentRenderer2 {
    public RightGuidanceProvider(String type, String flag) {
        super(type, flag);
    }

    @Override
    public final List build(OspVoCreationContext model, BusinessObject data) {
        // The data must be a RightGuidanceModuleBo, or this cast throws.
        BillInfoData bill = ((RightGuidanceModuleBo) data).data;
        if (bill == null) {
            return Collections.EMPTY_LIST;
        }
        RightGuidanceModule rgModule = bill.rightGuidanceModule;
        if (rgModule != null) {
            // Unlike the bonus and promotion items, this item gets no layout config from the
            // creation context.
            RightGuidanceItem item = new RightGuidanceItem(rgModule);
            return Collections.singletonList(item);
        }
        return Collections.EMPTY_LIST;
    }
}
