/*
 * Builds a SUCCESS BoardsState from a shared reference. It ignores its argument and uses whatever
 * element the reference holds when it is called.
 */
package app.ui;

import X._02pH;
import X._02y2;

import kotlin.jvm.functions.Function1;

public final class SuccessStateMapper extends _02pH implements Function1 {
    public final _02y2<CreateEntryItem> elementRef;

    public SuccessStateMapper(_02y2<CreateEntryItem> ref) {
        super(1);
        this.elementRef = ref;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return new BoardsState(this.elementRef.element, LoadStatus.SUCCESS);
    }
}
