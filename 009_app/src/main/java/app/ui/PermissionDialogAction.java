/*
 * Configures a dialog through DialogBuilder3 with two entries whose labels are string resources
 * from the host activity. Entry 0 gets a SetPositiveButtonAction and entry 1 a
 * SetNegativeButtonAction. Neither acts at once; both only write into the shared callbackRef, so
 * the chosen follow-up runs later, when that ref is read.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionDialogAction extends LambdaBase implements Function1<DialogBuilder3, Unit> {
    public final HostActivity context;
    public final ElementRef<Function0<Unit>> callbackRef;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;

    public PermissionDialogAction(HostActivity context, ElementRef<Function0<Unit>> objectRef, Function0<Unit> function0, Function0<Unit> function02) {
        super(1);
        this.context = context;
        this.callbackRef = objectRef;
        this.onConfirm = function0;
        this.onCancel = function02;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        DialogBuilder3 dialogBuilder = (DialogBuilder3) builder;
        String string = ((Context) this.context).getString(2131833007);
        // This action stores a RequestAudioPermissionAction in callbackRef. When that action runs,
        // it requests the record-audio permission and then calls onConfirm.
        dialogBuilder.addButton(0, string, new SetPositiveButtonAction(this.callbackRef, this.context, this.onConfirm));
        String string2 = ((Context) this.context).getString(2131833006);
        // This action stores onCancel in callbackRef unwrapped.
        dialogBuilder.addButton(1, string2, new SetNegativeButtonAction(this.onCancel, this.callbackRef));
        return Unit.INSTANCE;
    }
}
