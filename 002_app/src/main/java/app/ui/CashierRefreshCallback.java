/*
 * Reports the result of a cashier refresh to a result callback, as either a CashierSuccess that
 * carries the current payment status name or a CashierFailure that carries a fixed retry message.
 * It is invoked with a Boolean success flag. It logs the elapsed time since startTimeMillis and
 * whether its generation still matches the shared CashierState. On success it asks the
 * CashierController for the payment state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * CashierRefreshCallback
 *
 * <p>
 * callback for CashierFailure or CashierSuccess
 * </p>
 */
public final class CashierRefreshCallback extends LambdaBase implements Function1 {
    /**
     * Generation captured when the refresh was started; comparing it with state.generation at
     * callback time marks a stale callback.
     */
    public final int generation;
    public final CashierState state;
    public final long startTimeMillis;
    public final Function1<BaseModel, Unit> resultCallback;
    public final CashierController sessionProvider;

    public CashierRefreshCallback(int i, CashierState cashierState, long j, Function1<? super BaseModel,
            Unit> function1, CashierController controller) {
        super(1);
        this.generation = i;
        this.state = cashierState;
        this.startTimeMillis = j;
        this.resultCallback = (Function1<BaseModel, Unit>) function1;
        this.sessionProvider = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isSuccess = (Boolean) obj;
        Object fallbackStatus = "";
        long currentTimeMillis = System.currentTimeMillis();
        // Staleness is only logged; a stale callback still delivers its result. For example,
        // generation 3 against a current value of 4 logs stale=true and continues.
        boolean stale = this.generation != this.state.generation;
        StringBuilderUtils.log(StringBuilderUtils.create()
                .append("cashier: refresh callback success=")
                .append(isSuccess).append(", elapsed=")
                .append(currentTimeMillis - this.startTimeMillis)
                .append("ms, generation=").append(this.generation)
                .append(", current=").append(this.state.generation)
                .append(", stale=").append(stale));
        if (isSuccess) {
            CashierController controller = this.sessionProvider;
            Object statusResult;
            try {
                CashierResult state = controller.getPaymentState();
                CashierStatus payState;
                // A missing payment state, status or name all collapse to an empty status string.
                if (state == null || (payState = state.status) == null || (statusResult = payState.name()) == null) {
                    statusResult = "";
                }
                Result2.constructor_impl(statusResult);
            } catch (Throwable th) {
                statusResult = new ResultFailure(th);
                Result2.constructor_impl(statusResult);
            }
            // A failed read falls back to the empty status, so success always reaches the callback
            // with a non-null string.
            String cashierStatus = (String) (!Result2.isFailure_impl(statusResult) ? statusResult : fallbackStatus);
            this.resultCallback.invoke(new CashierSuccess(cashierStatus));
        } else {
            this.resultCallback.invoke(new CashierFailure(
                    "Cashier refresh failed. Please retry."));
        }
        return Unit.INSTANCE;
    }
}
