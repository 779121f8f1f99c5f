/*
 * Callable that fetches one page of music detail from the API on whatever executor runs it. It
 * records how long a successful request took and logs a one-line summary of the result. It returns
 * the detail, or null when the request fails.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.music.api.MusicDetailApi;
import com.ss.android.ugc.aweme.music.model.MusicDetail;

import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class MusicDetailPreloadTask<V> implements Callable {
    public final int $cursor;
    public final int $count;
    public final TreeMap<String, String> $requestParams;

    @Override
    public final Object call() {
        // The trace section opened here is closed just before the return. The fetch's exception is
        // caught, so the later steps still run.
        TraceLogger.beginSection("MDPPreloadHelper@3678.executeMusicDetailPreload$1");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MusicDetail musicDetail;
        try {
            // Any exception turns into a null result, so callers must treat null as a failed
            // request, not an empty one.
            musicDetail = MusicDetailApi.fetchMusicDetail(this.$cursor, this.$count, MusicCollectTracker.requestSource, this.$requestParams);
        } catch (Exception e) {
            musicDetail = null;
        }
        // The request duration is only recorded when a detail came back.
        if (musicDetail != null) {
            MusicCollectTracker.requestDuration = SystemClock.elapsedRealtime() - elapsedRealtime;
        }
        MusicTraceLogger musicTraceLogger = MusicTraceLogger.INSTANCE;
        // Each field of the summary prints as "null" when the detail or its music is missing. For
        // example, a failed request logs musicName:null music_id:null and so on through logId.
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("request_music_detail-->musicName:");
        builder.append((musicDetail == null || musicDetail.music == null) ? null : musicDetail.music.getMusicName());
        builder.append(" music_id:");
        builder.append((musicDetail == null || musicDetail.music == null) ? null : musicDetail.music.getIdStr());
        builder.append(" music_status:");
        builder.append((musicDetail == null || musicDetail.music == null) ? null : Integer.valueOf(musicDetail.music.getMusicStatus()));
        builder.append(" available:");
        builder.append((musicDetail == null || musicDetail.music == null) ? null : Boolean.valueOf(musicDetail.music.available()));
        builder.append(" logId:");
        LogPbBean logPb = musicDetail == null ? null : musicDetail.logPb;
        builder.append(logPb == null ? null : logPb.getImprId());
        // release hands back the built string, and the builder goes back to the pool, so the
        // builder must not be used after this call.
        Logger11.log(musicTraceLogger, StringBuilderPool.release(builder));
        TraceLogger.endSection("MDPPreloadHelper@3678.executeMusicDetailPreload$1");
        return musicDetail;
    }

    public MusicDetailPreloadTask(int i, TreeMap treeMap) {
        // The cursor is always 0, so this task only ever requests the first page, with the caller
        // choosing the count.
        this.$cursor = 0;
        this.$count = i;
        this.$requestParams = treeMap;
    }
}
