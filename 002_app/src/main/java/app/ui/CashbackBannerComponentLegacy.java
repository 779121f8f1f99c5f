/*
 * Builds the bottom cashback banner cell for a bill without any style check. Its description rich
 * text comes from the bill's banner, falling back to the bound RichTextBuilder. The result is an
 * empty list when the bill is null, or when it has neither bonus info nor rich text.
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

public final class CashbackBannerComponentLegacy extends ProviderBinding {
    public CashbackBannerComponentLegacy(String type, String flag) {
        super(RichTextBuilder.class, type, flag);
    }

    @Override
    public final List build(OspVoCreationContext model, BusinessObject data) {
        BillInfoData bill = ((ElementKindI) data).data;
        if (bill == null) {
            return Collections.EMPTY_LIST;
        }
        // The provider may be null, in which case there is no fallback rich text.
        RichTextBuilder builder = (RichTextBuilder) this.provider;
        BottomCashbackBanner cashbackBanner = bill.bottomCashbackBanner;
        // Plain desc text is kept only when descType equals 1; any other type leaves desc null.
        boolean isDescTextMode = cashbackBanner != null && cashbackBanner.descType != null && cashbackBanner.descType.intValue() == 1;
        String desc = isDescTextMode ? cashbackBanner.desc : null;
        ECRichText ecRichTextCashbackDesc = null;
        if (cashbackBanner != null) {
            ecRichTextCashbackDesc = cashbackBanner.descRichText;
        }
        ECRichText descRichText = ecRichTextCashbackDesc;
        // The builder is asked only when the banner's own descRichText is null.
        if (descRichText == null && builder != null) {
            descRichText = builder.buildRichText(bill);
        }
        PlatformPromotion promo = bill.platformPromotion;
        BonusInfo bonusInfo = promo != null ? promo.bonusInfo : null;
        // Either bonus info or rich text alone is enough to build the cell. For example, a bill
        // with no platformPromotion and no banner, but with a builder that returns rich text,
        // still yields one cell.
        if ((promo == null || promo.bonusInfo == null) && descRichText == null) {
            return Collections.EMPTY_LIST;
        }
        // Only bonusInfo is filled in the BonusModule; the layout config comes from the creation
        // context.
        BonusModuleCell item = new BonusModuleCell(new BonusModule(null, bonusInfo, null), desc, descRichText);
        item.layoutConfig = model.layoutConfig;
        return Collections.singletonList(item);
    }
}
