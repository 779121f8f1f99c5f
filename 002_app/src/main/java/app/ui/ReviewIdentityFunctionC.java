/*
 * Shared singleton Kotlin Function1 that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ReviewIdentityFunctionC implements Function1 {

    public static final ReviewIdentityFunctionC INSTANCE = new ReviewIdentityFunctionC();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

}
