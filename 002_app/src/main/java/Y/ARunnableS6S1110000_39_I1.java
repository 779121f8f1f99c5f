/*
 * Runs one of two completion tasks, chosen by kind, using an object, a string and a boolean. Kind
 * 0 applies a configuration string to a PermissionConfigState: it records a label, parses and
 * saves the JSON, and notifies a listener if asked to. Kind 1 finishes a TTCronetNetExpRequest:
 * unless booleanArg is set, it frees the request's native handle under the request lock, then
 * passes stringArg to the request's listener. Both run inside a TraceLogger section, with
 * ExceptionFilter deciding what is rethrown.
 */
package Y;

import J.N;

import X.CallbackLogger;
import X.ConfigListener2;
import X.ExceptionFilter;
import X.LabelRecorder;
import X.PermissionConfigState;
import X.StringBuilderUtils;
import X.TraceLogger;

import android.text.TextUtils;

import com.ttnet.org.chromium.net.impl.TTCronetNetExpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS6S1110000_39_I1 implements Runnable {
    // Selects which of the merged tasks run() executes
    public final int kind;
    public Object objectArg;
    public String stringArg;
    /**
     * For kind 0, whether to notify the config listener. For kind 1, true skips releasing the
     * native handle.
     */
    public boolean booleanArg;

    public ARunnableS6S1110000_39_I1(Object obj, String str, boolean z, int i) {
        this.kind = i;
        this.objectArg = obj;
        this.stringArg = str;
        this.booleanArg = z;
    }

    public static final void runPermissionConfigValue(ARunnableS6S1110000_39_I1 task) {
        TraceLogger.beginSection("PermissionConfig@f799.<init>$1$onValue$1");
        try {
            task.applyPermissionConfig();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PermissionConfig@f799.<init>$1$onValue$1");
    }

    public static final void runNetExpRequestComplete(ARunnableS6S1110000_39_I1 task) {
        TraceLogger.beginSection("TTCronetNetExpRequest@9ef4.onNetExpRequestComplete$1");
        try {
            task.completeNetExpRequest();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TTCronetNetExpRequest@9ef4.onNetExpRequestComplete$1");
    }

    /**
     * A label is recorded only when permissionValue is non-null; the checked field notes whether
     * stringArg is non-empty. TextUtils.isEmpty treats null as empty, so a null or empty string
     * skips parsing and saving. Malformed JSON lands in the catch, so nothing is saved and no
     * listener is called.
     */
    public final void applyPermissionConfig() {
        if (((PermissionConfigState) this.objectArg).permissionValue != null) {
            LabelRecorder recorder = new LabelRecorder();
            recorder.checkField(!TextUtils.isEmpty(this.stringArg), "value");
            recorder.record("label_permission_storage", ((PermissionConfigState) this.objectArg).permissionValue);
        }
        if (!TextUtils.isEmpty(this.stringArg)) {
            try {
                JSONObject json = new JSONObject(this.stringArg);
                ((PermissionConfigState) this.objectArg).storage.save(((PermissionConfigState) this.objectArg).permissionValue, json);
                // The listener receives the same parsed JSONObject that was just saved, together
                // with the state's key, and only when booleanArg is true and a listener is
                // present.
                if (this.booleanArg && ((PermissionConfigState) this.objectArg).listenerRef.getListener() != null) {
                    ((ConfigListener2) ((PermissionConfigState) this.objectArg).listenerRef.getListener()).onConfigChanged(((PermissionConfigState) this.objectArg).key, json);
                }
            } catch (JSONException unused) {
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append("Parse configurations failed, local storage content: ");
                newBuilder.append(this.stringArg);
                StringBuilderUtils.toText(newBuilder);
            }
        }
    }

    /**
     * The native handle is released under the request lock, but the listener is called outside it,
     * even when booleanArg skipped the release.
     */
    public final void completeNetExpRequest() {
        if (!this.booleanArg) {
            synchronized (((TTCronetNetExpRequest) this.objectArg).lock) {
                TTCronetNetExpRequest request = (TTCronetNetExpRequest) this.objectArg;
                // Release the native request once it is no longer needed
                if ((!request.destroyed || request.nativePtr != 0L) && request.nativePtr != 0L) {
                    N.M6$xRvea(request.nativePtr, request);
                    request.nativePtr = 0L;
                }
            }
        }
        try {
            TTCronetNetExpRequest request = (TTCronetNetExpRequest) this.objectArg;
            request.listener.onNetDiagnosisRequestComplete(request, this.stringArg);
        } catch (Exception e) {
            // An Exception from the listener is logged and not propagated, while an Error still
            // reaches ExceptionFilter in runNetExpRequestComplete.
            CallbackLogger.log("Exception in callback: ", e);
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 are handled; other kinds return without action.
        switch (this.kind) {
            case 0:
                runPermissionConfigValue(this);
                return;
            case 1:
                runNetExpRequestComplete(this);
                return;
            default:
                return;
        }
    }
}
