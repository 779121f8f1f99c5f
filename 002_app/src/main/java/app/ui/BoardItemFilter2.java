/*
 * Stateless predicate, shared through INSTANCE, that is true only for BaseBoardView instances and
 * false for null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardItemFilter2 implements Function1 {
    public static final BoardItemFilter2 INSTANCE = new BoardItemFilter2();

    @Override
    public final Object invoke(Object view) {
        return view instanceof BaseBoardView;
    }
}
