/*
 * Fills event parameters for a text post. When invoked with an EventParams3, it appends fixed
 * content-type and source values, whether earlier content existed, the shoot entry method and
 * source, and the creation id and shoot way taken from the edit model. Social expression posts
 * also receive extra tracking fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.SocialExpressionPostEventTracking;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SocialPostEventTask extends LambdaBase implements Function1 {
    public final int hasLastContent;
    public final String enterMethod;
    public final String enterFrom;
    public final VideoPublishEditModel editModel;

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an EventParams3 fails here with a ClassCastException.
        EventParams3 eventParams3 = (EventParams3) obj;
        eventParams3.appendParam("content_type", "text_post");
        eventParams3.appendIntParam(this.hasLastContent, "is_has_last_content");
        eventParams3.appendParam("shoot_enter_method", this.enterMethod);
        eventParams3.appendParam("shoot_enter_from", this.enterFrom);
        eventParams3.appendParam("content_source", "edit");
        eventParams3.appendParam("creation_id", this.editModel.getCreationId());
        eventParams3.appendParam("shoot_way", this.editModel.mShootWay);
        VideoPublishEditModel videoPublishEditModel = this.editModel;
        // Only social expression posts gain the tracker's extra parameters and the flag, whose
        // value goes through valueIfEnabled instead of being set directly.
        if (EditModelUtils.isSocialExpressionPost(videoPublishEditModel)) {
            EventTracker35.appendParams(videoPublishEditModel, eventParams3);
            eventParams3.appendValueParam(SocialExpressionPostEventTracking.valueIfEnabled("1"), "is_social_expression_post");
        }
        return Unit.INSTANCE;
    }

    /**
     * The parameter order differs from the field order: str becomes enterMethod and str2 becomes
     * enterFrom.
     */
    public SocialPostEventTask(int i, VideoPublishEditModel videoPublishEditModel, String str, String str2) {
        super(1);
        this.hasLastContent = i;
        this.enterMethod = str;
        this.enterFrom = str2;
        this.editModel = videoPublishEditModel;
    }
}
