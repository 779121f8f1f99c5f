/*
 * Turns a bill-info node into at most one bonus cell. It returns a single BonusCellItem only when
 * both the payload and its bonus module are present, and the shared empty list otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusModule;

import java.util.Collections;
import java.util.List;

public final class BonusModuleSection2 extends NextResolver {

    public BonusModuleSection2(String platform, String adsUrl) {
        super(platform, adsUrl);
    }

    @Override
    public List resolve(ModuleContext context, ModuleNode data) {
        // The cast assumes the node is a ComponentTypeNine; any other node type throws
        // ClassCastException here.
        BillInfoData payload = ((ComponentTypeNine) data).data;
        if (payload == null) return EmptyList.INSTANCE;

        BonusModule bonus = payload.bonusModule;
        if (bonus == null) return EmptyList.INSTANCE;

        return Collections.singletonList(new BonusCellItem(bonus));
    }
}
