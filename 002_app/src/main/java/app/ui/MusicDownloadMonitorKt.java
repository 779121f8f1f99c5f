/*
 * Two entry points for music download monitoring. When the AI music monitor switch is on, each one
 * starts a background coroutine that reports either a download event or a failure. When the switch
 * is off, nothing is launched.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

/**
 * 音乐下载监控埋点
 */
public final class MusicDownloadMonitorKt {
    public static final int DEFAULT = 0;

    /**
     * 上报 AI 推荐音乐下载事件，场景固定为 capsule
     */
    public static void reportMusicDownloadEvent(VideoPublishEditModel model,  long startDownloadTimestamp,  String musicId,  AVMusic music,  String type,  Long musicDeliverTime, Long endTimestamp) {
        // The switch is checked on every call, so turning it off stops new reports without queuing
        // them.
        if (!AiMusicMonitorSwitch.isEnabled()) {
            return;
        }
        CoroutineLauncher.launch(ScopeFactory.create(CoroutineDispatchers.background), null, null, new AiRecommendMusicDownloadReporter(musicId, startDownloadTimestamp, endTimestamp, "capsule", music, musicDeliverTime, type, model, null), 3);
    }

    /**
     * 上报 AI 推荐音乐下载失败，场景固定为 capsule
     */
    public static void reportMusicDownloadFailed(VideoPublishEditModel model,  Integer errorCode,  String errorDomain,  String type,  AVMusic music) {
        if (!AiMusicMonitorSwitch.isEnabled()) {
            return;
        }
        // The reporter's argument order differs from this method's: errorCode, errorDomain,
        // scenario, music, model, then type.
        CoroutineLauncher.launch(ScopeFactory.create(CoroutineDispatchers.background), null, null, new AiRecommendMusicFailureReporter(errorCode, errorDomain, "capsule", music, model, type, null), 3);
    }
}
