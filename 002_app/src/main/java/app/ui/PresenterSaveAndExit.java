/*
 * One-argument function over an AutoCutComponent: invoke casts its argument to String, hands it to
 * submitOnce and returns Unit, and a non-String argument throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PresenterSaveAndExit extends FunctionReferenceBase implements Function1 {
    @Override
    public Object invoke(Object obj) {
        ((AutoCutComponent) this.receiver).submitOnce((String) obj);
        return Unit.INSTANCE;
    }

    public PresenterSaveAndExit(AutoCutComponent autoCutComponent) {
        super(1, autoCutComponent, AutoCutComponent.class, "saveAndExit", "saveAndExit$tools_camera_edit_release(Ljava/lang/String;)V", 0);
    }
}
