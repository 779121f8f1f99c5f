/*
 * Two-argument predicate that is true only when both task states are CheckableHandle instances. A
 * null argument makes it false.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class HandleTypePairMatcher extends LambdaBase implements Function2<AigcTaskState, AigcTaskState, Boolean> {
    public HandleTypePairMatcher() {
        super(2);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return a instanceof CheckableHandle && b instanceof CheckableHandle;
    }
}
