/*
 * Callback that passes the timeline's current left seeking value to the bottom bar's
 * minDurationSelectedListener and then returns false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 左侧seek触发处理器
 * 向底部动作分发最小时长选择回调
 */
public final class LeftSeekDispatcher
        extends Lambda implements Function0<Boolean> {

    public final VideoTrimScene scene;

    @Override
    public final Object invoke() {
        // The bottom actions are fetched on each call, so the listener in place at that moment is
        // the one that gets used.
        Video2StickerBottomBarActions actions =
                (Video2StickerBottomBarActions) ((BaseFragment2) scene).getBottomActions();
        VideoEditView view = scene.getTimelineView();
        actions.minDurationSelectedListener.invoke(view.getLeftSeekingValue());

        return Boolean.FALSE;
    }

    public LeftSeekDispatcher(VideoTrimScene scene) {
        super(0);
        this.scene = scene;
    }
}
