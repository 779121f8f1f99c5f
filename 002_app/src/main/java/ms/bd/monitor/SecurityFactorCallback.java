/*
 * Supplies extra headers for outgoing URLs. The lowercased URL must contain one of three
 * substrings. The request headers are flattened into a key/value String array and sent with the
 * session handle through AigcTaskHelper.invoke. The returned array is turned back into a map.
 */
package ms.bd.monitor;

import app.ui.SecurityFactorHook;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityFactorCallback implements SecurityFactorHook {
    public final SecurityHookSession session;

    public SecurityFactorCallback(SecurityHookSession hookbase) {
        this.session = hookbase;
    }

    @Override
    public final Map<String, String> onCallToAddSecurityFactor(String url, Map<String, List<String>> map) {
        String[] result;
        Map<String, String> emptyResult = new HashMap();
        if (url == null) {
            return emptyResult;
        }
        String lowerCase = url.toLowerCase();
        if (!lowerCase.contains((String) AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0]))) {
            if (!lowerCase.contains((String) AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0]))) {
                if (!lowerCase.contains((String) AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0]))) {
                    throw new RuntimeException((String) AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0]));
                }
            }
        }
        ThrowableRecorder instance = ThrowableRecorder.getInstance();
        // Under the recorder's lock, each call bumps a shared counter while no throwable is
        // stored. The call that reads 30 or more resets it and stores a Throwable, after which
        // counting stops. From 0, the 31st call stores one.
        synchronized (instance) {
            if (instance.lastThrowable == null) {
                int count = instance.count;
                instance.count = count + 1;
                if (count >= 30) {
                    instance.count = 0;
                    instance.lastThrowable = new Throwable();
                }
            }
        }
        // Flattened key/value pairs: first value of every header
        List pairs = new ArrayList();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            String key = entry.getKey();
            // Keeps only each header's first value, skipping null keys and null or empty lists.
            Object value = entry.getValue() != null && entry.getValue().size() > 0 ? ListProtector.get(entry.getValue(), 0) : null;
            if (!(key == null || value == null)) {
                pairs.add(key);
                pairs.add(value);
            }
        }
        // The first prefix passes the URL as its own argument. The second appends a fixed key and
        // the URL to the pairs and passes null instead. Any other prefix yields an empty map.
        if (lowerCase.startsWith((String) AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0]))) {
            result = (String[]) AigcTaskHelper.invoke(50331649, (int) 0, this.session.handle, url, pairs.toArray(new String[0]));
        } else if (lowerCase.startsWith((String) AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0]))) {
            pairs.add(AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0]));
            pairs.add(url);
            result = (String[]) AigcTaskHelper.invoke(100663297, (int) 0, this.session.handle, null, pairs.toArray(new String[0]));
        } else {
            result = null;
        }
        if (result != null) {
            Map<String, String> factors = new HashMap();
            // Read as alternating key and value, so result[0] maps to result[1].
            for (int i = 0; i < result.length; i += 2) {
                factors.put(result[i], result[i + 1]);
            }
            return factors;
        }
        return emptyResult;
    }
}
