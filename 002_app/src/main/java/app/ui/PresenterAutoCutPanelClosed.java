/*
 * Zero-argument function bound to an AutoCutComponent; invoke calls refreshPlaceholder on it and
 * returns Unit, while the base gets the name onAutoCutPanelClosed and a matching descriptor.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresenterAutoCutPanelClosed extends FunctionReferenceBase implements Function0 {
    @Override
    public Object invoke() {
        ((AutoCutComponent) this.receiver).refreshPlaceholder();
        return Unit.INSTANCE;
    }

    public PresenterAutoCutPanelClosed(AutoCutComponent autoCutComponent) {
        super(0, autoCutComponent, AutoCutComponent.class, "onAutoCutPanelClosed", "onAutoCutPanelClosed$tools_camera_edit_release()V", 0);
    }
}
