/*
 * Coroutine body that stores two measurements from a suggest-word response on the captured helper,
 * then calls the helper's job. First it stores the number of words in the TypeWords fetched for
 * index 0 as trendingCount. Then it parses server_api_cost from the response's timing log into
 * serverApiCost. create rebinds the same helper and response to a new continuation, and invoke
 * chains create with invokeSuspend.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.discover.model.suggest.SuggestWordResponse;
import com.ss.android.ugc.aweme.discover.model.suggest.TypeWords;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

import X._038C;
import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.mob.SearchMusicMiddlePerfMobHelper$processTrendingData$1", f = "SearchMusicMiddlePerfMobHelper.kt", l = {}, m = "invokeSuspend")
public final class SearchMusicTrendingDataProcessContinuation extends _03X7 implements Function2<_03W0, _03X3<? super Unit>, Object> {
    public final SearchMusicMiddlePerfMobHelper this$0;
    public final SuggestWordResponse $response;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchMusicMiddlePerfMobHelper@2b04.processTrendingData$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        SearchMusicMiddlePerfMobHelper searchMusicMiddlePerfMobHelper = this.this$0;
        List list = this.$response.data;
        // The count starts at 0, so a null data list, a null TypeWords or null words all give 0; a
        // first group holding 8 words gives 8.
        int i = 0;
        if (list != null) {
            TypeWords typeWords = (TypeWords) _038C.LJJJLZIJ(0, list);
            if (typeWords != null) {
                List words = typeWords.words;
                if (words != null) {
                    i = words.size();
                }
            }
        }
        searchMusicMiddlePerfMobHelper.trendingCount = i;
        SearchMusicMiddlePerfMobHelper searchMusicMiddlePerfMobHelper2 = this.this$0;
        // A missing extra, timing log or server_api_cost key each gives 0 instead of failing.
        long j;
        try {
            SuggestWordResponse.Extra extra = this.$response.extra;
            if (extra != null) {
                Map timingLog = extra.getTimingLog();
                if (timingLog != null) {
                    String serverApiCost = (String) timingLog.get("server_api_cost");
                    if (serverApiCost != null) {
                        // The value is parsed from the string stored under server_api_cost.
                        j = CastLongProtector.parseLong(serverApiCost);
                    } else {
                        j = 0L;
                    }
                } else {
                    j = 0L;
                }
            } else {
                j = 0L;
            }
        } catch (NumberFormatException unused) {
            j = 0L;
        }
        searchMusicMiddlePerfMobHelper2.serverApiCost = j;
        // The job call takes Unit and follows both assignments; moving it earlier would run it
        // before the fields hold this response's values.
        JobSupport job = this.this$0.job;
        Unit unit = Unit.INSTANCE;
        job.LJJLIIIJJIZ(unit);
        TraceLogger.end("SearchMusicMiddlePerfMobHelper@2b04.processTrendingData$1");
        return unit;
    }

    public SearchMusicTrendingDataProcessContinuation(SearchMusicMiddlePerfMobHelper searchMusicMiddlePerfMobHelper, SuggestWordResponse suggestWordResponse, _03X3<? super SearchMusicTrendingDataProcessContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.this$0 = searchMusicMiddlePerfMobHelper;
        this.$response = suggestWordResponse;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return new SearchMusicTrendingDataProcessContinuation(this.this$0, this.$response, (_03X3<? super SearchMusicTrendingDataProcessContinuation>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchMusicTrendingDataProcessContinuation) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
