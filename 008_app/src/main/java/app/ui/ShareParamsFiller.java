/*
 * Fills the JSON parameters for the share highlight click event from the share bottom assem: the
 * entry source, the media type, the content flag, and the aweme's group and author ids.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.now.NowPostInfo;
import com.ss.android.ugc.aweme.nows.interaction.assem.NowShareBottomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ShareParamsFiller extends LambdaBase implements Function1<JSONObject, Unit> {
    public final NowShareBottomAssem assem;
    
    @Override
    public final Object invoke(Object o) {
        try {
            JSONObject jSONObject2 = (JSONObject) o;
            jSONObject2.put("enter_from", assem.enterFrom);
            Aweme aweme = ((BubbleItem) ParamsResolver.resolve(assem)).getAweme();
            NowPostInfo nowPostInfo;
            String nowMediaType;
            // A missing aweme, post info or media type at any step makes now_type default to
            // "post".
            if (aweme == null || (nowPostInfo = aweme.nowPostInfo) == null
                    || (nowMediaType = nowPostInfo.nowMediaType) == null) {
                nowMediaType = "post";
            }
            jSONObject2.put("now_type", nowMediaType);
            jSONObject2.put("show_content", assem.showContent);
            jSONObject2.put("group_id", AwemeRequestInfo.getGroupId(((BubbleItem) ParamsResolver.resolve(assem)).getAweme()));
            jSONObject2.put("author_id", AwemeRequestInfo.getAuthorId(((BubbleItem) ParamsResolver.resolve(assem)).getAweme()));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException, which invoke cannot declare, so
            // any failure is rethrown unchecked to whoever runs the tracking lambda.
            throw sneakyThrow(thrown);
        }
    }
    
    public ShareParamsFiller(NowShareBottomAssem nowShareBottomAssem) {
        super(1);
        assem = nowShareBottomAssem;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
