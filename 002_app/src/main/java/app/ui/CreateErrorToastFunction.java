/*
 * Function reference to EditorSession2.startCreateErrorToast. Invoking it stops the session's
 * loading state, then shows a toast built from a string resource on the session's activity, and
 * returns Unit.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateErrorToastFunction extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        EditorSession2 editorSession2 = (EditorSession2) this.receiver;
        editorSession2.stopLoading();
        Activity activity = editorSession2.activity;
        CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
        creativeToastBuilder.message(editorSession2.activity.getString(2131826097));
        ToastHelper10.show(activity, 6015, creativeToastBuilder);
        return Unit.INSTANCE;
    }

    public CreateErrorToastFunction(EditorSession2 editorSession2) {
        // Passes arity 0, the session as the bound receiver, and the target's owner class, name
        // and JVM signature, which the Kotlin reference base uses to describe and compare the
        // reference.
        super(0, editorSession2, EditorSession2.class, "startCreateErrorToast", "startCreateErrorToast()V", 0);
    }
}
