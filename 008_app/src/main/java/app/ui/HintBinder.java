/*
 * Stores a HintItem4 in an ExtraHolder2 and gives it a hint, with an empty first argument and a
 * string resource as the second.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HintBinder extends ArityLambda implements Function1<HintItem4, Unit> {
    public final ExtraHolder2 holder;

    public HintBinder(ExtraHolder2 holder) {
        super(1);
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(HintItem4 hintItem) {
        HintItem4 content = hintItem;
        {
            holder.hintItem = content;
            // ToggleModeBinder passes the arguments the other way round, putting the text first
            // and "" second.
            content.setHint("", content.getContext().getString(2131821036));
        }
        return Unit.INSTANCE;
    }
}
