/*
 * A no-argument callback fixed to one tab. Each invoke passes TabKind.PREVIEW to the stored
 * onSelect handler, then returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PreviewTabSelector extends LambdaBase implements Function0 {
    public final Function1<TabKind, Unit> onSelect;

    public PreviewTabSelector(Function1<? super TabKind, Unit> onSelect) {
        super(0);
        this.onSelect = (Function1<TabKind, Unit>) onSelect;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(TabKind.PREVIEW);
        return Unit.INSTANCE;
    }
}
