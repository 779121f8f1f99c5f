/*
 * When invoked, replaces the shared ref's element with a new RequestAudioPermissionAction and
 * ignores the ActionFlag argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetPositiveButtonAction extends LambdaBase implements Function1<ActionFlag, Unit> {
    public final ElementRef<Function0<Unit>> callbackRef;
    public final HostActivity context;
    public final Function0<Unit> callback;

    public SetPositiveButtonAction(ElementRef<Function0<Unit>> objectRef, HostActivity context, Function0<Unit> function0) {
        super(1);
        this.callbackRef = objectRef;
        this.context = context;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The callback is wrapped rather than stored directly. Running the ref later therefore
        // requests RECORD_AUDIO first and only then calls the callback. A new wrapper is made on
        // every invoke.
        this.callbackRef.element = new RequestAudioPermissionAction(this.context, this.callback);
        return Unit.INSTANCE;
    }
}
