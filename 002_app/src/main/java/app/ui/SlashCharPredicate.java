/*
 * Predicate that returns true only for the slash character; an argument that is not a Character
 * fails the cast.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SlashCharPredicate extends _02pH implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return ((Character) value).charValue() == '/';
    }

    public SlashCharPredicate() {
        super(1);
    }
}
