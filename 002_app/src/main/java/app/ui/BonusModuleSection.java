/*
 * Turns a bill's bonus module into at most one BonusCellItem for the view list. The list is empty
 * when the bill or its module is absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusModule;

import java.util.Collections;
import java.util.List;

public final class BonusModuleSection extends ComponentRenderer2 {
    public BonusModuleSection(String type, String flag) {
        super(type, flag);
    }

    @Override
    public final List build(OspVoCreationContext model, BusinessObject data) {
        // The data must be an ElementKindI, or this cast throws.
        BillInfoData bill = ((ElementKindI) data).data;
        if (bill == null) {
            return Collections.EMPTY_LIST;
        }
        BonusModule bonusModule = bill.bonusModule;
        if (bonusModule != null) {
            BonusCellItem item = new BonusCellItem(bonusModule);
            // The item takes the layout config of the current creation context.
            item.layoutConfig = model.layoutConfig;
            return Collections.singletonList(item);
        }
        return Collections.EMPTY_LIST;
    }
}
