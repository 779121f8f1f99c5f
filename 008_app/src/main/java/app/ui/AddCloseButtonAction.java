/*
 * Adds a close button to a DialogBuilder4. Clicking it runs the stored onClose callback through a
 * ClickActionInvoker.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddCloseButtonAction extends LambdaBase implements Function1<DialogBuilder4, Unit> {
    /**
     * Held until the builder runs. It is called on each click, not when the button is added.
     */
    public final Function0<Unit> onClose;

    public AddCloseButtonAction(Function0<Unit> function0) {
        super(1);
        this.onClose = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        ((DialogBuilder4) obj).addClose(2131826183, new ClickActionInvoker(this.onClose));
        return Unit.INSTANCE;
    }
}
