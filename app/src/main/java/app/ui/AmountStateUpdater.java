/*
 * Builds a new repayment state whose amount slot holds the stored string, formatted for display
 * with the view model's locale and the state's currency format. It acts as a state reducer: invoke
 * gets the current state and returns a copy instead of changing it.
 */
package app.ui;

import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.Amount;
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.RepaymentViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class AmountStateUpdater extends LambdaBase implements Function1<RepaymentState, RepaymentState> {
    public final RepaymentViewModel viewModel;
    public final String reductionAmount;

    public AmountStateUpdater(String amount, RepaymentViewModel viewModel) {
        super(1);
        this.reductionAmount = amount;
        this.viewModel = viewModel;
    }

    @Override
    public final RepaymentState invoke(RepaymentState repaymentState) {
        String amount = reductionAmount;
        // Falls back to an empty code when the state has no currency format or the format has no
        // code, so the new Amount never gets a null currency.
        String currencyCode = "";
        if (repaymentState.currencyFormat != null && repaymentState.currencyFormat.code != null) {
            currencyCode = repaymentState.currencyFormat.code;
        }
        Map<String, Integer> currencyMap = CurrencyUtils.currencyMap;
        String showAmount = CurrencyUtils.formatCurrency(amount, viewModel.currencyLocale, repaymentState.currencyFormat);

        return RepaymentState.copy(
            repaymentState,
            null, null, null, false, null, null, null, null, null, 0,
            false, null, null, null, false, null, null, null, null, null,
            new Amount(amount, currencyCode, showAmount, "", "", null),
            null, null, null, null, null, null, null, null, 1071644671
        );
    }
}
