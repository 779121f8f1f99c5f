package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Bound two-argument reference to quotaError on the session.
 */
public final class QuotaErrorToastFunction extends FunctionReferenceBase implements Function2 {
    @Override
    public final Object invoke(Object num, Object num2) {
        EditorSession2 editorSession2 = (EditorSession2) this.receiver;
        Activity activity = editorSession2.activity;
        CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
        // Only the first argument is formatted into the message. The second is ignored.
        creativeToastBuilder.message(editorSession2.activity.getString(2131826133, num));
        ToastHelper10.show(activity, 6015, creativeToastBuilder);
        return Unit.INSTANCE;
    }

    public QuotaErrorToastFunction(EditorSession2 editorSession2) {
        super(2, editorSession2, EditorSession2.class, "quotaError", "quotaError(Ljava/lang/Integer;Ljava/lang/Integer;)V", 0);
    }
}
