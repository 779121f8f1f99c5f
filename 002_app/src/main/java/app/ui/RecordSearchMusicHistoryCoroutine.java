/*
 * Coroutine body for the music detail view model that records a music search in history and a
 * music visit in the search service. Each of the two steps runs in its own try block, and failures
 * are wrapped in a result that is then discarded. A failure in the first step therefore does not
 * stop the second, and the body always returns Unit. invoke builds a fresh copy through create and
 * runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel;
import com.ss.android.ugc.aweme.search.ISearchService;
import com.ss.android.ugc.aweme.search.model.SearchHistory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel$recordSearchMusicHistory$1", f = "MusicDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class RecordSearchMusicHistoryCoroutine extends SuspendBlock implements Function2 {
    public final MusicDetailViewModel this$0;
    public final Music $music;
    public final String $keyword;
    public final boolean $isOriginal;
    public final UrlModel $coverUrlModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        TraceLogger.beginSection("MusicDetailViewModel@92b7.recordSearchMusicHistory$1");
        SuspendIntrinsics.getSuspendedMarker();
        // If the coroutine was resumed with a failure, it is rethrown here before any work starts.
        ResultUtils.throwOnFailure(obj);
        // The view model's searchKeyword is set to the music id, not to $keyword, and this happens
        // before either service call.
        this.this$0.searchKeyword = this.$music.getIdStr();
        MusicDetailViewModel musicDetailViewModel;
        try {
            // The search service is looked up again in the second block, so each block depends
            // only on the ServiceManager.
            ISearchService searchService = ServiceManager.get().getService(ISearchService.class);
            SearchHistoryRecorder recorder = searchService.getHistoryRecorder(null);
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.keyword = this.$keyword;
            searchHistory.type = 0;
            searchHistory.musicId = this.$music.getIdStr();
            searchHistory.isOriginalMusic = MusicOriginChecker.isOriginalMusic(this.$music, this.$isOriginal);
            String coverUrl = null;
            if (this.$coverUrlModel != null) {
                List<String> urlList = this.$coverUrlModel.getUrlList();
                if (urlList != null) {
                    // Only the first cover URL is kept. With no cover model or no URL list,
                    // coverUrl stays null.
                    coverUrl = StringBuilderUtils.firstOrNull(urlList);
                }
            }
            // String.valueOf on a null coverUrl yields the text "null", so a missing cover is
            // stored as that string, not as an absent value.
            searchHistory.coverImageUrl = String.valueOf(coverUrl);
            searchHistory.isValidMusic = false;
            // The entry is recorded with type 0, the isValidMusic flag false, and the source tag
            // music_detail.
            recorder.record(searchHistory, "music_detail");
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        Music music = this.$music;
        boolean z = this.$isOriginal;
        musicDetailViewModel = this.this$0;
        try {
            // The view model's hashCode, as a string, is sent with the music id and the
            // originality check to the visit recorder.
            ServiceManager.get().getService(ISearchService.class).recordMusicVisit(music.getIdStr(), String.valueOf(musicDetailViewModel.hashCode()), MusicOriginChecker.isOriginalMusic(music, z));
            Result2.constructor_impl(Unit.INSTANCE);
            obj2 = Unit.INSTANCE;
            // The trace section is closed on both the success and the failure paths, since each
            // returns separately.
            TraceLogger.endSection("MusicDetailViewModel@92b7.recordSearchMusicHistory$1");
            return obj2;
        } catch (Throwable th2) {
            Result2.constructor_impl(new ResultFailure(th2));
            obj2 = Unit.INSTANCE;
            TraceLogger.endSection("MusicDetailViewModel@92b7.recordSearchMusicHistory$1");
            return obj2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a new instance with the given continuation and resumes it with Unit,
        // so the captured values are reused but no state carries over.
        return ((ContinuationBase) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public RecordSearchMusicHistoryCoroutine(MusicDetailViewModel musicDetailViewModel, Music music, String str, boolean z, UrlModel urlModel, SuspendContinuation<? super RecordSearchMusicHistoryCoroutine> continuation) {
        // The 2 passed up is the arity of this Function2 block.
        super(2, (SuspendContinuation) continuation);
        this.this$0 = musicDetailViewModel;
        this.$music = music;
        this.$keyword = str;
        this.$isOriginal = z;
        this.$coverUrlModel = urlModel;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // The captured view model, music, keyword, flag and cover model are copied unchanged into
        // the new instance.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new RecordSearchMusicHistoryCoroutine(this.this$0, this.$music, this.$keyword, this.$isOriginal, this.$coverUrlModel, (SuspendContinuation) continuation);
    }
}
