/*
 * Performs a runtime cast in the interpreter, where the value to cast is on top of the stack and
 * the cast target lies beneath it. The target may be a TypeHolder or a plain Class. Any other
 * target, null included, raises an invalid-cast-target error before the value is looked at.
 */
package app.ui;

public final class CastNode extends BaseProcessor {
    public CastNode(ExprLocation location) {
        super(location);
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
        // The value is popped before the target, so the target must have been pushed first.
        StackValue value = stack.pop();

        Object targetRaw = stack.pop().get();
        Class<?> targetType;

        if (targetRaw instanceof TypeHolder) {
            targetType = ((TypeHolder) targetRaw).type;
        } else if (targetRaw instanceof Class) {
            targetType = (Class<?>) targetRaw;
        } else {
            throw context.reportFormatted(ExecErrorCode.INVALID_CAST_TARGET.name(),
                    ExecErrorCode.INVALID_CAST_TARGET.getErrorMsg(), targetRaw == null ? "null" : targetRaw.getClass().getName());
        }
        // A missing stack value becomes the shared NULL_VALUE without calling CastHelper, so this
        // case succeeds for any target type.
        if (value == null) {
            stack.push(StackValue.NULL_VALUE);
            return ExecResult.NEXT;
        }

        CastResult result = CastHelper.cast(targetType, value.get());
        // When CastHelper reports failure, the error names both the value's type and the target
        // class.
        if (!result.success) {
            throw context.reportFormatted(ExecErrorCode.INCOMPATIBLE_TYPE_CAST.name(),
                    ExecErrorCode.INCOMPATIBLE_TYPE_CAST.getErrorMsg(), value.getTypeName(), targetType.getName());
        }
        stack.push(new WrappedValue(result.result));
        return ExecResult.NEXT;
    }
}
