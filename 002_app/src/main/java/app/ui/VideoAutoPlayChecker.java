/*
 * True only when auto play is enabled, the style generates video, and the video data exists with a
 * non-empty videoUrl and vid.
 */
package app.ui;

public final class VideoAutoPlayChecker {
    public static final boolean canAutoPlay(ListStyle style) {
        return style.getEnableAutoPlayVideo() && style.isGenerateVideo() && style.getVideoData() != null && StringUtils6.isNotEmpty(style.getVideoData().videoUrl) && StringUtils6.isNotEmpty(style.getVideoData().vid);
    }
}
