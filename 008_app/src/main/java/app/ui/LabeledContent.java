/*
 * Replays GenerationControls.renderLabeled with a stored label, selection flag, float value, click
 * callback, inner content and stored flags. Each invoke redraws with the composer it is given.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final String label;
    public final boolean selected;
    public final float value;
    public final Function0<Unit> onClick;
    /**
     * Inner content, itself a composer-and-flags function, handed on to renderLabeled.
     */
    public final Function2<Composer, Integer, Unit> content;
    public final int changed;

    /**
     * The content parameter uses wildcard types and is narrowed with an unchecked cast before
     * being stored.
     */
    public LabeledContent(String str, boolean z, float f, Function0<Unit> function0, Function2<? super Composer, ? super Integer, Unit> function2, int i) {
        super(2);
        this.label = str;
        this.selected = z;
        this.value = f;
        this.onClick = function0;
        this.content = (Function2<Composer, Integer, Unit>) function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The integer argument is ignored; stored flags go out with their lowest bit set, so 8
        // becomes 9.
        GenerationControls.renderLabeled(this.label, this.selected, this.value, this.onClick, this.content, composer, FlagUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
