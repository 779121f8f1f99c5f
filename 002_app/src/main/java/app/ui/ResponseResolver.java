/*
 * Turns a ResponseChain into one HookResult using a fixed precedence. The last SuccessStep wins
 * with success true; failing that, the last ValueStep with its own ok flag; then the execution's
 * hook result; and finally HookResult.NONE. For example, steps [ValueStep(a, false),
 * SuccessStep(b), TraceStep] resolve to HookResult(true, b).
 */
package app.ui;

import java.util.List;
import java.util.ListIterator;

public final class ResponseResolver {

    public static HookResult resolveResult(
            ResponseChain chain,
            ChainResult exec
    ) {
        // 从后往前查找最后一个 SuccessStep
        List<ResponseStep> steps = chain.steps;
        ListIterator<ResponseStep> iterator = steps.listIterator(steps.size());
        SuccessStep s = null;
        while (iterator.hasPrevious()) {
            ResponseStep step = iterator.previous();
            if (step instanceof SuccessStep) {
                s = (SuccessStep) step;
                break;
            }
        }

        Object obj;

        if (s != null) {
            obj = s.obj;
            return new HookResult(true, obj);
        } else {
            // 从后往前查找最后一个 ValueStep
            List<ResponseStep> valueSteps = chain.steps;
            // Reached only when the chain holds no SuccessStep.
            ListIterator<ResponseStep> valueIterator = valueSteps.listIterator(valueSteps.size());
            ValueStep v = null;
            while (valueIterator.hasPrevious()) {
                ResponseStep step = valueIterator.previous();
                if (step instanceof ValueStep) {
                    v = (ValueStep) step;
                    break;
                }
            }
            if (v != null) {
                Object value = v.value;
                boolean ok = v.ok;
                return new HookResult(ok, value);
            }
        }

        // Used when the chain has no result step at all, such as a chain of only trace and log
        // steps.
        HookResult result = exec.hookResult;
        if (result != null) {
            return (result);
        }
        return HookResult.NONE;
    }
}
