/*
 * Suspend function that fills the multi-summary adapter. It reads the card list from the assem's
 * data holder and passes it, together with the source's video list, to the adapter wrapper. invoke
 * builds a fresh instance through create and runs invokeSuspend straight away. The body has no
 * suspension points, so it completes in one step and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary.SearchMultiSummaryBaseAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineMetadata(
    c = "com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary.SearchMultiSummaryBaseAssem$setListData$1$2",
    f = "SearchMultiSummaryBaseAssem.kt",
    l = {},
    m = "invokeSuspend"
)
public final class SetListDataCoroutine extends SuspendLambda implements Function2 {
    public final SearchMultiSummaryBaseAssem assem;
    public final ItemIdSource source;

    public SetListDataCoroutine(SearchMultiSummaryBaseAssem assem, ItemIdSource source, Continuation completion) {
        super(2, completion);
        this.assem = assem;
        this.source = source;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance is made for each start, carrying the same assem and source, because each
        // run keeps its own continuation.
        return (Continuation) new SetListDataCoroutine(assem, source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CoroutineScope) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        // This trace label must match the one passed to TraceLogger.end below, so the begin and
        // end pair up.
        TraceLogger.begin("SearchMultiSummaryBaseAssem@ae94.setListData$1$2");

        // The returned marker is discarded; with no suspending calls after it, invokeSuspend never
        // returns it.
        CoroutineSingletons.getCoroutineSuspended();
        // If the coroutine was resumed with a failure result, that exception is rethrown here
        // before any adapter work.
        ResultUtils.throwOnFailure(state);

        AbilityHost host = SearchMultiSummaryBaseAssem.getDataHolder(assem);
        ISearchPovCardAbility ability = (ISearchPovCardAbility) AbilityLocator.findAbility(host, ISearchPovCardAbility.class, null);
        // Without a card ability the cards are null, and setData still receives the video list.
        List<Aweme> cards = ability != null ? ability.getCardList() : null;

        AdapterWrapper wrapper = assem.adapterWrapper;
        // If no adapter wrapper is attached yet, nothing is set and the coroutine simply ends.
        if (wrapper != null) {
            wrapper.setData(source.getVideoList(), cards, new EmptyCallback());
        }

        Unit result = Unit.INSTANCE;
        TraceLogger.end("SearchMultiSummaryBaseAssem@ae94.setListData$1$2");
        return result;
    }
}
