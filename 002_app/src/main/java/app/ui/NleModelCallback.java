/*
 * Component contract that is called with an NLEModel and a Function0 callback returning Unit.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface NleModelCallback extends ApiComponent {
    void onModelReady(NLEModel model, Function0<Unit> callback);
}
