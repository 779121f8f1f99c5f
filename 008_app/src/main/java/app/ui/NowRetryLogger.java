/*
 * Fills a JSON event object for a retry on a cell item with the entry source, post and author ids,
 * media type, follow status and whether the retry succeeded. Keys are written in order into the
 * caller's object, so a failure midway leaves the earlier keys in place. Checked exceptions from
 * put are rethrown unwrapped through sneakyThrow.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.now.NowPostInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class NowRetryLogger extends LambdaBase implements Function1<JSONObject, Unit> {
    public final NowOwner owner;
    public final NowCellItem cellItem;
    public final boolean retrySuccess;

    public NowRetryLogger(NowCellItem cellItem, NowOwner owner, boolean retrySuccess) {
        super(1);
        this.owner = owner;
        this.cellItem = cellItem;
        this.retrySuccess = retrySuccess;
    }

    @Override
    public Unit invoke(Object arg) {
        try {
            JSONObject jsonObject = (JSONObject) arg;
            jsonObject.put("enter_from", NowEventParams.getEnterFrom(owner.context, cellItem));
            jsonObject.put("group_id", ((BubbleItem) cellItem).getAweme().getAid());
            jsonObject.put("author_id", AwemeExtKt.getAuthorUid(((BubbleItem) cellItem).getAweme()));
            NowPostInfo nowPostInfo = ((BubbleItem) cellItem).getAweme().nowPostInfo;
            String str = nowPostInfo == null ? null : nowPostInfo.nowMediaType;
            // post is the default when the post info or its media type is absent, so now_type is
            // never null.
            if (str == null) {
                str = "post";
            }
            jsonObject.put("now_type", str);
            jsonObject.put("follow_status", AwemeExtKt.getFollowStatus(((BubbleItem) cellItem).getAweme()));
            // Written last; if the BubbleItem cast above fails, this key is never reached.
            jsonObject.put("retry_success", retrySuccess);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast performs no check and the caller's throwable leaves unchanged.
        throw (T) thrown;
    }
}
