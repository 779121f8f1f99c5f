/*
 * One-argument function that returns a copy of the given EventParams10 with this action's name
 * applied through EventParams10.copy.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NamedCopyAction extends FunctionBase implements Function1<Object, Object> {
    public final String name;

    public NamedCopyAction(String str) {
        super(1);
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj) {
        return EventParams10.copy((EventParams10) obj, null, null, this.name, 33553407);
    }
}
