/*
 * Replays TabComposables.Tab for one captured TabKind and its onSelect handler. invoke uses the
 * given Composer and returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabComposable extends LambdaBase implements Function2 {
    public final int $$changedBits;
    public final Function1<TabKind, Unit> onSelect;
    public final TabKind tab;

    public TabComposable(TabKind tab, Function1<? super TabKind, Unit> onSelect, int changedBits) {
        super(2);
        this.tab = tab;
        this.onSelect = (Function1<TabKind, Unit>) onSelect;
        this.$$changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The flags are changedBits with bit 0 set, so 0 becomes 1, then converted by
        // FlagUtils.toChangedFlags.
        TabComposables.Tab(tab, onSelect, composer, FlagUtils.toChangedFlags(this.$$changedBits | 1));
        return Unit.INSTANCE;
    }
}
