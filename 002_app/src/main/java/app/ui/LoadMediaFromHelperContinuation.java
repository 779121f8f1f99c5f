/*
 * Suspend lambda that pages through videos and images, optionally within a taken-date window. It
 * gathers every page into one list and returns that list sorted with a MediaComparator. Paging
 * stops when neither type fills a page or when maxPages pages have been read.
 */
package app.ui;

import comparators.MediaComparator;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(className = "com.ss.android.ugc.aweme.autopick.component.data.AlbumDataProviderComponent$loadMediaFromHelper$2", fileName = "AlbumDataProviderComponent.kt", lines = {}, methodName = "invokeSuspend")
public final class LoadMediaFromHelperContinuation extends SuspendLambda implements Function2 {
    public final long endMillis;
    public final long startMillis;
    public final AlbumDataProvider provider;
    public final int pageSize;
    public final int maxPages;

    @Override
    public final Object invokeSuspend(Object obj) {
        long j;
        TraceLogger.enter("AlbumDataProviderComponent@ba4b.loadMediaFromHelper$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        MediaQuery2 mediaQuery;
        // If either bound is zero or negative, no date window is used: mask 255 nulls keyword,
        // ids, bucket and columns, sets start and end to -1 and sort to DESC, and makes
        // includeVideos false.
        if (this.startMillis <= 0 || (j = this.endMillis) <= 0) {
            mediaQuery = new MediaQuery2(null, null, 0L, 0L, null, null, null, false, true, true, 255);
        } else {
            // Millisecond bounds are divided by 1000 into seconds, truncating, so 1,500 ms becomes
            // 1. Mask 99 keeps these bounds, the DESC order and all three flags as true.
            mediaQuery = new MediaQuery2(null, null, this.startMillis / 1000, j / 1000, "DESC", null, null, true, true, true, 99);
        }
        ArrayList arrayList = new ArrayList();
        boolean z = true;
        int page = 0;
        // A maxPages of 0 or less skips the loop, and an empty sorted list is returned.
        while (z && page < this.maxPages) {
            List<MediaModel> queryVideos = MediaQuery.queryVideos(this.provider.getContext(), this.pageSize, page, mediaQuery, false, -1);
            List<MediaModel> queryImages = MediaQuery.queryImages(
                    this.provider.getContext(), true, this.pageSize,
                    page, mediaQuery, true, true, false, -1);
            // Within each page, videos are appended before images, but the final sort reorders
            // everything.
            arrayList.addAll(queryVideos);
            arrayList.addAll(queryImages);
            // Another page is fetched if either type filled this one. For example, pageSize 50
            // with 50 videos and 12 images continues, and the next page queries images again even
            // though they ran short.
            z = queryVideos.size() == this.pageSize || queryImages.size() == this.pageSize;
            // page is incremented before logging, so the logged page numbers start at 1.
            page++;
            EditorAgentLogger editorAgentLogger = EditorAgentLogger.instance;
            StringBuilder sb = new StringBuilder("[MediaHelper] Page ");
            sb.append(page);
            sb.append(": videos=");
            sb.append(queryVideos.size());
            sb.append(", images=");
            sb.append(queryImages.size());
            Logger11.log(editorAgentLogger, "AutoPick-AlbumDataProvider", sb.toString());
        }
        if (page >= 100) {
            Logger11.logWarning(
                    EditorAgentLogger.instance, "AutoPick-AlbumDataProvider",
                    "[MediaHelper] Reached max page limit (100), stopping pagination");
        }
        // Sorting happens once, after all pages, on the combined list.
        List sortWith = ListUtils3.sortWith(new MediaComparator(51), arrayList);
        TraceLogger.exit("AlbumDataProviderComponent@ba4b.loadMediaFromHelper$2");
        return sortWith;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadMediaFromHelperContinuation(long j, long j2, int i, AlbumDataProvider albumDataProvider, int i2, Continuation<? super LoadMediaFromHelperContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.startMillis = j;
        this.endMillis = j2;
        // The third constructor argument is stored as maxPages and the fifth as pageSize, matching
        // how AlbumDataProvider.loadMediaFromHelper passes its i2 and i.
        this.maxPages = i;
        this.provider = albumDataProvider;
        this.pageSize = i2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Fields go back in constructor order, so the copy keeps the same page size and page
        // limit.
        return (Continuation<Unit>) (Continuation) new LoadMediaFromHelperContinuation(this.startMillis, this.endMillis, this.maxPages, this.provider, this.pageSize, (Continuation) continuation);
    }
}
