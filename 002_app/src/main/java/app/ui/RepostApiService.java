/*
 * Turns repost operations into UpvoteApi network calls: deleting an upvote, publishing one, and
 * publishing a batch. Every request carries the same JSON string from buildRepostParams, which
 * reads feature settings and experiment flags at call time. publishUpvote serializes its two lists
 * to JSON and drops a reply target whose id starts with "fake_". It then maps the response through
 * PublishResponseMapper.
 */
package app.ui;

import lambdas.PublishResponseMapper;

import com.ss.android.ugc.aweme.upvote.api.UpvoteApi;
import com.ss.android.ugc.aweme.upvote.experiment.RepostPublicInteractExp;
import com.ss.android.ugc.aweme.upvote.model.UpvoteBatchPublishResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class RepostApiService implements ApiContract {

    @Override
    public Call deleteUpvote(Integer num, String upvoteId, String awemeId) {
        return UpvoteApi.INSTANCE.deleteUpvote(upvoteId, num, awemeId, buildRepostParams());
    }

    @Override
    public MappedCall publishUpvote(String awemeId, String authorId, List list, List list2, Long startTime, Integer upvoteType, String enterFrom, String replyToCommentId, Boolean fromOriginComment) {
        // A null list is serialized as an empty list, never passed to toJson as null.
        String json = JsonParser.toJson(list != null ? list : EmptyList.INSTANCE);
        String json2 = JsonParser.toJson(list2 != null ? list2 : EmptyList.INSTANCE);
        // Matching is case-sensitive (the false argument). For example, "fake_12" is sent as null,
        // while "12" passes through unchanged.
        if (replyToCommentId != null && StringsKt.startsWith(replyToCommentId, "fake_", false)) {
            replyToCommentId = null;
        }
        return UpvoteApi.INSTANCE.publishUpvote(awemeId, authorId, null, json, json2, buildRepostParams(), startTime, upvoteType, enterFrom, replyToCommentId, fromOriginComment).map(new PublishResponseMapper(this, 3));
    }

    @Override
    public Call<UpvoteBatchPublishResponse> publishUpvoteBatch(List<String> list) {
        return UpvoteApi.INSTANCE.publishUpvoteBatch(JsonParser.toJson(list), buildRepostParams());
    }

    public static String buildRepostParams() {
        // LinkedHashMap keeps insertion order, so keys appear in the resulting JSON in the order
        // they are put below.
        HashMap paramsMap = new LinkedHashMap();
        paramsMap.put("enable_self_repost", JsonParser.toJson(SettingsManager.getInstance().getBoolean(31744, 0, "enable_self_repost", true)));
        paramsMap.put("tt_repost_add_text", JsonParser.toJson(((Number) RepostFeature.addTextLazy.getValue()).intValue()));
        // The panel show count is always sent as 1.
        paramsMap.put("repost_panel_show_count", JsonParser.toJson(1));
        paramsMap.put("repost_with_sa", JsonParser.toJson(RepostSaFeature.isSaEnabled() ? 1 : 0));
        paramsMap.put("tt_repost_with_note", JsonParser.toJson(RepostPublicInteractExp.isEnabled() ? 1 : 0));
        // These last two entries are stored as plain "1"/"0" strings, while the entries above go
        // through toJson first.
        paramsMap.put("repost_stagger_panel", ExperimentFlag.isEnabled() ? "1" : "0");
        paramsMap.put("tt_comment_repost_interaction", !FeatureFlags.isEnabled() ? "0" : "1");
        return JsonParser.toJson(paramsMap);
    }
}
