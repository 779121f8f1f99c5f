/*
 * Handles the result of fetching music metadata for a template cut. It either starts the file
 * download or resumes the waiting continuation with a failure. A non-null music is registered with
 * the template music service and given begin and end times from the context's camera model. It is
 * then passed to downloadMusic with a CutMusicDownloadCallback that shares this callback's
 * continuation, start time and intents, so the final resume happens there. Each failure path
 * reports its own code: -100 for a load exception, -101 for a null music and -102 when the
 * activity is gone or finishing.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.interfaces.ITemplateMusicService;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import X._03X3;
import X._0CFw;

public final class CutMusicLoadCallback implements MusicFetchCallback {

    public final String musicId;
    public final CutOptimizedVideoHandler handler;
    public final Intent intent;
    public final long startTime;
    public final _03X3<Pair<Boolean, ? extends List<MusicResult>>> continuation;
    public final ShortVideoContext context;
    public final Activity activity;
    public final Intent returnIntent;

    public CutMusicLoadCallback(String str, CutOptimizedVideoHandler cutOptimizedVideoHandler, Intent intent, long j, _0CFw cancellableContinuation, ShortVideoContext shortVideoContext, Activity activity, Intent intent2) {
        this.musicId = str;
        this.handler = cutOptimizedVideoHandler;
        this.intent = intent;
        this.startTime = j;
        this.continuation = cancellableContinuation;
        this.context = shortVideoContext;
        this.activity = activity;
        this.returnIntent = intent2;
    }

    @Override
    public final void onLoadSuccess(AVMusic aVMusic) {
        LogTag logTag = LogTag.DEFAULT;
        Logger.log(logTag, "CutOptimizedVideoChosenHandler", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Template_Consume requestMusic onLoadMusicSuccess ").append(aVMusic)));
        // A null music resumes with FALSE and a list holding one null element, not an empty list.
        // Readers of that list must allow a null entry.
        if (aVMusic == null) {
            LogWriter.write(LogModule.HANDLE_TEMPLATE, "CutOptimizedVideoChosenHandler downloadMusic: requestMusic onLoadMusicSuccess music is null");
            this.handler.reportMusicDownload(this.intent, false, SystemClock.elapsedRealtime() - this.startTime, "downloadMusic: requestMusic onLoadMusicSuccess music is null", -101);
            _03X3<Pair<Boolean, ? extends List<MusicResult>>> continuation = this.continuation;
            Pair<Boolean, List<MusicResult>> pair = new Pair<Boolean, List<MusicResult>>(Boolean.FALSE, Collections.singletonList(null));
            ResultHelper.constructor_impl(pair);
            continuation.resumeWith(pair);
            return;
        }
        ITemplateMusicService musicService = MusicServiceProvider.get();
        if (musicService != null) {
            musicService.putMusic(aVMusic, this.musicId);
        }
        // Both times come from the context's cameraComponentModel. When the context is null, the
        // music keeps whatever times it already had.
        ShortVideoContext shortVideoContext2 = this.context;
        if (shortVideoContext2 != null) {
            aVMusic.setMusicBeginTime(shortVideoContext2.cameraComponentModel.mMusicStart);
        }
        ShortVideoContext shortVideoContext3 = this.context;
        if (shortVideoContext3 != null) {
            aVMusic.setMusicEndTime(shortVideoContext3.cameraComponentModel.musicEndTime);
        }
        Activity activity = this.activity;
        // The download needs a live activity. A null or finishing activity falls through to the
        // -102 failure below.
        if (activity != null && !activity.isFinishing()) {
            Logger.log(logTag, "CutOptimizedVideoChosenHandler", "Template_Consume downloadMusic start");
            // This path returns without resuming the continuation here. CutMusicDownloadCallback
            // resumes it when the download succeeds or fails.
            MusicServiceHolder.INSTANCE.getMusicService().downloadMusic("template_cut", this.activity, aVMusic, 0, false, new CutMusicDownloadCallback(this.handler, this.intent, this.startTime, this.continuation, this.musicId, aVMusic, this.context, this.returnIntent), false);
            return;
        }
        LogWriter.write(LogModule.HANDLE_TEMPLATE, "CutOptimizedVideoChosenHandler downloadMusic: requestMusic onLoadMusicSuccess page finished");
        this.handler.reportMusicDownload(this.intent, false, SystemClock.elapsedRealtime() - this.startTime, "downloadMusic: requestMusic onLoadMusicSuccess page finished", -102);
        _03X3<Pair<Boolean, ? extends List<MusicResult>>> continuation2 = this.continuation;
        // Mask 21 keeps only the music: error code 0, no exception and no file path.
        Pair<Boolean, List<MusicResult>> pair2 = new Pair<Boolean, List<MusicResult>>(Boolean.FALSE, Collections.singletonList(new MusicResult(null, null, aVMusic, null, 21)));
        ResultHelper.constructor_impl(pair2);
        continuation2.resumeWith(pair2);
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        Logger.log(LogTag.DEFAULT, "CutOptimizedVideoChosenHandler", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Template_Consume requestMusic onLoadMusicFail ").append(exc)));
        // An absent exception is written as null, giving e=null in the text.
        LogWriter.write(LogModule.HANDLE_TEMPLATE, StringBuilderUtils.release(StringBuilderUtils.obtain().append("CutOptimizedVideoChosenHandler downloadMusic: requestMusic onLoadMusicFail musicId=").append(this.musicId).append(", e=").append(exc != null ? exc.toString() : null)));
        this.handler.reportMusicDownload(this.intent, false, SystemClock.elapsedRealtime() - this.startTime, StringBuilderUtils.release(StringBuilderUtils.obtain().append(" downloadMusic: requestMusic onLoadMusicFail musicId=").append(this.musicId).append(", e=").append(exc != null ? exc.toString() : null)), -100);
        _03X3<Pair<Boolean, ? extends List<MusicResult>>> continuation = this.continuation;
        // As with a null music, the list holds a single null element.
        Pair<Boolean, List<MusicResult>> pair = new Pair<Boolean, List<MusicResult>>(Boolean.FALSE, Collections.singletonList(null));
        ResultHelper.constructor_impl(pair);
        continuation.resumeWith(pair);
    }
}
