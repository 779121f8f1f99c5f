/*
 * Stateless predicate, shared through INSTANCE, that is true only for BaseBoardView instances and
 * false for null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardItemFilterAlt implements Function1 {
    public static final BoardItemFilterAlt INSTANCE = new BoardItemFilterAlt();

    @Override
    public final Object invoke(Object view) {
        return view instanceof BaseBoardView;
    }
}
