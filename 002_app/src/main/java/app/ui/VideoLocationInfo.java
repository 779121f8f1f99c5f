/*
 * Serializable snapshot of where a video sits: its left and top offsets, container size, view size
 * and source video size, all ints. It can be flattened into a Bundle or printed for logs.
 */
package app.ui;

import android.os.Bundle;

import java.io.Serializable;

public final class VideoLocationInfo implements Serializable {
    public final int left;
    public final int top;
    public final int containerWidth;
    public final int containerHeight;
    public final int viewWidth;
    public final int viewHeight;

    /**
     * Size of the source video, as distinct from the view that shows it.
     */
    public final int videoWidth;
    public final int videoHeight;

    public static final int $stable = 0;

    public VideoLocationInfo(int left, int top, int containerWidth, int containerHeight, int viewWidth, int viewHeight, int videoWidth, int videoHeight) {
        this.left = left;
        this.top = top;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public final int getContainerHeight() {
        return this.containerHeight;
    }

    public final int getContainerWidth() {
        return this.containerWidth;
    }

    public final int getLeft() {
        return this.left;
    }

    public final int getTop() {
        return this.top;
    }

    public final int getVideoHeight() {
        return this.videoHeight;
    }

    public final int getVideoWidth() {
        return this.videoWidth;
    }

    public final int getViewHeight() {
        return this.viewHeight;
    }

    public final int getViewWidth() {
        return this.viewWidth;
    }

    /**
     * Keys are snake_case names, but the video size goes under "source_width" and "source_height",
     * so whoever reads the bundle must use those keys.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("left", left);
        bundle.putInt("top", top);
        bundle.putInt("container_width", containerWidth);
        bundle.putInt("container_height", containerHeight);
        bundle.putInt("view_width", viewWidth);
        bundle.putInt("view_height", viewHeight);
        bundle.putInt("source_width", videoWidth);
        bundle.putInt("source_height", videoHeight);
        return bundle;
    }

    /**
     * Sizes print as W*H; left 0, top 120, container 1080*1920, view 1080*608 and source 1280*720
     * give VideoLocationInfo(left:0, top:120, container W*H:1080*1920, view W*H:1080*608, source
     * W*H:1280*720).
     */
    @Override
    public String toString() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("VideoLocationInfo(left:").append(this.left)
                .append(", top:").append(this.top)
                .append(", container W*H:").append(this.containerWidth).append('*').append(this.containerHeight)
                .append(", view W*H:").append(this.viewWidth).append('*').append(this.viewHeight)
                .append(", source W*H:").append(this.videoWidth).append('*').append(this.videoHeight).append(')'));
    }

}
