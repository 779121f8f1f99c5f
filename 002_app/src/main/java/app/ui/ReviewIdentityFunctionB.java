/*
 * Shared singleton Kotlin Function1 that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ReviewIdentityFunctionB implements Function1 {

    public static final ReviewIdentityFunctionB INSTANCE = new ReviewIdentityFunctionB();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

}
