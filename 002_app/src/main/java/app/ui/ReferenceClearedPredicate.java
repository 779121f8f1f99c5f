package app.ui;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function1;

/**
 * Function1 predicate: returns true iff the Reference has been cleared.
 */
public final class ReferenceClearedPredicate extends LambdaBase implements Function1 {

    public ReferenceClearedPredicate() { super(1); }

    @Override
    public Object invoke(Object objRef) {
        Reference ref = (Reference) objRef;
        // The input must be a Reference. The result is a boxed Boolean.
        return ref.get() == null;
    }
}
