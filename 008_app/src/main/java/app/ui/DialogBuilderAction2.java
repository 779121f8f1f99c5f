/*
 * Fills a DialogBuilder4 with a copy action backed by CopyContentClickAction and a cancel entry
 * with no handler. It uses the same string resource ids as the two buttons in ComposeCopyRow.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogBuilderAction2 extends LambdaBase
        implements Function1<DialogBuilder4, Unit> {
    public final String text;
    public final ItemHolder3 holder;

    public DialogBuilderAction2(String text, ItemHolder3 holder) {
        super(1);
        this.text = text;
        this.holder = holder;
    }

    @Override
    public final Unit invoke(Object object) {
        DialogBuilder4 builder = (DialogBuilder4) object;
        builder.addAction(2131834214, new CopyContentClickAction(text, holder));
        builder.addCancel(2131828683, null);
        return Unit.INSTANCE;
    }
}
