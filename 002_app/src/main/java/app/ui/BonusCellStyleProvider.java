/*
 * Answers two questions for the checkout UI: whether a bill uses the bonus cell style, and what
 * rich text the bonus cell shows. The rich text starts from the payment info held by the host's
 * ChunkSourceProvider service. PayHelper's calculator summarises that info, and the bill renders
 * the summary itself. createDescriptor returns a new BonusChunk on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoSetting;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.List;

public final class BonusCellStyleProvider extends BaseOspDelegate implements BonusStyleChecker, BonusRichTextProvider {
    public final CellHost2 host;

    public BonusCellStyleProvider(CellHost2 cHost) {
        super();
        this.host = cHost;
    }

    @Override
    public final boolean isBonusCellStyle(BillInfoData bill) {
        BillInfoSetting settings = bill.settings;
        Integer style = null;
        // A missing settings object leaves style null, and a missing bonusCellStyle becomes 0.
        // Both fail the check, so only an explicit value of 1 returns true.
        if (settings != null) {
            Integer v = settings.bonusCellStyle;
            style = Integer.valueOf(v != null ? v.intValue() : 0);
        }
        return style != null && style.intValue() == 1;
    }

    @Override
    public final ECRichText buildBonusRichText(BillInfoData bill) {
        ChunkSourceProvider provider = (ChunkSourceProvider) this.host.getService(ChunkSourceProvider.class);
        // Without the provider service the payment info is null, and that null is still passed to
        // calculateSummary.
        PaymentInfo payInfo = provider != null ? provider.getCurrentPaymentInfo() : null;
        BillCalculator calculator = PayHelper.payUtils;
        PaymentMethodsData pmData = bill.paymentMethods;
        ResultTriple summary = calculator.calculateSummary(payInfo, pmData, true, true);
        // The summary triple is read in a fixed order: the promotion flag, then the currency code,
        // then the delivery method list.
        boolean hasPromotion = (Boolean) summary.getFirst();
        String currencyCode = (String) summary.getSecond();
        List deliveryMethods = (List) summary.getThird();
        // toRichText returns a pair, and only its second element is the rich text returned here.
        return (ECRichText) bill.toRichText(currencyCode, this.host.getRepositoryHost().getLocaleInfo(), deliveryMethods, hasPromotion).getSecond();
    }

    @Override
    public final ChunkSource createDescriptor() {
        return new BonusChunk(0);
    }
}
