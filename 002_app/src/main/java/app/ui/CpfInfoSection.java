/*
 * Builds the CPF info module. It returns one CpfVO wrapping the bill's cpfInfo only when the node
 * carries bill data and the CpfInfoGate provider reports shop orders for that bill.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

import java.util.Collections;
import java.util.List;

public final class CpfInfoSection extends ModuleBuilder {

    public CpfInfoSection(String platform, String adsUrl) {
        super(CpfInfoGate.class, platform, adsUrl);
    }

    @Override
    public List resolve(ModuleContext context, ModuleNode data) {
        BillInfoData billInfo = ((NodeKindL) data).data;
        if (billInfo == null) return EmptyList.INSTANCE;

        CpfInfoGate gate = (CpfInfoGate) provider;
        // A missing gate is treated the same as a bill with no shop orders.
        if (gate == null || !gate.hasShopOrders(billInfo)) return EmptyList.INSTANCE;

        return Collections.singletonList(new CpfVO(billInfo.cpfInfo));
    }
}
