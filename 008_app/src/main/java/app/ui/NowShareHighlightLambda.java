/*
 * Fills the JSON payload for the highlight-share event. It writes the assem's entry source and
 * content key, a fixed now_type of "post", and group and author ids from AwemeIdUtils, each called
 * with null.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.interaction.assem.NowShareBottomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class NowShareHighlightLambda extends LambdaBase implements Function1<JSONObject, Unit> {
    public final NowShareBottomAssem assem;
    public final NowHighlightInfo info;

    public NowShareHighlightLambda(NowShareBottomAssem assem, NowHighlightInfo info) {
        super(1);
        this.assem = assem;
        this.info = info;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            JSONObject put = (JSONObject) p1;
            put.put("enter_from", assem.enterFrom);
            put.put("now_type", "post");
            // contentKey holds whatever NowShareIconLoadLambda assigned just before it created
            // this lambda, so show_content names the channel whose icon was loaded.
            put.put("show_content", assem.contentKey);
            put.put("group_id", AwemeIdUtils.getGroupId(null));
            put.put("author_id", AwemeIdUtils.getAuthorId(null));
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
