/*
 * Fills a JSON event payload for a share action. It writes the captured entry source and fields
 * read from the item that ParamsResolver resolves from the assem, then two key-value pairs whose
 * keys come from ConnectionInfo. Any Throwable from the body, including the checked JSONException
 * that put declares, leaves through rethrow unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.now.NowPostInfo;
import com.ss.android.ugc.aweme.nows.interaction.assem.NowShareBottomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class NowShareEventLambda extends LambdaBase implements Function1<JSONObject, Unit> {
    public final String enterFrom;
    public final NowShareBottomAssem assem;

    public NowShareEventLambda(String enterFrom, NowShareBottomAssem assem) {
        super(1);
        this.enterFrom = enterFrom;
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            JSONObject put = (JSONObject) p1;
            put.put("enter_from", enterFrom);
            // The item is resolved again for every field instead of being held in a local. Each
            // resolve must yield a BubbleItem, or the cast throws.
            put.put("group_id", ((BubbleItem) ParamsResolver.resolve(assem)).getAweme().getAid());
            put.put("author_id", AwemeExtKt.getAuthorUid(((BubbleItem) ParamsResolver.resolve(assem)).getAweme()));
            put.put("follow_status", AwemeExtKt.getFollowStatus(((BubbleItem) ParamsResolver.resolve(assem)).getAweme()));
            // now_type defaults to "post" and is replaced only when both nowPostInfo and its
            // nowMediaType are non-null.
            String str = "post";
            NowPostInfo nowPostInfo = ((BubbleItem) ParamsResolver.resolve(assem)).getAweme().nowPostInfo;
            if (nowPostInfo != null) {
                String mediaType = nowPostInfo.nowMediaType;
                if (mediaType != null) {
                    str = mediaType;
                }
            }
            put.put("now_type", str);
            // XOR with true negates isPrivate, so a public aweme writes 1 and a private one writes
            // 0.
            put.put("is_today", AwemeExtKt.isPrivate(((BubbleItem) ParamsResolver.resolve(assem)).getAweme()) ^ true ? 1 : 0);
            ConnectionInfo info = ConnectionInfo.instance;
            // With no ConnectionInfo instance, the key falls back to an empty string and the flag
            // to false. A present instance with a null key still supplies its isConnected value.
            String connectedKey = "";
            boolean connected = false;
            if (info != null) {
                String key = info.getConnectedKey();
                if (key != null) {
                    connectedKey = key;
                }
                connected = info.isConnected();
            }
            put.put(connectedKey, connected);
            // Key and value fall back independently, so a null value with a valid key still writes
            // that key with an empty value.
            String valueKey = "";
            String value = "";
            if (info != null) {
                String key = info.getValueKey();
                if (key != null) {
                    valueKey = key;
                }
                String current = info.getValue();
                if (current != null) {
                    value = current;
                }
            }
            put.put(valueKey, value);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from JSONObject.put without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
