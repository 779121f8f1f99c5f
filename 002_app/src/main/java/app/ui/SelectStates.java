/*
 * Shared constants for select handling: a no-op result processor, plus named symbols for the
 * registration, completed and cancelled states, an absent result and a clause parameter.
 */
package app.ui;

public final class SelectStates {
    public static final SelectNoOpLambda NO_OP_PROCESS_RESULT = new SelectNoOpLambda();
    public static final NamedSymbol STATE_REG = new NamedSymbol("STATE_REG");
    public static final NamedSymbol STATE_COMPLETED = new NamedSymbol("STATE_COMPLETED");
    public static final NamedSymbol STATE_CANCELLED = new NamedSymbol("STATE_CANCELLED");
    public static final NamedSymbol NO_RESULT = new NamedSymbol("NO_RESULT");
    public static final NamedSymbol PARAM_CLAUSE_0 = new NamedSymbol("PARAM_CLAUSE_0");
}
