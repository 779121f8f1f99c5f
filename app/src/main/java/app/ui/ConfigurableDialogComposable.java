/*
 * Captures every argument of a dialog draw call so the call can be replayed later. Invoking it
 * with a composer forwards the stored modifier, the three content slots, the two flags, the style
 * and the dismiss callback to ComposableContentDraw.drawDialog. The integer given at invoke time
 * is unboxed but ignored. The stored changedBits is reused with its lowest bit forced on, while
 * defaultBits passes through unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfigurableDialogComposable extends LambdaBase implements Function2<UiComposer, Integer, Unit> {
    public final Modifier2 modifier;
    public final Function2<UiComposer, Integer, Unit> titleContent;
    public final Function2<UiComposer, Integer, Unit> bodyContent;
    public final Function2<UiComposer, Integer, Unit> buttonContent;
    public final boolean cancelable;
    public final boolean visible;
    public final ClickInteractionSource style;
    public final Function0<Unit> onDismiss;
    /**
     * Set once at construction; OR-ing with 1 in invoke forwards an input of 4 as 5 and leaves 5
     * as 5.
     */
    public final int changedBits;
    public final int defaultBits;

    @Override
    public final Unit invoke(UiComposer obj, Integer obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        ComposableContentDraw.drawDialog(modifier, titleContent, bodyContent, buttonContent, cancelable, visible, style, onDismiss, composer, changedBits | 1, defaultBits);
        return Unit.INSTANCE;
    }

    public ConfigurableDialogComposable(Modifier2 modifier2, Function2<? super UiComposer, ? super Integer, Unit> function2, Function2<? super UiComposer, ? super Integer, Unit> function22, Function2<? super UiComposer, ? super Integer, Unit> function23, boolean z, boolean z2, ClickInteractionSource u, Function0<Unit> function0, int i, int i2) {
        super(2);
        this.modifier = modifier2;
        this.titleContent = (Function2<UiComposer, Integer, Unit>) function2;
        this.bodyContent = (Function2<UiComposer, Integer, Unit>) function22;
        this.buttonContent = (Function2<UiComposer, Integer, Unit>) function23;
        this.cancelable = z;
        this.visible = z2;
        this.style = u;
        this.onDismiss = function0;
        this.changedBits = i;
        this.defaultBits = i2;
    }
}
