/*
 * Turns a view click into a call of the owner's onClick action; the clicked View passed in is
 * ignored.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClickDelegate4 extends Lambda implements Function1<View, Unit> {
    public final ClickOwner owner;

    @Override
    public final Object invoke(Object arg) {
        // onClick is read at each click, not captured at construction.
        owner.onClick.invoke();
        return Unit.INSTANCE;
    }

    public ClickDelegate4(ClickOwner clickOwner) {
        super(1);
        owner = clickOwner;
    }
}
