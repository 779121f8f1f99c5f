/*
 * Cell that supplies payment request parameters. It delegates to the view model and always passes
 * false to buildPaymentParams, returning the resulting map as is.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;

public final class PaymentParamsCell extends BaseOspDelegate implements ParamsProvider {

    public final OrderSubmitAssemViewModel viewModel;

    public PaymentParamsCell(OrderSubmitAssemViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public CellState createState() {
        return new PaymentParamsState(0);
    }

    @Override
    public HashMap<String, Object> getPaymentParams() {
        return viewModel.buildPaymentParams(false);
    }
}
