/*
 * Both methods flatten String pairs, lowercasing values and skipping empty ones. They send the
 * pairs with the session handle through AigcTaskHelper.invoke command 100663297. The returned
 * alternating array becomes a map, or an empty map when it is null.
 */
package ms.bd.monitor;

import app.ui.TrustHook;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrustHookCallback implements TrustHook {
    public final TrustHookSession session;

    public TrustHookCallback(TrustHookSession trustHookSession) {
        this.session = trustHookSession;
    }

    @Override
    public final Map<String, String> buildTrustFactors(Map<String, String> map) {
        Map<String, String> emptyResult = new HashMap();
        List pairs = new ArrayList();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = (String) entry.getKey();
            String lowerCase = ((String) entry.getValue()).toLowerCase();
            if (!(key == null || lowerCase.equals(""))) {
                pairs.add(key);
                pairs.add(lowerCase);
            }
        }
        String[] result = (String[]) AigcTaskHelper.invoke(100663297, (int) 0, this.session.handle, "", pairs.toArray(new String[0]));
        if (result != null) {
            Map<String, String> factors = new HashMap();
            for (int i = 0; i < result.length; i += 2) {
                factors.put(result[i], result[i + 1]);
            }
            return factors;
        }
        return emptyResult;
    }

    @Override
    public final Map<String, String> onCallToAddTrustFactor(String url, Map<String, List<String>> map) {
        Map<String, String> emptyResult = new HashMap();
        // Returns an empty map without calling AigcTaskHelper for a null or empty URL.
        if (url == null || url.isEmpty()) {
            return emptyResult;
        }
        List pairs = new ArrayList();
        // The pairs begin with a fixed key mapped to the URL, then each header's first value,
        // lowercased.
        pairs.add(AigcTaskHelper.invoke(16777217, (int) 0, (long) 0, "", new byte[0]));
        pairs.add(url);
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            String key = (String) entry.getKey();
            String value = null;
            if (!(entry.getValue() == null || ((List) entry.getValue()).size() <= 0)) {
                value = ((String) ListProtector.get((List) entry.getValue(), 0)).toLowerCase();
            }
            if (!(key == null || value == null || value.equals(""))) {
                pairs.add(key);
                pairs.add(value);
            }
        }
        // Example: url "a" with header X:[Y] sends [key, a, X, y]; a returned [h, v] becomes
        // {h=v}.
        String[] result = (String[]) AigcTaskHelper.invoke(100663297, 0, this.session.handle, url, pairs.toArray(new String[0]));
        if (result != null) {
            Map<String, String> factors = new HashMap();
            for (int i = 0; i < result.length; i += 2) {
                factors.put(result[i], result[i + 1]);
            }
            return factors;
        }
        return emptyResult;
    }
}
