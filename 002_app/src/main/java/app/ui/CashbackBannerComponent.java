/*
 * Builds the bottom cashback banner cell for a bill, but only when the bound provider reports the
 * bonus cell style. The description rich text comes from the bill's banner when it has one, and
 * otherwise from the provider's buildBonusRichText. The provider is bound as BonusRichTextProvider
 * but cast to BonusStyleChecker, so it must implement both interfaces, as BonusCellStyleProvider
 * does.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusModule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BottomCashbackBanner;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlatformPromotion;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.Collections;
import java.util.List;

public final class CashbackBannerComponent extends ProviderBinding {
    public CashbackBannerComponent(String type, String flag) {
        super(BonusRichTextProvider.class, type, flag);
    }

    @Override
    public final List build(OspVoCreationContext model, BusinessObject data) {
        BillInfoData bill = ((ElementKindI) data).data;
        if (bill == null) {
            return Collections.EMPTY_LIST;
        }
        BonusStyleChecker style = (BonusStyleChecker) this.provider;
        // With no provider bound, or with a style other than the bonus cell style, no banner is
        // produced.
        if (style != null && style.isBonusCellStyle(bill)) {
            BonusRichTextProvider bonus = (BonusRichTextProvider) this.provider;
            BottomCashbackBanner cashbackBanner = bill.bottomCashbackBanner;
            // Plain desc text is kept only when descType equals 1. With any other type desc is
            // null, but the rich text is still used.
            boolean isDescTextMode = cashbackBanner != null && cashbackBanner.descType != null && cashbackBanner.descType.intValue() == 1;
            String desc = isDescTextMode ? cashbackBanner.desc : null;
            ECRichText ecRichTextCashbackDesc = null;
            if (cashbackBanner != null) {
                ecRichTextCashbackDesc = cashbackBanner.descRichText;
            }
            ECRichText descRichText = ecRichTextCashbackDesc;
            // The fallback applies only when the banner gives no rich text. For example, a banner
            // with descRichText null gets rich text built from the payment summary.
            if (descRichText == null && bonus != null) {
                descRichText = bonus.buildBonusRichText(bill);
            }
            PlatformPromotion promo = bill.platformPromotion;
            BonusInfo bonusInfo = promo != null ? promo.bonusInfo : null;
            // The cell is dropped only when there is neither bonus info nor rich text. Either one
            // alone is enough: no platformPromotion plus a banner rich text still yields a cell,
            // with null bonusInfo.
            if ((promo == null || promo.bonusInfo == null) && descRichText == null) {
                return Collections.EMPTY_LIST;
            }
            // BonusModule carries only bonusInfo; its other two slots are passed null.
            BonusModuleCell item = new BonusModuleCell(new BonusModule(null, bonusInfo, null), desc, descRichText);
            item.layoutConfig = model.layoutConfig;
            return Collections.singletonList(item);
        }
        return Collections.EMPTY_LIST;
    }
}
