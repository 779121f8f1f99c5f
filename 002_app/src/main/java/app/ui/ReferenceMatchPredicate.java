package app.ui;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function1 predicate: returns true if a Reference should be removed, i.e.
 * the referent was cleared or is the captured function itself.
 */
public final class ReferenceMatchPredicate extends LambdaBase implements Function1 {

    /**
     * Compared by identity with each referent.
     */
    public final Function0<String> nameProvider;

    public ReferenceMatchPredicate(Function0<String> nameProvider) {
        super(1);
        this.nameProvider = nameProvider;
    }

    @Override
    public Object invoke(Object objRef) {
        Reference ref = (Reference) objRef;
        Object relatedRef = ref.get();
        // Identity check: a Reference wrapping this exact function matches, but an equal, distinct
        // instance does not.
        return relatedRef == null || relatedRef == nameProvider;
    }
}
