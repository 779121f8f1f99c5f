/*
 * Cell that decides whether the payment extra-fee section shows. It looks up the
 * ChunkSourceProvider through the view model and hides the fee when that service is missing or
 * gates the bill. Otherwise it asks PaymentExtraFeeCell whether the current payment info carries
 * an applicable fee.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.extrafee.PaymentExtraFeeCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public final class PaymentExtraFeeCheckCell extends BaseOspDelegate implements ExtraFeeVisibilityChecker {

    public final OrderSubmitAssemViewModel viewModel;

    public PaymentExtraFeeCheckCell(OrderSubmitAssemViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public CellState createState() {
        return new PaymentExtraFeeCheckState(0);
    }

    @Override
    public boolean isExtraFeeVisible(BillInfoData billInfo) {
        ChunkSourceProvider csp = viewModel.getService(ChunkSourceProvider.class);
        // Returns false both when the service is absent and when isGated is true for this bill, so
        // the payment info is read only for bills that pass.
        if (csp == null || csp.isGated(billInfo)) return false;
        PaymentInfo pi = csp.getPaymentInfo();
        // Static check exposed through the cell's companion object
        return PaymentExtraFeeCell.Companion.isExtraFeeApplicable(pi);
    }
}
