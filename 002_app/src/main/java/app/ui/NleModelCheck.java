/*
 * One-argument function that takes an NLEModel and validates it through static members of
 * AutoCutSession, returning Unit.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NleModelCheck extends FunctionReferenceBase implements Function1 {
    @Override
    public Object invoke(Object obj) {
        // The flag is static, so every instance shares it; once it is true, later invocations skip
        // validateModel entirely.
        if (!AutoCutSession.modelChecked) {
            AutoCutSession.validateModel((NLEModel) obj);
        }
        return Unit.INSTANCE;
    }

    public NleModelCheck(AutoCutSession autoCutSession) {
        super(1, autoCutSession, AutoCutSession.class, "checkNLEModel", "checkNLEModel(Lcom/bytedance/ies/nle/editor_jni/NLEModel;)V", 0);
    }
}
