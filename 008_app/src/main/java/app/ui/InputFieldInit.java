/*
 * Stores the HintItem4 as the holder's hintView and clears its text while setting a hint from its
 * context. It then attaches a HintLayoutChangeListener holding both the view and the holder.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InputFieldInit extends _02pH implements Function1<HintItem4, Unit> {
    public final RowHolder holder;

    @Override
    public final Object invoke(Object obj) {
        HintItem4 hintItem4 = (HintItem4) obj;
        this.holder.hintView = hintItem4;
        hintItem4.setTextAndHint("", hintItem4.getContext().getString(2131821018));
        // The holder's hintView is already this view when the listener is attached.
        hintItem4.addOnLayoutChangeListener(new HintLayoutChangeListener(hintItem4, this.holder));
        return Unit.INSTANCE;
    }

    public InputFieldInit(RowHolder rowHolder) {
        this.holder = rowHolder;
        super(1);
    }
}
