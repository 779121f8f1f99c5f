package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction implements Function1 {
    
    /**
     * Stateless, so the single shared INSTANCE serves every caller.
     */
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    /**
     * Returns the argument unchanged.
     *
     * @param obj The argument.
     * @return The same argument.
     */
    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

    

    
}
