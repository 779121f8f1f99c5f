/*
 * Contract for a named function that an expression can call with a context and an argument list.
 */
package app.ui;

import java.util.List;

public interface ExprFunction {
    Object call(EvalContext ctx, List<? extends Object> args);
}
