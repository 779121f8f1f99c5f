/*
 * Opens the video detail page for a video tapped in the AIGC answer card, then logs the click.
 * invoke reads the search context from the bound Top1AnswerAIGCCardAssem and builds its common
 * params once. The same map is used both to open the page and for the click report.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AnswerAIGCCardAssem;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class EnterVideoDetailHandler extends FunctionReferenceBase implements Combiner3<Aweme, List<? extends Aweme>, String, String, Unit> {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Aweme aweme = (Aweme) obj;
        List<? extends Aweme> relatedVideos = (List<? extends Aweme>) obj2;
        String keyword = (String) obj3;
        String docId = (String) obj4;
        Top1AnswerAIGCCardAssem assem = (Top1AnswerAIGCCardAssem) ((BoundReceiver) (Object) this).receiver;
        SearchContext2 ctx = assem.searchContext;
        // Without a search context, nothing is opened or reported.
        if (ctx != null) {
            Map<String, String> commonParams = assem.buildCommonParams();
            // The Android context stays null when the assem has no view.
            Context context = null;
            View view = ((ReusedUIAssem) assem).getView4();
            if (view != null) {
                context = view.getContext();
            }

            // The related videos, the feed's provider doc id, the keyword and the doc id are
            // passed through. The detail page opens before the click is reported.
            EnterDetailHelper.openDetailPage(context, relatedVideos, aweme, commonParams, ctx.feed.getProviderDocIdStr(), "0", keyword, docId);
            EnterDetailHelper.reportDetailClick(aweme, "0", commonParams);
        }

        return Unit.INSTANCE;
    }

    public EnterVideoDetailHandler(Object receiver) {
        super(4, receiver, Top1AnswerAIGCCardAssem.class, "enterVideoDetailPage", "enterVideoDetailPage(Lcom/ss/android/ugc/aweme/feed/model/Aweme;Ljava/util/List;Ljava/lang/String;Ljava/lang/String;)V", 0);
    }
}
