/*
 * Builds the rich text for a bill from the current payment info, for the RichTextBuilder that
 * CashbackBannerComponentLegacy binds. The steps match BonusCellStyleProvider.buildBonusRichText:
 * look up the payment info, summarise it with PayHelper's calculator, then let the bill render it.
 * createDescriptor returns a new RichTextChunk on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.List;

public final class RichTextProvider extends BaseOspDelegate implements RichTextBuilder {
    public final CellHost2 host;

    public RichTextProvider(CellHost2 cHost) {
        super();
        this.host = cHost;
    }

    @Override
    public final ECRichText buildRichText(BillInfoData bill) {
        ChunkSourceProvider provider = (ChunkSourceProvider) this.host.getService(ChunkSourceProvider.class);
        // Without the ChunkSourceProvider service the payment info is null, and it is still
        // summarised.
        PaymentInfo payInfo = provider != null ? provider.getCurrentPaymentInfo() : null;
        BillCalculator calculator = PayHelper.payUtils;
        PaymentMethodsData pmData = bill.paymentMethods;
        ResultTriple summary = calculator.calculateSummary(payInfo, pmData, true, true);
        // The triple is read in order: promotion flag, currency code, delivery method list.
        boolean hasPromotion = (Boolean) summary.getFirst();
        String currencyCode = (String) summary.getSecond();
        List deliveryMethods = (List) summary.getThird();
        // toRichText returns a pair, and only its second element is the rich text returned here.
        return (ECRichText) bill.toRichText(currencyCode, this.host.getRepositoryHost().getLocaleInfo(), deliveryMethods, hasPromotion).getSecond();
    }

    @Override
    public final ChunkSource createDescriptor() {
        return new RichTextChunk(0);
    }
}
