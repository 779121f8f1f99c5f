/*
 * Coroutine body that reads a trending response string and returns a pair of an item count and a
 * server cost. With $isMusic set, it parses a MusicList, counts its items and reads recommend_cost
 * from the JSON in its extraParams. Otherwise it parses a SuggestWordResponse, counts the words of
 * the first data entry and reads server_api_cost from its timing log. Any s raised inside the
 * outer try goes to the single catch at the end, while smaller gaps such as null lists or
 * unreadable costs only zero their own value. create stores the scope in L$0, but the body never
 * reads it.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.google.gson.s;
import com.ss.android.ugc.aweme.discover.model.suggest.SuggestWordResponse;
import com.ss.android.ugc.aweme.discover.model.suggest.TypeWords;
import com.ss.android.ugc.aweme.music.model.MusicList;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendLambdaImpl;

import org.json.JSONObject;

// Parses the trending response and returns (item count, cost); (-1, 0) when parsing fails.
@CoroutineMeta(c = "com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.mob.SearchMusicMiddlePerfMobHelper$processTrendingData$2$result$1", f = "SearchMusicMiddlePerfMobHelper.kt", l = {}, m = "invokeSuspend")
public final class TrendingDataResultParser extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Pair<? extends Integer, ? extends Long>>, Object> {
    // Set by create to the receiver scope. invokeSuspend does not read it.
    public Object L$0;
    public final String $responseJson;
    public final boolean $isMusic;

    public TrendingDataResultParser(String json, boolean isMusic, Continuation<? super TrendingDataResultParser> continuation) {
        super(2, continuation);
        this.$responseJson = json;
        this.$isMusic = isMusic;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        var it = new TrendingDataResultParser(this.$responseJson, this.$isMusic, (Continuation<? super TrendingDataResultParser>) continuation);
        it.L$0 = obj;
        return it;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendLambdaImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchMusicMiddlePerfMobHelper@2b04.processTrendingData$2$result$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        try {
            // An empty response is rejected up front by throwing s, so it takes the same exit as
            // other s failures and never reaches either parser.
            if (this.$responseJson.length() == 0) {
                throw new s("");
            }

            if (this.$isMusic) {
                MusicList musicList = (MusicList) GsonProtectorUtils.fromJson(JsonParser2.getGson(), this.$responseJson, MusicList.class);

                // The count is 0 when parsing yields null, when items is null and when the list is
                // empty, so 0 does not tell these cases apart.
                int musicCount = 0;
                if (musicList != null) {
                    List<?> items = musicList.items;
                    musicCount = items != null ? items.size() : 0;
                }

                Object result;
                // The cost lookup has its own catch-all, so any throw while reading extraParams
                // only loses recommend_cost, not the item count. A missing key gives optLong's
                // default of 0.
                try {
                    String extraParams = musicList != null && musicList.extraParams != null ? musicList.extraParams : "";
                    result = IntBoxer.boxLong(new JSONObject(extraParams).optLong("recommend_cost", 0L));
                    Result2.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result2.constructor_impl(result);
                }
                Long defaultCost = IntBoxer.boxLong(0L);
                // A failed result is replaced by the boxed 0. For example, extraParams of
                // {"recommend_cost":120} gives 120, and anything that throws gives 0.
                long recommendCost = ((Number) (Result2.isFailure_impl(result) ? defaultCost : result)).longValue();

                Pair<Integer, Long> param = new Pair(IntBoxer.boxInt(musicCount), IntBoxer.boxLong(recommendCost));
                TraceLogger.end("SearchMusicMiddlePerfMobHelper@2b04.processTrendingData$2$result$1");
                return param;
            }

            SuggestWordResponse suggestResponse = (SuggestWordResponse) GsonProtectorUtils.fromJson(JsonParser2.getGson(), this.$responseJson, SuggestWordResponse.class);

            int suggestCount = 0;
            if (suggestResponse != null) {
                List<?> dataList = suggestResponse.data;
                if (dataList != null) {
                    // Only the first data entry is counted. A null entry, or an entry without
                    // words, counts as 0.
                    TypeWords typeWords = (TypeWords) ListUtils3.getItem(0, dataList);
                    suggestCount = typeWords != null && typeWords.words != null ? typeWords.words.size() : 0;
                }
            }

            long suggestCost = 0L;
            if (suggestResponse != null) {
                try {
                    SuggestWordResponse.Extra extra = suggestResponse.extra;
                    Map<?, ?> timingLog = extra != null ? extra.getTimingLog() : null;
                    Object costStr = timingLog != null ? timingLog.get("server_api_cost") : null;
                    // The timing-log value is cast to String and parsed, so an entry of "35" gives
                    // 35. A parse that throws NumberFormatException falls back to 0 below.
                    suggestCost = costStr != null ? CastLongProtector.parseLong((String) costStr) : 0L;
                } catch (NumberFormatException nfe) {
                    suggestCost = 0L;
                }
            }

            Pair<Integer, Long> param = new Pair(IntBoxer.boxInt(suggestCount), IntBoxer.boxLong(suggestCost));
            TraceLogger.end("SearchMusicMiddlePerfMobHelper@2b04.processTrendingData$2$result$1");
            return param;

        } catch (s jse) {
            // Any s raised in the try ends here, including the one for an empty response. The
            // count -1 separates a failed parse from a parsed response with no items, which yields
            // 0.
            Pair<Integer, Long> param = new Pair(IntBoxer.boxInt(-1), IntBoxer.boxLong(0L));
            TraceLogger.end("SearchMusicMiddlePerfMobHelper@2b04.processTrendingData$2$result$1");
            return param;
        }
    }
}
