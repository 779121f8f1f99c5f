/*
 * A coroutine body that reports one failed download of an AI-recommended music track as an
 * "ai_recommend_music_download" event. The constructor captures the error code, error domain,
 * scenario, music, edit model and source type. create copies all six into a fresh instance, and
 * invoke runs create and then invokeSuspend with Unit. invokeSuspend turns the captured values
 * into event parameters and hands them to EventReporter.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * All six captured values are final and set once, so every run created from one instance reports
 * the same data.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lightening.music.MusicDownLoadMonitor$monitorAIRecommendMusicDownloadFailed$1", f = "MusicDownLoadMonitor.kt", l = {}, m = "invokeSuspend")
public final class AiRecommendMusicFailureReporter extends SuspendBlock implements Function2 {
    // Nullable; "error_code" is added only when this is non-null, and the same holds for
    // errorDomain and scenario.
    public final Integer errorCode;

    public final String errorDomain;

    public final String scenario;

    public final AVMusic music;

    public final VideoPublishEditModel editModel;

    public final String sourceType;

    @Override
    public final Object invokeSuspend(Object obj) {
        Tracer.begin("MusicDownLoadMonitor@b97d.monitorAIRecommendMusicDownloadFailed$1");
        CoroutineMarkers.suspended();
        ResultChecks.throwOnFailure(obj);
        EventParams params = new EventParams();
        VideoPublishEditModel videoPublishEditModel = this.editModel;
        String str = this.sourceType;
        // A null edit model still yields shoot_way, enter_from and creation_id keys, each with a
        // null value; content_source and content_type get the null model passed through to
        // EditModelHelper.
        params.appendParam("shoot_way", videoPublishEditModel != null ? videoPublishEditModel.mShootWay : null);
        params.appendParam("content_source", EditModelHelper.getContentSource(videoPublishEditModel));
        params.appendParam("content_type", EditModelHelper.getContentType(videoPublishEditModel));
        params.appendParam("enter_from", videoPublishEditModel != null ? videoPublishEditModel.getEnterFrom() : null);
        params.appendParam("creation_id", videoPublishEditModel != null ? videoPublishEditModel.getCreationId() : null);
        params.appendParam("type", str);
        // "status" is always 1 in this event, whatever error fields follow.
        params.appendValue(1, "status");
        Integer num = this.errorCode;
        if (num != null) {
            params.appendValue(num, "error_code");
        }
        String str2 = this.errorDomain;
        if (str2 != null) {
            params.appendParam("error_domain", str2);
        }
        String str3 = this.scenario;
        if (str3 != null) {
            params.appendParam("scenario", str3);
        }
        // Each music-derived key has its own null checks. With music null, all three are skipped.
        // With music set but playUrl or its uri null, music_id and music_duration are still sent
        // but music_url is not.
        AVMusic aVMusic = this.music;
        if (aVMusic != null) {
            String musicId = aVMusic.getMusicId();
            if (musicId != null) {
                params.appendParam("music_id", musicId);
            }
        }
        AVMusic aVMusic2 = this.music;
        if (aVMusic2 != null) {
            params.appendValue(aVMusic2.getDuration(), "music_duration");
        }
        AVMusic aVMusic3 = this.music;
        if (aVMusic3 != null) {
            UrlModel playUrl = aVMusic3.playUrl;
            if (playUrl != null) {
                String uri = playUrl.getUri();
                if (uri != null) {
                    params.appendParam("music_url", uri);
                }
            }
        }
        // This is the only place the event is sent; the call runs once per invokeSuspend.
        EventReporter.report("ai_recommend_music_download", params.values);
        Unit unit = Unit.INSTANCE;
        Tracer.end("MusicDownLoadMonitor@b97d.monitorAIRecommendMusicDownloadFailed$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a TaskContinuation, or the cast fails.
        return ((AiRecommendMusicFailureReporter) create(obj, (TaskContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // The arity 2 given to super matches the two arguments that invoke receives.
    public AiRecommendMusicFailureReporter(Integer num, String str, String str2, AVMusic aVMusic, VideoPublishEditModel videoPublishEditModel, String str3, TaskContinuation<? super AiRecommendMusicFailureReporter> continuation) {
        this.errorCode = num;
        this.errorDomain = str;
        this.scenario = str2;
        this.music = aVMusic;
        this.editModel = videoPublishEditModel;
        this.sourceType = str3;
        super(2, (TaskContinuation) continuation);
    }

    @Override
    public final TaskContinuation<Unit> create(Object obj, TaskContinuation<?> continuation) {
        return (TaskContinuation<Unit>) (TaskContinuation) new AiRecommendMusicFailureReporter(this.errorCode, this.errorDomain, this.scenario, this.music, this.editModel, this.sourceType, (TaskContinuation) continuation);
    }
}
