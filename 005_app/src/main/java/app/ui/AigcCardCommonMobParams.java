/*
 * Builds the common mob parameter map for a card by delegating to the presenter of the bound
 * Top1AnswerAIGCCardAssem. invoke casts its argument to SearchContext2 and returns the map from
 * buildMobParams unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AnswerAIGCCardAssem;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class AigcCardCommonMobParams extends FunctionReferenceBase implements Function1<SearchContext2, Map<String, String>> {
    @Override
    public final Object invoke(Object obj) {
        SearchContext2 renderData = (SearchContext2) obj;
        return ((Top1AnswerAIGCCardAssem) ((BoundReceiver) (Object) this).receiver).getPresenter().buildMobParams(renderData);
    }

    /**
     * Passes arity 1, the bound receiver and the owner, name and JVM signature of the referenced
     * member to FunctionReferenceBase.
     */
    public AigcCardCommonMobParams(Object receiver) {
        super(1, receiver, Top1AnswerAIGCCardAssem.class, "commonMobParams", "commonMobParams(Lcom/ss/android/ugc/aweme/search/pages/result/pov/SearchPovCardRenderData;)Ljava/util/Map;", 0);
    }
}
