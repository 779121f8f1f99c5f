/*
 * Runs a coroutine body for a top summary card that first reports block counts and then warms
 * caches for the card's landing-page content. It counts the blocks of the feed's summary card into
 * two tallies and reports them through PovEventLogger. It then preloads the captured card's
 * payload into the view model, and finally builds card items from the card's blocks, preloading
 * payload items and parsing uncached markdown into the shared markdown cache. The two preload
 * stages sit in separate try blocks, so a failure in payload preload does not stop the markdown
 * stage.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.result.aigc.tako.Top1TakoPayloadPreloadViewModel;
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.tako.Top1TakoCarryInPreloader$preload$1", f = "Top1TakoCarryInPreloader.kt", l = {}, m = "invokeSuspend")
public final class TakoCarryInPreloadContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final SearchMixFeed searchMixFeed;
    public final Top1SummaryCard summaryCard;
    public final Top1TakoPayloadPreloadViewModel preloadViewModel;
    public final Fragment fragment;
    public Object scope;

    @Override
    public final Object invokeSuspend(Object obj) {
        ThreadMethodProxy.enter("Top1TakoCarryInPreloader@799c.preload$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        PreloadHelper3 preloadHelper3 = PreloadHelper3.INSTANCE;
        Context context = this.context;
        SearchMixFeed searchMixFeed = this.searchMixFeed;
        preloadHelper3.getClass();
        // The counts use the summary card taken from searchMixFeed, which is dereferenced without
        // a null check, while the preload stages below use the separately captured summaryCard.
        Top1SummaryCard top1SummaryCard = searchMixFeed.getTop1SummaryCard();
        // A missing card or block list gives an empty list, so both counts stay at zero.
        List items = ListUtils.orEmpty(top1SummaryCard != null ? top1SummaryCard.getLandingPageBlockList() : null);
        Iterator it = items.iterator();
        // i counts content blocks that pass the rules below, while i2 counts blocks of type 10002,
        // which skip those rules.
        int i = 0;
        int i2 = 0;
        while (it.hasNext()) {
            FusionBlock fusionBlock = (FusionBlock) it.next();
            Integer type = fusionBlock.getType();
            if (type != null && type.intValue() == 10002) {
                i2++;
                continue;
            }
            PreloadHelper3.INSTANCE.getClass();
            // Markdown blocks, type 2 blocks and type 3 blocks without sub videos are counted.
            boolean counted = true;
            // A block with markdown layout counts whatever its type. Otherwise a type 2 block
            // counts, a type 3 block counts only with a null or empty sub-video list, and any
            // other or null type does not. Example: blocks of type 10002, type 2, type 3 with two
            // sub videos, and a markdown-layout type 5 give i = 2 and i2 = 1.
            if (LayoutRegistry.resolveLayout(fusionBlock.getLayoutName()) != LayoutType.MARKDOWN) {
                Integer type2 = fusionBlock.getType();
                if (type2 == null || type2.intValue() != 2) {
                    if (type2 != null && type2.intValue() == 3) {
                        List subVideos = fusionBlock.getSubVideos();
                        if (subVideos != null && !subVideos.isEmpty()) {
                            counted = false;
                        }
                    } else {
                        counted = false;
                    }
                }
            }
            if (counted) {
                i++;
            }
        }
        ParamMap2 params = new ParamMap2();
        // This key is always set to 1, and each count key is added only when its count is above
        // zero. With i = 2 and i2 = 0, for example, the map has two entries.
        params.put(2131563769, 1);
        if (i > 0) {
            params.put(2131563768, i);
        }
        if (i2 > 0) {
            params.put(2131566233, i2);
        }
        Map eventParams = MapUtils.build(params);
        PovEventLogger.INSTANCE.getClass();
        // The report is sent before any preload work and outside both try blocks, so it goes out
        // even if both preload stages fail.
        PovEventLogger.report(context, eventParams);
        Top1SummaryCard top1SummaryCard2 = this.summaryCard;
        Context context2 = this.context;
        Top1TakoPayloadPreloadViewModel top1TakoPayloadPreloadViewModel = this.preloadViewModel;
        Fragment fragment = this.fragment;
        // Any throwable from payload preload is caught here, so the markdown stage below still
        // runs.
        try {
            PreloadHelper3.INSTANCE.getClass();
            PreloadHelper3.preloadPayload(top1SummaryCard2, top1TakoPayloadPreloadViewModel);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        try {
            // A null summaryCard fails on this first dereference, and the catch below ends the
            // whole markdown stage.
            List<FusionBlock> blocks = ListUtils.orEmpty(top1SummaryCard2.getLandingPageBlockList());
            List<SearchCardBuilder2> cardItems = ListUtils.toList(FusionItemBuilder.buildItems(FusionItemBuilder.INSTANCE, blocks, false, null, null, null,
                    top1SummaryCard2.getFlattenAwemeList(), top1SummaryCard2.getRefSourceList(), top1SummaryCard2.getOnlineDisplayInfo(), null,
                    null, null, ShortAnswerHelper.getShortAnswer(top1SummaryCard2), true, true, 910));
            // One preload scope is shared by every payload preload and markdown parse in this
            // pass.
            MarkdownPreloadScope preloadScope = new MarkdownPreloadScope(context2);
            for (SearchCardBuilder2 searchCardBuilder2 : cardItems) {
                if (searchCardBuilder2 instanceof PayloadBlockItem) {
                    TakoPreloadCache.INSTANCE.getClass();
                    TakoPreloadCache.preload(((PayloadBlockItem) searchCardBuilder2).getPayload(), fragment, preloadScope);
                } else if (searchCardBuilder2 instanceof MarkDownItem) {
                    MarkDownItem markDownItem = (MarkDownItem) searchCardBuilder2;
                    String content = markDownItem.getContent();
                    // Content that is null or fails StringUtils4.isValid is treated as absent, and
                    // the item is skipped.
                    String str = (content == null || !StringUtils4.isValid(content)) ? null : content;
                    if (str != null) {
                        TakoPreloadCache.INSTANCE.getClass();
                        // Parsing is skipped whenever TakoPreloadCache reports this content as
                        // cached.
                        if (!TakoPreloadCache.isCached(str)) {
                            MarkdownConfig config = MarkdownConfigFactory.create(MarkdownConfigFactory.INSTANCE, MarkdownConfigFactory.createTheme(context2, null), false, context2, false,
                                    null, 12);
                            ParsedMarkdown parsedMarkdown = MarkdownParser.parse(config, preloadScope, str);
                            if (parsedMarkdown != null) {
                                // The parsed result is stored with its raw markdown text as the
                                // key, and a null parse result stores nothing.
                                MarkdownCache.shared.put(str, parsedMarkdown);
                            }
                        }
                    }
                }
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th2) {
            Result2.constructor_impl(new ResultFailure(th2));
        }
        Unit unit = Unit.INSTANCE;
        ThreadMethodProxy.exit("Top1TakoCarryInPreloader@799c.preload$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TakoCarryInPreloadContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public TakoCarryInPreloadContinuation(Context context, SearchMixFeed searchMixFeed, Top1SummaryCard top1SummaryCard, Top1TakoPayloadPreloadViewModel top1TakoPayloadPreloadViewModel, Fragment fragment, Continuation<? super TakoCarryInPreloadContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.searchMixFeed = searchMixFeed;
        this.summaryCard = top1SummaryCard;
        this.preloadViewModel = top1TakoPayloadPreloadViewModel;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        TakoCarryInPreloadContinuation takoCarryInPreloadContinuation = new TakoCarryInPreloadContinuation(this.context, this.searchMixFeed, this.summaryCard, this.preloadViewModel, this.fragment, (Continuation<? super TakoCarryInPreloadContinuation>) completion);
        takoCarryInPreloadContinuation.scope = obj;
        return takoCarryInPreloadContinuation;
    }
}
