/*
 * Zero-argument function over an AutoCutComponent, built on _08ac rather than
 * FunctionReferenceBase, whose invoke calls submitAutoCut and returns Unit.
 */
package app.ui;

import X._08ac;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresenterSave extends _08ac implements Function0 {
    // Calls save with its optional argument left null.
    @Override
    public Object invoke() {
        ((AutoCutComponent) this.receiver).submitAutoCut((String) null);
        return Unit.INSTANCE;
    }

    public PresenterSave(AutoCutComponent autoCutComponent) {
        // Arity 0 matches invoke taking no arguments, even though the recorded descriptor lists a
        // String parameter.
        super(0, autoCutComponent, AutoCutComponent.class, "save", "save$tools_camera_edit_release(Ljava/lang/String;)V", 0);
    }
}
