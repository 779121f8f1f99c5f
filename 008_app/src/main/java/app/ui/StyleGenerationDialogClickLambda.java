/*
 * Button handler for the style generation dialog. It logs a STYLE_GENERATION "click" event with
 * the value 0 and the style id, then runs the previous action. The dialog argument is not used.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StyleGenerationDialogClickLambda extends LambdaBase implements Function1<DialogHolder3, Unit> {
    public final String styleId;
    public final Function0<Unit> previousAction;

    public StyleGenerationDialogClickLambda(String styleId, Function0<Unit> previousAction) {
        super(1);
        this.styleId = styleId;
        this.previousAction = previousAction;
    }

    @Override
    public final Object invoke(Object p1) {
        StyleEventTracker2.track(StyleEventType.STYLE_GENERATION, Integer.valueOf(0), styleId, "click");
        // A null previousAction is allowed, and the event is tracked either way.
        if (previousAction != null) {
            previousAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
