/*
 * Comparator whose comparisons all go to ComparatorUtils.compareChain with the stored array of key
 * functions, so the chaining order and tie rules are decided in that helper.
 */
package app.ui;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class ChainedComparator implements Comparator {
    public final Function1[] comparators;

    public ChainedComparator(Function1[] function1Arr) {
        this.comparators = function1Arr;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return ComparatorUtils.compareChain(left, right, this.comparators);
    }
}
