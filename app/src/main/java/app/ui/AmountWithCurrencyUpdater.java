/*
 * Reducer that copies the repayment state with a new Amount. The Amount takes its value and
 * currency from a given amount, plus a display string formatted with the view model's locale and
 * the state's currency format.
 */
package app.ui;

import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.Amount;
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.RepaymentViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class AmountWithCurrencyUpdater extends LambdaBase implements Function1<RepaymentState, RepaymentState> {
    public final Amount amount;
    public final RepaymentViewModel viewModel;

    public AmountWithCurrencyUpdater(Amount amount, RepaymentViewModel viewModel) {
        super(1);
        this.amount = amount;
        this.viewModel = viewModel;
    }

    @Override
    public final RepaymentState invoke(RepaymentState repaymentState) {
        String value = amount.value;
        String code = amount.currency;
        Map<String, Integer> currencyMap = CurrencyUtils.currencyMap;
        // Formatting uses the current state's currency format, not the given amount's currency, so
        // the display string follows the state even when the two differ.
        String formattedValue = CurrencyUtils.formatCurrency(value, viewModel.currencyLocale, repaymentState.currencyFormat);

        return RepaymentState.copy(
            repaymentState,
            null, null, null, false, null, null, null, null, null, 0,
            false, null, null, null, false, null, null, null, null, null,
            null, null, null, new Amount(value, code, formattedValue, "", "", null), null, null, null, null, null,
            1056964607
        );
    }
}
