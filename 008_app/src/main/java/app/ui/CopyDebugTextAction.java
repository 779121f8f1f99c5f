/*
 * Copies the current text of DebugLogger5's debug TextView to the clipboard through
 * ClipboardHelper3. It uses the captured Activity, the label "AIGEDebugToast" and a certificate
 * looked up with findCert.
 */
package app.ui;

import android.app.Activity;
import android.widget.TextView;

import com.bytedance.bpea.basics.CertProviderManagerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Lambda */
public final class CopyDebugTextAction extends kotlin.jvm.internal.Lambda implements Function0<Unit> {
    public final /* synthetic */ Activity $activity;

    public CopyDebugTextAction(Activity a) {
        super(0);
        this.$activity = a;
    }

    @Override
    public final Unit invoke() {
        Object obj;

        DebugLogger5 logger = DebugLogger5.INSTANCE;
        try {
            Activity activity = this.$activity;
            TextView v = logger.debugView;

            String text;
            if (v != null) {
                CharSequence text1 = v.getText();
                text = text1 != null ? text1.toString() : null;
            } else {
                text = null;
            }

            // A missing view and a view with null text both become an empty string, so the
            // clipboard call always receives non-null text.
            if (text == null) {
                text = "";
            }

            ClipboardHelper3.copyText(
                    "AIGEDebugToast",
                    text,
                    activity,
                    CertProviderManagerKt.findCert("bpea-aiuikit_copy_to_clipboard", 1476399163));

            obj = Unit.INSTANCE;
            Result2.constructor_impl(obj);
        } catch (Throwable e) {
            obj = new ResultFailure(e);
            Result2.constructor_impl(obj);
        }
        return Unit.INSTANCE;
    }
}
