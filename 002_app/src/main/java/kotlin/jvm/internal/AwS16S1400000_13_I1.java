/*
 * Holds two one-argument actions in one Function1 class, picked by $t. Index 0 handles a failed
 * share: it dismisses and clears the dialog held in an ObjectRef. Then, only if its popup is still
 * the current one, it shows a message and reports the failure. Index 1 merges per-key progress
 * into one average under a shared lock and passes it on. The constructors fill l1 to l4 and s0
 * with different types, so the index has to match the constructor.
 */
package kotlin.jvm.internal;

import app.ui.HostActivity;
import app.ui.LambdaBase;
import app.ui.ObjectRef;
import app.ui.ListUtils3;
import app.ui.ActivityResolver;
import app.ui.ToastBuilder;
import app.ui.ShareEventReporter;
import app.ui.LoginStatusReporter;
import app.ui.TakoToastConfig;
import app.ui.TakoToastUtils;
import app.ui.SharePopupUtils;
import app.ui.SharePopupWindow;

import android.app.Dialog;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS16S1400000_13_I1 extends LambdaBase implements Function1 {
    public final int $t;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;
    public String s0;

    public static final Object invoke$0(AwS16S1400000_13_I1 self, Object param) {
        Dialog dialog = (Dialog) ((ObjectRef) self.l1).element;
        if (dialog != null) {
            LoginStatusReporter.dismiss(dialog);
        }
        ((ObjectRef) self.l1).element = null;
        // A popup that has since been replaced gets only the dialog cleanup above, with no message
        // or report.
        if (Intrinsics.areEqual(SharePopupUtils.currentWindow, (SharePopupWindow) self.l2)) {
            View view = (View) ((WeakReference) self.l3).get();
            // With TakoToastConfig enabled, the message needs the view from the weak reference. If
            // that view has been collected, nothing is shown and the ToastBuilder path is not
            // tried.
            if (TakoToastConfig.enabled) {
                if (view != null) {
                    TakoToastUtils.show(TakoToastUtils.INSTANCE, view, 2131829574, null, null, 28);
                }
            } else {
                HostActivity host = ActivityResolver.resolve(((SharePopupWindow) self.l2).context);
                if (host != null) {
                    ToastBuilder toast = new ToastBuilder(host);
                    toast.setText(2131829574);
                    toast.show();
                }
            }
            // The report runs whether or not a message was actually shown.
            ShareEventReporter.report((Map) self.l4, self.s0, "failure_process");
        }
        return Unit.INSTANCE;
    }

    /**
     * Divides the sum of all stored values by the size of the key set, so keys that have not
     * reported yet count as 0. Example: keys {a, b, c} with a at 90 and b at 60 give 150 / 3 = 50.
     * The float is then truncated. An empty key set gives NaN, which becomes 0, or Infinity, which
     * becomes Integer.MAX_VALUE.
     */
    public static final Object invoke$1(AwS16S1400000_13_I1 self, Object param) {
        float average;
        int intValue = ((Number) param).intValue();
        Object lock = self.l1;
        HashMap progressByKey = (HashMap) self.l3;
        String key = self.s0;
        HashSet keys = (HashSet) self.l4;
        synchronized (lock) {
            progressByKey.put(key, Integer.valueOf(intValue));
            average = ((float) ListUtils3.sum(progressByKey.values())) / keys.size();
        }
        ((Function1) self.l2).invoke(Integer.valueOf((int) average));
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object param) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, param);
            case 1:
                return invoke$1(this, param);
            default:
                return null;
        }
    }

    /**
     * Matches index 0: l1 is the dialog reference, l2 the popup, l3 the weak view, l4 the report
     * map.
     */
    public AwS16S1400000_13_I1(ObjectRef objectRef, SharePopupWindow sharePopupWindow, WeakReference weakReference, Map map, String key, int index) {
        super(1);
        this.$t = index;
        this.l1 = objectRef;
        this.l2 = sharePopupWindow;
        this.l3 = weakReference;
        this.l4 = map;
        this.s0 = key;
    }

    /**
     * Matches index 1: l1 is the lock, l2 the progress callback, l3 the per-key map, l4 the full
     * key set.
     */
    public AwS16S1400000_13_I1(Object lock, Function1 onProgress, HashMap progressByKey, String key, HashSet keys, int index) {
        super(1);
        this.$t = index;
        this.l1 = lock;
        this.l2 = onProgress;
        this.l3 = progressByKey;
        this.s0 = key;
        this.l4 = keys;
    }
}
