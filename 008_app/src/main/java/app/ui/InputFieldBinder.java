/*
 * Stores the given HintItem4 as the holder's hintView and gives it empty text with a hint from its
 * context. Unlike InputFieldInit, it adds no layout listener.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InputFieldBinder extends _02pH implements Function1<HintItem4, Unit> {
    public final RowHolder holder;

    @Override
    public final Object invoke(Object obj) {
        HintItem4 hintItem4 = (HintItem4) obj;
        this.holder.hintView = hintItem4;
        hintItem4.setTextAndHint("", hintItem4.getContext().getString(2131821018));
        return Unit.INSTANCE;
    }

    public InputFieldBinder(RowHolder rowHolder) {
        this.holder = rowHolder;
        super(1);
    }
}
