/*
 * Lookup interface used during evaluation to resolve function names and variables.
 */
package app.ui;

public interface EvalContext {
    public abstract ExprFunction getFunction(String str);

    public abstract Object getVariable(Object obj);
}
