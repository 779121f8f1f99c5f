/*
 * A no-argument callback that reports a fixed choice. Each invoke passes TabKind.CREATE to the
 * stored onSelect handler and returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CreateTabSelector extends LambdaBase implements Function0 {
    public final Function1<TabKind, Unit> onSelect;

    public CreateTabSelector(Function1<? super TabKind, Unit> onSelect) {
        super(0);
        this.onSelect = (Function1<TabKind, Unit>) onSelect;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(TabKind.CREATE);
        return Unit.INSTANCE;
    }
}
