/*
 * Computes, when invoked, the share of frames that fell into each drop bucket. Each of the six
 * shared IntHolder counters is divided by count in float arithmetic, and the results are packed
 * into a new ListDropPerformanceParams in bucket order. The counters are read at invoke time, so
 * changes made to them after construction show up in the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DropPerformanceParamsFactory extends LambdaBase implements Function0<ListDropPerformanceParams> {
    public final int count;
    public final IntHolder drop0Ref;
    public final IntHolder drop14Ref;
    public final IntHolder drop1Ref;
    public final IntHolder drop25Ref;
    public final IntHolder drop3Ref;
    public final IntHolder drop7Ref;

    /**
     * The drop0 counter comes before count in the argument list, and the other five counters
     * follow in ascending bucket order.
     */
    public DropPerformanceParamsFactory(IntHolder intRef, int i, IntHolder intRef2, IntHolder intRef3, IntHolder intRef4, IntHolder intRef5, IntHolder intRef6) {
        super(0);
        this.drop0Ref = intRef;
        this.count = i;
        this.drop1Ref = intRef2;
        this.drop3Ref = intRef3;
        this.drop7Ref = intRef4;
        this.drop14Ref = intRef5;
        this.drop25Ref = intRef6;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ListDropPerformanceParams invoke() {
        // For example, drop0Ref.element 3 and count 12 give a drop0 of 0.25. A count of 0 yields
        // Infinity or NaN instead of an exception, because the division is done in float.
        return new ListDropPerformanceParams(((float) ((float) this.drop0Ref.element)) / ((float) this.count), ((float) ((float) this.drop1Ref.element)) / ((float) this.count), ((float) ((float) this.drop3Ref.element)) / ((float) this.count), ((float) ((float) this.drop7Ref.element)) / ((float) this.count), ((float) ((float) this.drop14Ref.element)) / ((float) this.count), ((float) ((float) this.drop25Ref.element)) / ((float) this.count));
    }
}
