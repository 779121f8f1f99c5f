/*
 * Page component contract for CTA registration. requestRegister takes a request plus zero-argument
 * success and failure callbacks, and two setters install callbacks that take a JSONObject.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public interface GameCtaActionHandler extends MixComponent {
    void requestRegister(
            RegisterRequest request,
            Function0<Unit> onRegisterSuccess,
            Function0<Unit> onRegisterFailed
    );

    void setFailureCallback(Function1<? super JSONObject, Unit> callback);

    void setSuccessCallback(Function1<? super JSONObject, Unit> callback);
}
