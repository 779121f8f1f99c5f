/*
 * Shared singleton Kotlin Function1 that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ReviewIdentityFunction implements Function1 {

    public static final ReviewIdentityFunction INSTANCE = new ReviewIdentityFunction();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

}
