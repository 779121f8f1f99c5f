/*
 * Holds the arguments of a scaffold call so it can be re-run with a fresh composer; invoke passes
 * the modifier and the header, body and footer content to MeasureHelpers.scaffold. The integer
 * given to invoke is unboxed and ignored. The stored changedBits is forwarded with bit 0 set, and
 * defaultBits is forwarded as is.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldComposable extends LambdaBase implements Function2<UiComposer, Integer, Unit> {
    public final Modifier2 modifier;
    public final Function2<UiComposer, Integer, Unit> headerContent;
    public final Function2<UiComposer, Integer, Unit> bodyContent;
    public final Function2<UiComposer, Integer, Unit> footerContent;
    public final int changedBits;
    public final int defaultBits;

    @Override
    public final Unit invoke(UiComposer obj, Integer obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        // changedBits 6 is forwarded as 7, while an odd value such as 3 stays 3.
        MeasureHelpers.scaffold(modifier, headerContent, bodyContent, footerContent, composer, changedBits | 1, defaultBits);
        return Unit.INSTANCE;
    }

    public ScaffoldComposable(Modifier2 modifier, Function2<? super UiComposer, ? super Integer, Unit> function2, Function2<? super UiComposer, ? super Integer, Unit> function22, Function2<? super UiComposer, ? super Integer, Unit> function23, int i, int i2) {
        super(2);
        this.modifier = modifier;
        this.headerContent = (Function2<UiComposer, Integer, Unit>) function2;
        this.bodyContent = (Function2<UiComposer, Integer, Unit>) function22;
        this.footerContent = (Function2<UiComposer, Integer, Unit>) function23;
        this.changedBits = i;
        this.defaultBits = i2;
    }
}
