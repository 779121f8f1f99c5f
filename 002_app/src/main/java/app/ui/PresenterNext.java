/*
 * Zero-argument function whose invoke calls finishAutoCutFlow on the stored AutoCutComponent and
 * returns Unit; the base is given the name next and its descriptor.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresenterNext extends FunctionReferenceBase implements Function0 {
    @Override
    public Object invoke() {
        ((AutoCutComponent) this.receiver).finishAutoCutFlow();
        return Unit.INSTANCE;
    }

    public PresenterNext(AutoCutComponent autoCutComponent) {
        super(0, autoCutComponent, AutoCutComponent.class, "next", "next$tools_camera_edit_release()V", 0);
    }
}
