/*
 * Calls the three async SDK operations on an instance that nothing has initialised. Each callback
 * is collected as one string of code, description and JSON.
 */
package fake.com.bytedance.ttc2pa;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Outside the Robolectric sandbox nothing has started the SDK: each call answers at once. */
public class TTC2PABeforeInitTest {
    @Test
    public void callsBeforeInitAnswerMinusOne() throws Exception {
        List<String> results = new ArrayList<>();
        // The callback only appends to a plain list, so the results can be checked right after the
        // calls return.
        TTC2PACallback callback = (code, desc, json) -> results.add(code + " " + desc + json);
        TTC2PA.INSTANCE.asyncReadAndVerifyFromPath("a.jpg", callback);
        TTC2PA.INSTANCE.asyncReadAsIngredientFromPath("a.jpg", callback);
        TTC2PA.INSTANCE.asyncWriteAndSignManifest("{}", 0L, false, callback);
        for (String result : results) {
            assertEquals("-1 Must call init before use", result);
        }
        // The count check shows that all three callbacks ran before the calls returned; the loop
        // alone would pass on an empty list.
        assertEquals(3, results.size());
    }
}
