/*
 * Zero-argument function that calls finishEditing on the AutoCutComponent receiver and returns
 * Unit; the base receives the name publish and its descriptor.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresenterPublish extends FunctionReferenceBase implements Function0 {
    @Override
    public Object invoke() {
        ((AutoCutComponent) this.receiver).finishEditing();
        return Unit.INSTANCE;
    }

    public PresenterPublish(AutoCutComponent autoCutComponent) {
        super(0, autoCutComponent, AutoCutComponent.class, "publish", "publish$tools_camera_edit_release()V", 0);
    }
}
