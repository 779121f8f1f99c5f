/*
 * Logs a result click for the words-comment button. invoke reads the render context and comment
 * parameters, builds five string pairs and passes them, with the context's extras, to
 * ParamsEnricher.logResultClick.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickWordsCommentReporter extends FunctionReferenceBase implements Function2<RenderContext, CommentHostParams, Unit> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        RenderContext second = (RenderContext) obj;
        CommentHostParams commentParams = (CommentHostParams) obj2;
        Map extras = second.extras;
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair("button_type", "click_words_comment");
        pairs[1] = new Pair("video_id", commentParams.videoId);
        // The rank is stringified, so a comment rank of 3 is sent as "3".
        pairs[2] = new Pair("comment_rank", String.valueOf(commentParams.commentRank));
        PageType pageType = second.pageType;
        // is_page is "1" only for PAGE_LANDING or PAGE_MIDDLE. Any other page type, including
        // null, gives "0".
        String isPage = pageType == PageType.PAGE_LANDING || pageType == PageType.PAGE_MIDDLE ? "1" : "0";
        pairs[3] = new Pair("is_page", isPage);
        String isTakoPage = second.isTako ? "1" : "0";
        pairs[4] = new Pair("is_tako_page", isTakoPage);
        // The five pairs form one map. For example, with PAGE_MIDDLE and isTako false, the map
        // holds is_page "1" and is_tako_page "0".
        Map clickParams = MapUtils2.mapOfPairs(pairs);
        ParamsEnricher.logResultClick(extras, clickParams);

        return Unit.INSTANCE;
    }

    public ClickWordsCommentReporter(Object receiver) {
        super(2, receiver, ClickReporter.class, "reportClick", "reportClick(Lcom/ss/android/ugc/aweme/search/pages/result/nimble/model/fusioncard/Top1UgcCommentRenderContext;Lcom/ss/android/ugc/aweme/search/pages/result/nimble/model/fusioncard/Top1UgcCommentRenderItem;)V", 0);
    }
}
