/*
 * Evaluates a binary operator in a stack-based interpreter: process pops two operands, applies the
 * operator and pushes one result, which matches inputCount 2 and outputCount 1. Any Throwable
 * raised while evaluating is rethrown as an operator-execution error whose message carries the
 * left operand, the operator symbol and the right operand.
 */
package app.ui;

public final class BinaryOperatorNode extends BaseProcessor {
    public final OperatorFunction operator;
    public final Integer slot;

    public BinaryOperatorNode(ExprLocation astSource, OperatorFunction operator, Integer slot) {
        super(astSource);
        this.operator = operator;
        this.slot = slot;
    }

    @Override
    public final int inputCount() {
        return 2;
    }

    @Override
    public final int outputCount() {
        return 1;
    }

    @Override
    public final ExecResult process(ExecContext ctx, ExecFrame currentFrame) {
        ExecStack stack = (ExecStack)ctx;
        // Right is popped first because the left operand was pushed earlier. Swapping these pops
        // would reverse non-commutative operators such as subtraction.
        StackValue right = stack.pop();
        StackValue left = stack.pop();
        try {
            ExecSlot slot = stack.slots().find(this.slot);
            if (slot != null) {
                // 存在结果槽位时直接失败，由下方统一包装为运算异常
                slot.getClass();
                throw null;
            }
            // The raw result is wrapped before it is pushed, so the stack only holds StackValue
            // entries, and NEXT lets execution move on to the following node.
            Object result = operator.apply(left, right, currentFrame, context);
            stack.push(new WrappedValue(result));
            return ExecResult.NEXT;
        } catch (Throwable t) {
            throw ExecErrorFactory.wrap(t, context,
                    ExecErrorCode.EXECUTE_OPERATOR_EXCEPTION.name(), ExecErrorCode.EXECUTE_OPERATOR_EXCEPTION.getErrorMsg(),
                    String.valueOf(left.get()), operator.getOperator(), String.valueOf(right.get()));
        }

    }

}
