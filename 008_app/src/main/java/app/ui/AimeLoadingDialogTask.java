/*
 * Creates and shows a loading dialog that the user cannot close, as a coroutine body that finishes
 * in one step. A new AlertTekton tied to the host activity is made non-cancelable in three ways.
 * It is then stored in the ObjectRef shared with the launching code and shown. Because that code
 * holds the same ref, it can read element afterwards to reach the dialog and dismiss it.
 */
package app.ui;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: AimeCreationManager.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.aimecreation.AimeCreationManager$aimeCreation$showLoading$2", f = "AimeCreationManager.kt", l = {}, m = "invokeSuspend")
public final class AimeLoadingDialogTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Activity the dialog is attached to.
    public final HostActivity $activity;
    // Mutable holder shared with the launcher; every run replaces its element with the newly made
    // dialog.
    public final ObjectRef<AlertTekton> $dialogRef;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AimeLoadingDialogTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public AimeLoadingDialogTask(ObjectRef<AlertTekton> objectRef, HostActivity hostActivity, Continuation<? super AimeLoadingDialogTask> continuation) {
        super(2, (Continuation) continuation);
        this.$dialogRef = objectRef;
        this.$activity = hostActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new AimeLoadingDialogTask(this.$dialogRef, this.$activity, (Continuation<? super AimeLoadingDialogTask>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AimeCreationManager@e605.aimeCreation$showLoading$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        ObjectRef<AlertTekton> objectRef = this.$dialogRef;
        AlertTekton alertTekton = new AlertTekton(this.$activity);
        // Outside touches, the custom cancel flag and the platform Dialog cancel flag are all
        // turned off, so only code holding the reference can dismiss the dialog.
        alertTekton.setOutsideTouchCancelable(false);
        alertTekton.setCancelable2(false);
        ((Dialog) alertTekton).setCancelable(false);
        objectRef.element = alertTekton;
        // Reading the dialog back from the ref means the dialog shown is exactly the one the
        // launcher can later reach through element.
        AlertTekton dialog = this.$dialogRef.element;
        Unit unit;
        if (dialog != null) {
            ViewUtils.showDialog(dialog);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceLogger.endTrace("AimeCreationManager@e605.aimeCreation$showLoading$2");
        return unit;
    }
}
