/*
 * Turns playback events for a VideoPlayState into play-result tracking events and fills in a
 * missing duration. An error logs the event with a result code taken from the error message. A
 * finish logs the same event with code 0; then, if the video's length is zero or less and the play
 * info has no positive duration, it measures the duration from the state's clock and pushes the
 * play info through the setter. Other events are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.HashMap;

import kotlin.text.b0;

public final class VideoPlayReporter implements PlayerCallback3 {
    public final VideoPlayState state;

    public VideoPlayReporter(VideoPlayState videoPlayState) {
        this.state = videoPlayState;
    }

    @Override // app.ui.PlayerCallback3
    public final void onBufferedPercent(String str, long j, int i) {
    }

    @Override // app.ui.PlayerCallback3
    public final void onBuffering(boolean z) {
    }

    @Override // app.ui.PlayerCallback3
    public final void onPlayError(String str) {
        PlayerEventContext playerEventContext = this.state.eventContext;
        playerEventContext.getClass();
        // Logging failures are swallowed so that a failed report never escapes the player
        // callback.
        try {
            // result_code is the string the two b0 calls derive from the message using the
            // "errorCode=" and "," markers.
            String afterCode = b0.LJJZ(str, "errorCode=", str);
            String resultCode = b0.LJLI(afterCode, ",", afterCode);
            HashMap hashMap = new HashMap();
            String str2 = (String) playerEventContext.getParams().get("page_name");
            // A missing page_name or previous_page is sent as "unknown", while a missing video_url
            // is left out of the map.
            if (str2 == null) {
                str2 = "unknown";
            }
            hashMap.put("page_name", str2);
            String str3 = (String) playerEventContext.getParams().get("previous_page");
            if (str3 == null) {
                str3 = "unknown";
            }
            hashMap.put("previous_page", str3);
            String str4 = (String) playerEventContext.getParams().get("video_url");
            if (str4 != null) {
                hashMap.put("video_url", str4);
            }
            hashMap.put("result_code", resultCode);
            EventLogger8.log("rd_tiktokec_video_play_result", hashMap);
        } catch (Throwable unused) {
        }
    }

    @Override // app.ui.PlayerCallback3
    public final void onPlayFinished() {
        PlayerEventContext playerEventContext = this.state.eventContext;
        playerEventContext.getClass();
        try {
            HashMap hashMap = new HashMap();
            String str = (String) playerEventContext.getParams().get("page_name");
            if (str == null) {
                str = "unknown";
            }
            hashMap.put("page_name", str);
            String str2 = (String) playerEventContext.getParams().get("previous_page");
            if (str2 == null) {
                str2 = "unknown";
            }
            hashMap.put("previous_page", str2);
            String str3 = (String) playerEventContext.getParams().get("video_url");
            if (str3 != null) {
                hashMap.put("video_url", str3);
            }
            // A finish reports result_code 0 as an integer, whereas errors report a string.
            hashMap.put("result_code", 0);
            EventLogger8.log("rd_tiktokec_video_play_result", hashMap);
        } catch (Throwable unused) {
        }
        // The duration step runs after logging, even if logging threw.
        Aweme aweme = this.state.aweme;
        if (!(aweme == null)) {
            Video video = aweme.getVideo();
            if (!(video == null)) {
                VideoPlayState videoPlayState = this.state;
                if (video.getVideoLength() <= 0) {
                    PlayInfo playInfo = videoPlayState.playInfo;
                    if (playInfo != null) {
                        Integer num = playInfo.durationSeconds;
                        // A positive duration already in the play info is kept, and the method
                        // ends here.
                        if (num != null && num.intValue() > 0) {
                            return;
                        }
                    }
                    PlayInfo playInfo2 = videoPlayState.playInfo;
                    if (!(playInfo2 == null)) {
                        PlaybackClock2 playbackClock2 = videoPlayState.clock;
                        // Milliseconds are divided by 1000 and truncated, so 65400 ms gives 65; a
                        // null clock gives 0.
                        playInfo2.durationSeconds = (int) ((playbackClock2 != null ? playbackClock2.getDurationMs() : 0L) / 1000);
                    }
                    PlayInfoSetter playInfoSetter = videoPlayState.setter;
                    // Without a setter, the duration is stored but nothing is notified.
                    if (!(playInfoSetter == null)) {
                        playInfoSetter.setParams(videoPlayState.playInfo);
                    }
                }
            }
        }
    }

    @Override // app.ui.PlayerCallback3
    public final void onPausePlay(String str) {
    }

    @Override // app.ui.PlayerCallback3
    public final void onPlayCompleted(String str) {
    }

    @Override // app.ui.PlayerCallback3
    public final void onPlayProgressChange(float f) {
    }

    @Override // app.ui.PlayerCallback3
    public final void onPlayStart(String str) {
    }

    @Override // app.ui.PlayerCallback3
    public final void onPreparePlay(String str) {
    }

    @Override // app.ui.PlayerCallback3
    public final void onResumePlay(String str) {
    }
}
