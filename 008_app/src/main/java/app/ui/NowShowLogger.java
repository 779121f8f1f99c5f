/*
 * Fills a JSON event object for a show event on a cell item: a fixed action_type of show, the
 * entry source, post and author ids, follow status, media type and the clear flag given at
 * construction. Keys go into the caller's object in this order, so a failure partway leaves
 * earlier keys set. Checked exceptions from put are rethrown unwrapped through sneakyThrow.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.now.NowPostInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class NowShowLogger extends LambdaBase implements Function1<JSONObject, Unit> {
    public final NowOwner owner;
    public final NowCellItem cellItem;
    public final int nowClearFlag;

    /**
     * Unlike the other loggers here, the int flag comes first, before the cell item and owner.
     */
    public NowShowLogger(int nowClearFlag, NowCellItem cellItem, NowOwner owner) {
        super(1);
        this.owner = owner;
        this.cellItem = cellItem;
        this.nowClearFlag = nowClearFlag;
    }

    @Override
    public Unit invoke(Object arg) {
        try {
            JSONObject jsonObject = (JSONObject) arg;
            jsonObject.put("action_type", "show");
            jsonObject.put("enter_from", NowEventParams.getEnterFrom(owner.context, cellItem));
            jsonObject.put("group_id", ((BubbleItem) cellItem).getAweme().getAid());
            jsonObject.put("author_id", AwemeExtKt.getAuthorUid(((BubbleItem) cellItem).getAweme()));
            jsonObject.put("follow_status", AwemeExtKt.getFollowStatus(((BubbleItem) cellItem).getAweme()));
            NowPostInfo nowPostInfo = ((BubbleItem) cellItem).getAweme().nowPostInfo;
            String str = nowPostInfo == null ? null : nowPostInfo.nowMediaType;
            // With no post info or media type, now_type defaults to post.
            if (str == null) {
                str = "post";
            }
            jsonObject.put("now_type", str);
            // The flag is stored as the int it was given, with no mapping to a boolean or string.
            jsonObject.put("is_now_clear", nowClearFlag);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the throwable is rethrown as is.
        throw (T) thrown;
    }
}
