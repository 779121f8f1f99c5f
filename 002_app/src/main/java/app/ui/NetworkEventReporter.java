/*
 * Reports network parse outcomes. reportFailure and reportResult both call the static report,
 * which builds an ordered map holding only the non-null fields. report then launches
 * SendPjDecodeEventTask with that map on the IO dispatcher in the shared app scope. The mask
 * argument clears chosen optional arguments, so callers can pass placeholders for fields they
 * leave out.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedInput;
import com.squareup.wire.Message;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class NetworkEventReporter implements EventReporter {
    public static final NetworkEventReporter INSTANCE = new NetworkEventReporter();

    @Override
    public final void reportFailure(Exception exc, TypedInput typedInput) {
        // Mask 30 is 2+4+8+16, which clears duration, useJson, valid and class_name; code and the
        // exception keep their values, so the map holds success=false, code=0 and
        // exception_message.
        report(this, false, null, null, null, null, 0, exc, 30);
    }

    @Override
    public final void reportResult(long j, Object obj, Message message, boolean z) {
        if (z) {
            // Mask 96 is 32+64, which clears code and the exception; the map holds success,
            // duration, useJson and valid, plus class_name only when the decoded object (or the
            // Message, on the non-JSON path) is non-null.
            report(this, true, Long.valueOf(j), Boolean.TRUE, Boolean.valueOf(obj != null), obj != null ? obj.getClass().getName() : null, null, null, 96);
        } else {
            report(this, true, Long.valueOf(j), Boolean.FALSE, Boolean.valueOf(message != null), message != null ? message.getClass().getName() : null, null, null, 96);
        }
    }

    // Bits of the mask reset the matching optional arguments to null.
    public static void report(NetworkEventReporter networkEventReporter, boolean z, Long l, Boolean bool, Boolean bool2, String str, Integer num, Exception exc, int i) {
        if ((i & 2) != 0) {
            l = null;
        }
        if ((i & 4) != 0) {
            bool = null;
        }
        if ((i & 8) != 0) {
            bool2 = null;
        }
        if ((i & 16) != 0) {
            str = null;
        }
        if ((i & 32) != 0) {
            num = null;
        }
        if ((i & 64) != 0) {
            exc = null;
        }
        networkEventReporter.getClass();
        // The LinkedHashMap keeps insertion order: success, duration, useJson, valid, class_name,
        // code, exception_message.
        HashMap<String, Object> hashMap = new LinkedHashMap<>();
        hashMap.put("success", Boolean.valueOf(z));
        if (l != null) {
            l.longValue();
            hashMap.put("duration", l);
        }
        if (bool != null) {
            bool.booleanValue();
            hashMap.put("useJson", bool);
        }
        if (bool2 != null) {
            bool2.booleanValue();
            hashMap.put("valid", bool2);
        }
        if (str != null) {
            hashMap.put("class_name", str);
        }
        if (num != null) {
            num.intValue();
            hashMap.put("code", num);
        }
        if (exc != null) {
            hashMap.put("exception_message", exc);
        }
        CoroutineLauncher.launch(AppCoroutineScope.featureEnabledCache, Dispatchers2.io, null, new SendPjDecodeEventTask(hashMap, null), 2);
    }
}
