/*
 * Turns a two-argument event into a call on a six-argument callback, filling the extra slots with
 * fixed flags and the id captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AimeStyleCallback extends Lambda implements Function2 {
    public final Function6 callback;
    public final String id;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument fills both of the first two slots, the flags go in as true then
        // false, and the stored id comes last.
        this.callback.invoke(obj, obj, obj2, Boolean.valueOf(true), Boolean.valueOf(false), this.id);
        return Unit.INSTANCE;
    }

    public AimeStyleCallback(String str, Function6 function6) {
        super(2);
        this.callback = function6;
        this.id = str;
    }
}
