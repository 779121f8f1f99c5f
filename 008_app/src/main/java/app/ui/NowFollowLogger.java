/*
 * Fills a JSON event object with follow-related fields for a cell item: entry source, post id,
 * author id, media type and follow status. It writes into the object it is given and returns Unit,
 * so the caller owns and sends the object. Checked exceptions from JSONObject.put leave unchanged
 * through sneakyThrow.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.now.NowPostInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class NowFollowLogger extends LambdaBase implements Function1<JSONObject, Unit> {
    public final NowOwner owner;
    public final NowCellItem cellItem;

    public NowFollowLogger(NowCellItem cellItem, NowOwner owner) {
        super(1);
        this.owner = owner;
        this.cellItem = cellItem;
    }

    @Override
    public Unit invoke(Object arg) {
        try {
            JSONObject jsonObject = (JSONObject) arg;
            jsonObject.put("enter_from", NowEventParams.getEnterFrom(owner.context, cellItem));
            // The cell item is cast to BubbleItem here and below; an item of another type throws
            // ClassCastException after enter_from has already been written.
            jsonObject.put("group_id", ((BubbleItem) cellItem).getAweme().getAid());
            jsonObject.put("author_id", AwemeExtKt.getAuthorUid(((BubbleItem) cellItem).getAweme()));
            NowPostInfo nowPostInfo = ((BubbleItem) cellItem).getAweme().nowPostInfo;
            String str = nowPostInfo == null ? null : nowPostInfo.nowMediaType;
            // A missing post info or media type falls back to post, so now_type is always a
            // non-null string.
            if (str == null) {
                str = "post";
            }
            jsonObject.put("now_type", str);
            jsonObject.put("follow_status", AwemeExtKt.getFollowStatus(((BubbleItem) cellItem).getAweme()));
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs; the original throwable is thrown as is.
        throw (T) thrown;
    }
}
