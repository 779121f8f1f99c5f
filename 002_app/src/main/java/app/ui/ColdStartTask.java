/*
 * Immutable description of one cold-start task: a name, a budget key and status, three boolean
 * options, and the suspending action to run, given as a function of a Continuation.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColdStartTask {

    public final String name;
    public final Function1<Continuation<? super Unit>, Object> action;
    public final SkuBudgetKey budgetKey;
    public final BudgetStatus budgetStatus;
    public final boolean firstOption;
    public final boolean secondOption;
    public final boolean thirdOption;

    // Bits 0x8, 0x10 and 0x20 of defaultMask reset the matching option to false.
    public ColdStartTask(String str, SkuBudgetKey skuBudgetKey, BudgetStatus budgetStatus, boolean firstOption, boolean secondOption, boolean thirdOption, Function1 action, int defaultMask) {
        // For example, defaultMask 0x18 turns off the first and second options and keeps
        // thirdOption as passed; bits other than 0x8, 0x10 and 0x20 have no effect.
        boolean first = (defaultMask & 8) != 0 ? false : firstOption;
        boolean second = (defaultMask & 0x10) != 0 ? false : secondOption;
        boolean third = (defaultMask & 0x20) != 0 ? false : thirdOption;
        name = str;
        budgetKey = skuBudgetKey;
        this.budgetStatus = budgetStatus;
        this.firstOption = first;
        this.secondOption = second;
        this.thirdOption = third;
        this.action = action;
    }

    // Not meant to be called; always fails.
    public ColdStartTask() {
        throw null;
    }
}
