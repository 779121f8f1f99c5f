/*
 * Supplies the extra-fee statement of the currently selected payment method for a bill. It reaches
 * the ChunkSourceProvider service through the view model. The result is null when that service is
 * missing, when the bill is hidden, or when CashierDisplayMapper does not treat the method id as
 * an extra-fee method.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.extrafee.ExtraFeeStatement;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public final class ExtraFeeStatementProvider extends BaseOspDelegate implements ExtraFeeSource {
    public final OrderSubmitAssemViewModel viewModel;

    public ExtraFeeStatementProvider(OrderSubmitAssemViewModel model) {
        super();
        this.viewModel = model;
    }

    @Override
    public final ExtraFeeStatement getExtraFeeStatement(BillInfoData bill) {
        ExtraFeeStatement result = null;
        ChunkSourceProvider cellHost = (ChunkSourceProvider) this.viewModel.getService(ChunkSourceProvider.class);
        // Without the service nothing is checked, and the result stays null.
        if (cellHost != null) {
            PaymentInfo payInfo = cellHost.getCurrentPaymentInfo();
            boolean isHidden = cellHost.isHidden(bill);
            // A hidden bill never shows a statement, whatever the selected method.
            if (!isHidden) {
                CashierDisplayMapper mapper = CashierDisplayMapper.INSTANCE;
                PaymentMethod pm = payInfo != null ? payInfo.paymentMethod : null;
                // A missing payment method gives a null id, and that null is still passed to
                // isExtraFeeMethod.
                String pmId = pm != null ? pm.id : null;
                boolean isExtra = mapper.isExtraFeeMethod(pmId);
                // Even for an extra-fee id, a null payment info or a method without a statement
                // gives null.
                if (isExtra && payInfo != null) {
                    PaymentMethod pm2 = payInfo.paymentMethod;
                    result = pm2 != null ? pm2.extraFeeStatement : null;
                }
            }
        }
        return result;
    }

    @Override
    public final ChunkSource createDescriptor() {
        // Each call returns a new ExtraFeeChunk.
        return new ExtraFeeChunk(0);
    }
}
