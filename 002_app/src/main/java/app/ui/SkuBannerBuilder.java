/*
 * Emits a waist banner item from the SKU selection in a WaistBannerBO's bill info. It does so only
 * for a banner whose position type equals the insert-banner value.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuSelection;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaSkuPanelWaistBanner;

import java.util.Collections;
import java.util.List;

public final class SkuBannerBuilder extends ComponentRenderer2 {

    public SkuBannerBuilder(String str, String str2) {
        super(str, str2);
    }

    @Override
    public final List createModules(OspVoCreationContext ospVoCreationContext, BusinessObject businessObject) {
        SkuSelection skuSelection;
        SeaSkuPanelWaistBanner seaSkuPanelWaistBanner;
        BillInfoData billInfoData = ((WaistBannerBO) businessObject).data;
        // Missing bill info, SKU selection or banner each end here with the empty list. The cast
        // requires a WaistBannerBO.
        if (billInfoData == null || (skuSelection = billInfoData.skuSelection) == null || (seaSkuPanelWaistBanner = skuSelection.skuPanelWaistBanner) == null) {
            return EmptyList.INSTANCE;
        }
        Integer num = seaSkuPanelWaistBanner.positionType;
        int i = BannerPosition.INSERT_BANNER.getValue();
        // A null position type, or any value other than the insert-banner value, yields nothing. A
        // banner with the insert value gets one item that carries the context's layout config.
        if (num != null && num.intValue() == i) {
            BaseItem seaSkuWaistBannerVO = new SeaSkuWaistBannerVO(seaSkuPanelWaistBanner);
            seaSkuWaistBannerVO.layoutConfig = ospVoCreationContext.layoutConfig;
            return Collections.singletonList(seaSkuWaistBannerVO);
        }
        return EmptyList.INSTANCE;
    }
}
