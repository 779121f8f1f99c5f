/*
 * Composable content lambda for a string picker. It forwards the items, the selected index and the
 * selection callback to RemixSkillComposables.stringPicker.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringPickerContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final ItemList4<String> items;
    public final int selected;
    public final Function1<Integer, Unit> function;
    public final int flags;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The invocation's own changed value is discarded. The stored flags get their lowest bit
        // set before FlagUtils.changedFlags, so flags 0 become 1 and flags 4 become 5.
        RemixSkillComposables.stringPicker(this.items, this.selected, this.function, composer,
                FlagUtils.changedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public StringPickerContent(ItemList4<String> items, int selected,
                               Function1<? super Integer, Unit> function, int flags) {
        super(2);
        this.items = items;
        this.selected = selected;
        this.function = (Function1<Integer, Unit>) function;
        this.flags = flags;
    }
}
