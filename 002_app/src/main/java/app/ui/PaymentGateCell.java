/*
 * Cell that answers the payment gate check through the view model's ChunkSourceProvider.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public final class PaymentGateCell extends BaseOspDelegate implements PaymentGateChecker {

    public final OrderSubmitAssemViewModel viewModel;

    public PaymentGateCell(OrderSubmitAssemViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public CellState createState() {
        return new PaymentGateState(0);
    }

    @Override
    public boolean isPaymentGated(BillInfoData billInfo) {
        ChunkSourceProvider csp = viewModel.getService(ChunkSourceProvider.class);
        // Returns true only when the service exists and isGated is false for this bill; a missing
        // service gives false.
        return csp != null && !csp.isGated(billInfo);
    }
}
