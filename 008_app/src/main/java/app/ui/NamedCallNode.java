/*
 * Executes a call by name in the interpreter. It first looks up a registered function, and if none
 * exists it falls back to a variable of that name holding a lambda. Either way, argCount arguments
 * are popped and one result is pushed, matching inputCount and outputCount. Only a registered
 * function's result is also written to the matching slot. Failures surface as function-not-found,
 * type-mismatch, lambda-invocation or function-inner errors.
 */
package app.ui;

public final class NamedCallNode extends BaseProcessor {
    public final int argCount;
    public final Integer slot;
    public final String name;

    public NamedCallNode(ExprLocation namedCallLocation, String name, int argCount, Integer slot) {
        super(namedCallLocation);
        this.name = name;
        this.argCount = argCount;
        this.slot = slot;
    }

    @Override
    public final int inputCount() {
        return this.argCount;
    }

    @Override
    public final int outputCount() {
        return 1;
    }

    @Override
    public final ExecResult process(ExecContext ctx, ExecFrame currentFrame) {
        ExecStack stack = (ExecStack) ctx;
        // Registered functions take precedence, so a variable sharing a function's name is never
        // called as a lambda.
        NamedFunction function = stack.findFunction(this.name);
        if (function == null) {
            Object lambda = stack.findVariable(this.name);
            if (lambda != null) {
                // A variable that exists but is not a LambdaValue is reported as a type mismatch
                // naming the call. This happens before any arguments are popped.
                if (!(lambda instanceof LambdaValue)) {
                    throw context.report(ExecErrorCode.FUNCTION_TYPE_MISMATCH.name(),
                            ViewUtils.format(ExecErrorCode.FUNCTION_TYPE_MISMATCH.getErrorMsg(), new Object[]{this.name}));
                }
                // The popped arguments are unwrapped by index into plain objects, so the lambda
                // receives raw values rather than stack entries.
                ArgList popArgs = (ArgList) stack.popArgs(this.argCount);
                Object[] args = new Object[popArgs.size];
                int i = 0;
                for (int length = args.length; i < length; i++) {
                    args[i] = popArgs.get(i).get();
                }

                try {
                    if (false) {
                        throw (ExecJump) null;
                    }
                    StackValue invoke = ((LambdaValue) lambda).call(args).returnValue;
                    // A return value that is a WrappedMarker is wrapped again in WrappedValue
                    // before it is pushed. Any other StackValue is pushed as returned.
                    if (invoke instanceof WrappedMarker) {
                        invoke = new WrappedValue(invoke);
                    }

                    stack.push(invoke);
                } catch (ExecJump jump) {
                    ExecErrorFactory.rethrow(context, jump);
                    throw null;
                } catch (Throwable throwable) {
                    throw ExecErrorFactory.wrap(throwable, context,
                            ExecErrorCode.INVOKE_LAMBDA_ERROR.name(), ExecErrorCode.INVOKE_LAMBDA_ERROR.getErrorMsg());
                }

                return ExecResult.NEXT;
            } else {
                // When neither a function nor a variable has this name, the not-found error is
                // raised with a fresh NullPointerException as its cause.
                currentFrame.getClass();
                NullPointerException pointerException = new NullPointerException();
                throw context.reportCause(pointerException, ExecErrorCode.FUNCTION_NOT_FOUND.name(),
                        ViewUtils.format(ExecErrorCode.FUNCTION_NOT_FOUND.getErrorMsg(), new Object[]{this.name}));
            }
        } else {
            CallArgs args = stack.popArgs(this.argCount);

            try {
                if (false) {
                    throw (ExecJump) null;
                }
                Object result = function.invoke(args);
                stack.push(new WrappedValue(result));
                ExecSlot slot = stack.slots().find(this.slot);
                if (slot != null) {
                    // The slot, if found, receives the raw result, after the wrapped result is
                    // already on the stack.
                    slot.value = result;
                }

                return ExecResult.NEXT;
            } catch (ExecJump jump) {
                ExecErrorFactory.rethrow(context, jump);
                throw null;
            } catch (Throwable throwable) {
                // The wrapped error message includes both the function name and the thrown
                // exception's own message.
                throw ExecErrorFactory.wrap(throwable, context,
                        ExecErrorCode.INVOKE_FUNCTION_INNER_ERROR.name(),
                        ViewUtils.format(ExecErrorCode.INVOKE_FUNCTION_INNER_ERROR.getErrorMsg(), new Object[]{this.name, throwable.getMessage()}));
            }
        }
    }

}
