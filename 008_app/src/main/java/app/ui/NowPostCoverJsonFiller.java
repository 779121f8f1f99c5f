/*
 * Fills an analytics JSONObject for a Now post cover with a fixed enter_from, the post's group id,
 * its media type and whether review failed. The group id and review status come from the Aweme
 * given at construction. The media type comes from the item currently bound to the assem. Any
 * exception from JSONObject.put is rethrown unchecked, so the method fits Function1.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.aweme.now.NowPostInfo;
import com.ss.android.ugc.aweme.nows.feed.ui.NowPostCoverAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class NowPostCoverJsonFiller extends LambdaBase implements Function1<JSONObject, Unit> {
    public final Aweme aweme;
    public final NowPostCoverAssem assem;

    @Override
    public final Object invoke(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            jSONObject.put("enter_from", "now_memories");
            jSONObject.put("group_id", this.aweme.getAid());
            // Resolved from the assem's current item rather than from the stored aweme.
            NowPostInfo nowPostInfo = ((BubbleItem) ItemParamsHolder2.resolve(this.assem)).getAweme().nowPostInfo;
            String nowMediaType;
            // Falls back to "post" when the post has no NowPostInfo or its media type is null.
            if (nowPostInfo == null || (nowMediaType = nowPostInfo.nowMediaType) == null) {
                nowMediaType = "post";
            }
            jSONObject.put("now_type", nowMediaType);
            AwemeStatus status = AwemeExtKt.getStatusSafety(this.aweme);
            int reviewFailed;
            if (status != null) {
                // Only review status 1 counts as failed; any other value, or a missing status,
                // writes 0.
                if (status.getReviewStatus() == 1) {
                    reviewFailed = 1;
                } else {
                    reviewFailed = 0;
                }
            } else {
                reviewFailed = 0;
            }
            jSONObject.put("is_review_failed", reviewFailed);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public NowPostCoverJsonFiller(Aweme aweme, NowPostCoverAssem assem) {
        super(1);
        this.aweme = aweme;
        this.assem = assem;
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
