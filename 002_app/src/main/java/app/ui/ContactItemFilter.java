/*
 * A Function1 predicate that returns boxed true only for ContactItem instances. Null and every
 * other type give false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ContactItemFilter implements Function1 {
    public static final ContactItemFilter INSTANCE = new ContactItemFilter();

    @Override
    public final Object invoke(Object obj) {
        return obj instanceof ContactItem;
    }
}
