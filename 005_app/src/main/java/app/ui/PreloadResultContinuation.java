/*
 * Builds a preloaded container for the music-search middle page from search history, as a
 * coroutine body that returns the container instead of Unit. invokeSuspend maps each history entry
 * to an item holding only its keyword. It wraps the items with the feature flag, the
 * restricted-mode flag and page constants into a MiddlePageRawData, serialises that with Gson, and
 * hands the JSON to a new LynxMiddlePageContainer built on the application context.
 */
package app.ui;

import android.content.Context;
import android.content.MutableContextWrapper;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.music.model.MusicSearchHistory;
import com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.lynx.model.MiddlePageRawData;
import com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.lynx.model.MusicSearchHistoryData;
import com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.lynx.model.MusicSearchHistoryItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.lynx.ui.SearchMusicMiddleLynxContainer$Companion$preload$2$result$1", f = "SearchMusicMiddleLynxContainer.kt", l = {}, m = "invokeSuspend")
public final class PreloadResultContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super LynxMiddlePageContainer>, Object> {

    // History entries to show; the mapped item list keeps their order and count.
    public final List<MusicSearchHistory> historyList;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreloadResultContinuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchMusicMiddleLynxContainer$Companion@8434.preload$2$result$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        List<MusicSearchHistory> historyList2 = historyList;
        // The item list is presized through CollectionUtils; an empty history gives an empty item
        // list, which still yields a container.
        int i = CollectionUtils.collectionSizeOrDefault(historyList2, 10);
        ArrayList<MusicSearchHistoryItem> arrayList = new ArrayList<>(i);
        for (MusicSearchHistory next : historyList2) {
            arrayList.add(new MusicSearchHistoryItem(next.keyword));
        }
        MusicSearchHistoryData historyData = new MusicSearchHistoryData(arrayList);
        boolean z = MusicSearchConfig.isEnabled();
        boolean z2 = ComplianceServiceProvider.getService().isRestrictedMode();
        String extraValue = LynxPageConstants.extraValue;
        String baseValue = LynxPageConstants.baseValue;
        Boolean enabled = z;
        Boolean restricted = z2;
        Boolean containerFlag = Boolean.TRUE;
        // Unlike the live update built from the same constructor, both trending slots and the
        // session key are null, the flag after history is false, and the keyword slot holds the
        // fixed page name change_music_page.
        MiddlePageRawData rawData = new MiddlePageRawData(historyData, null, null, false, enabled, restricted, baseValue, "change_music_page", extraValue, containerFlag, null);
        String json = GsonProtectorUtils.toJson(JsonParser.getGson(), rawData);
        Context context = AppContextProvider.getApplication();
        // MutableContextWrapper allows setBaseContext, so a container built now on the application
        // context can later be moved onto another context.
        MutableContextWrapper contextWrapper = new MutableContextWrapper(context);
        String defaultKey = LynxMiddlePageContainer.defaultKey;
        LynxMiddlePageContainer container = new LynxMiddlePageContainer(contextWrapper, json, defaultKey, true);
        TraceLogger.end("SearchMusicMiddleLynxContainer$Companion@8434.preload$2$result$1");
        return container;
    }

    public PreloadResultContinuation(List<? extends MusicSearchHistory> list, Continuation<? super PreloadResultContinuation> continuation) {
        super(2, (Continuation) continuation);
        historyList = (List<MusicSearchHistory>) list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PreloadResultContinuation(historyList, (Continuation<? super PreloadResultContinuation>) continuation);
    }
}
