/*
 * Four bodies over a userId and region pair, chosen by the dispatchIndex fixed at construction.
 * Case 0 saves the pair in EventLogger3's store, and case 2 returns a log line. Case 1 merges the
 * region value into the user's stored extra JSON under "snapshots". Case 3 does not write anything
 * itself: it posts a new instance with index 1 to EventLogger3, but only when the user id passes
 * the b0.LJJJJIZL test and the logger is ready.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.EventLogger3;
import app.ui.CacheItem2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

import org.json.JSONObject;

public class AwS30S2000000_35_I1 extends LambdaBase implements Function0 {
    public final int dispatchIndex;
    public String userId;
    /**
     * In case 1 this value is written as the "snapshots" entry, not as a region.
     */
    public String region;
    public AwS30S2000000_35_I1(String str, String str2, int i) {
        super(0);
        this.dispatchIndex = i;
        this.userId = str;
        this.region = str2;
    }
    @Override
    public final Object invoke() {
        switch (this.dispatchIndex) {
            case 0:
                return saveCommonInfo(this);
            case 1:
                return updateSnapshots(this);
            case 2:
                return logCommonInfo(this);
            case 3:
                return updateCommonInfoIfValid(this);
            default:
                return null;
        }
    }
    public static final Object saveCommonInfo(AwS30S2000000_35_I1 lambda) {
        EventLogger3.getStore().save(lambda.userId, lambda.region);
        return Unit.INSTANCE;
    }
    public static Object updateSnapshots(AwS30S2000000_35_I1 lambda) {
        try {
            JSONObject json;
            String str = lambda.userId;
            CacheItem2 item = EventLogger3.getStore().find(str);
            String str2 = item != null ? item.extraJson : null;
            // Starts from an empty object when there is no item, no extraJson, or b0.LJJJJIZL
            // accepts the text; otherwise the existing keys are kept and only "snapshots" is
            // replaced.
            if (str2 == null || b0.LJJJJIZL(str2) || str2 == null) {
                json = new JSONObject();
            } else {
                json = new JSONObject(str2);
            }
            json.put("snapshots", lambda.region);
            EventLogger3.getStore().update(str, ViewUtils.toJsonString(json));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, such as a JSONException from malformed stored text, propagates
            // unchecked to the caller.
            throw sneakyThrow(thrown);
        }
    }
    public static final Object logCommonInfo(AwS30S2000000_35_I1 lambda) {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("[Service] commonInfo updated");
        sb.append(" user='");
        sb.append(lambda.userId);
        sb.append("'");
        sb.append(" region='");
        // For example, user "u1" and region "us" give "[Service] commonInfo updated user='u1'
        // region='us'".
        return StringBuilderUtils.release(sb.append(lambda.region).append('\''));
    }
    public static final Object updateCommonInfoIfValid(AwS30S2000000_35_I1 lambda) {
        String str = lambda.userId;
        String str2 = lambda.region;
        if (!b0.LJJJJIZL(str) && EventLogger3.isReady()) {
            // Reuses the same pair with index 1, so the JSON merge in updateSnapshots runs
            // whenever EventLogger3 runs the posted instance.
            EventLogger3.post(new AwS30S2000000_35_I1(str, str2, 1));
        }
        return Unit.INSTANCE;
    }
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
