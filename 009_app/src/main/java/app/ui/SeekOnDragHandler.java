/*
 * Turns a drag offset in pixels into a timeline time and seeks the timeline to that time with
 * accurate seeking turned off.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 拖拽定位处理器
 * 根据位置偏移定位时间轴
 */
public final class SeekOnDragHandler
        extends Lambda implements Function1<Integer, Unit> {

    public final VideoTrimScene scene;

    @Override
    public final Object invoke(Object o) {
        int position = ((Number) o).intValue();
        TimelineView view = scene.getTimelineView();
        boolean accurate = false;
        // Only position is divided by pixelsPerUnit, while startX and scrollOffset are used as
        // they are. For example, startX 100, position 300, pixelsPerUnit 3 and scrollOffset 20
        // give 100 + 100 - 20 = 180.
        long time = view.startHandle.getStartX() + (long) position
                / view.scaleInfo.pixelsPerUnit - view.scrollOffset;
        view.seekTo(time, accurate);
        return Unit.INSTANCE;
    }

    public SeekOnDragHandler(VideoTrimScene scene) {
        super(1);
        this.scene = scene;
    }
}
