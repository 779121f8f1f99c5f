/*
 * Names of the playback start-up stages, in array order from DNS resolution through the TCP
 * connection and first packets to first-frame decode and render.
 */
package app.ui;

public final class PlaybackStageEvents {
    public static final String[] eventNames = new String[]{
            "sdk_dns_analysis_end",
            "player_dns_analysis_end",
            "tcp_connect_end",
            "tcp_first_package_end",
            "first_video_package_end",
            "first_video_frame_decode_end",
            "first_frame_render_end"
    };
}
