/*
 * Receives the outcome of a music download for a template cut and resumes a waiting continuation
 * with a success flag and a one-item result list. On success it records the file with the template
 * music service when one exists, applies the music to the return intent, reports the timing and
 * resumes with TRUE. On failure it logs, reports the downloader's code and message, and resumes
 * with FALSE. Start, loading and progress events are ignored.
 */
package app.ui;

import android.content.Intent;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.interfaces.ITemplateMusicService;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import X._03X3;

public final class CutMusicDownloadCallback implements MusicDownloadCallback {

    public final CutOptimizedVideoHandler handler;
    public final Intent intent;
    /**
     * This value is subtracted from SystemClock.elapsedRealtime() to get the reported duration.
     * For example, a start of 10000 and a current time of 12500 give 2500 ms.
     */
    public final long startTime;
    public final _03X3<Pair<Boolean, ? extends List<MusicResult>>> continuation;
    public final String musicId;
    public final AVMusic music;
    public final ShortVideoContext context;
    public final Intent returnIntent;

    public CutMusicDownloadCallback(CutOptimizedVideoHandler cutOptimizedVideoHandler, Intent intent, long j, _03X3<? super Pair<Boolean, ? extends List<MusicResult>>> continuation, String str, AVMusic aVMusic, ShortVideoContext shortVideoContext, Intent intent2) {
        this.handler = cutOptimizedVideoHandler;
        this.intent = intent;
        this.startTime = j;
        this.continuation = (_03X3<Pair<Boolean, ? extends List<MusicResult>>>) (_03X3) continuation;
        this.musicId = str;
        this.music = aVMusic;
        this.context = shortVideoContext;
        this.returnIntent = intent2;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onLoadingChanged(boolean z) {

    }

    @Override
    public final void onProgress(int i) {

    }

    @Override
    public final void onDownloadSuccess(String localPath, MusicWaveBean musicWaveBean) {
        ITemplateMusicService musicService = MusicServiceProvider.get();
        if (musicService != null) {
            // The stored result carries error code 0 and the local path.
            musicService.putMusicResult(this.musicId, new MusicResult(Integer.valueOf(0), null, this.music, localPath));
        }
        Logger.log(LogTag.DEFAULT, "CutOptimizedVideoChosenHandler", "Template_Consume downloadMusic onSuccess");
        CutOptimizedVideoHandler.applyMusic(this.context, this.returnIntent, localPath, this.music);
        // An empty message and code 0 accompany the success report.
        this.handler.reportMusicDownload(this.intent, true, SystemClock.elapsedRealtime() - this.startTime, "", 0);
        _03X3<Pair<Boolean, ? extends List<MusicResult>>> continuation = this.continuation;
        // Mask 5 sets bits 1 and 4, so the result gets error code 0 and no exception. It keeps the
        // music and the local path.
        Pair<Boolean, List<MusicResult>> pair = new Pair<Boolean, List<MusicResult>>(Boolean.TRUE, Collections.singletonList(new MusicResult(null, null, this.music, localPath, 5)));
        ResultHelper.constructor_impl(pair);
        continuation.resumeWith(pair);
    }

    @Override
    public final void onDownloadFailed(Integer num, String str) {
        Logger.log(LogTag.DEFAULT, "CutOptimizedVideoChosenHandler", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Template_Consume downloadMusic onFailed errorCode=").append(num).append(", errorMsg=").append((Object) str)));
        LogWriter.write(LogModule.HANDLE_TEMPLATE, StringBuilderUtils.release(StringBuilderUtils.obtain().append("CutOptimizedVideoChosenHandler downloadMusic: requestMusic onFailed errorCode=").append(num).append(", errorMsg=").append((Object) str)));
        // The downloader's own message and code go into the failure report.
        this.handler.reportMusicDownload(this.intent, false, SystemClock.elapsedRealtime() - this.startTime, str, num);
        _03X3<Pair<Boolean, ? extends List<MusicResult>>> continuation = this.continuation;
        // Mask 21 is 16+4+1: error code 0, no exception and no file path, so only the music is
        // kept.
        Pair<Boolean, List<MusicResult>> pair = new Pair<Boolean, List<MusicResult>>(Boolean.FALSE, Collections.singletonList(new MusicResult(null, null, this.music, null, 21)));
        ResultHelper.constructor_impl(pair);
        continuation.resumeWith(pair);
    }
}
