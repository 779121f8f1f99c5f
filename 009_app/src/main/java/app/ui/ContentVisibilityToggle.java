/*
 * Boolean callback that shows or hides the root view of the scene's timeline view, then passes the
 * old and new visibility to VisibilityAnimator so the change can be animated.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 内容可见性切换处理器
 * 控制编辑内容区域的显示/隐藏
 */
public final class ContentVisibilityToggle
        extends Lambda implements Function1<Boolean, Unit> {

    public final VideoTrimScene scene;

    @Override
    public final Object invoke(Object o) {
        if ((Boolean) o) {
            View contentView = scene.getTimelineView().rootView;
            // The old visibility is read before setVisibility so the animator gets the real
            // transition, for example INVISIBLE (4) to VISIBLE (0).
            int prev = contentView.getVisibility();
            contentView.setVisibility(0);
            VisibilityAnimator.animateVisibility(prev, 0, contentView);
        } else {
            View contentView = scene.getTimelineView().rootView;
            int prev = contentView.getVisibility();
            // INVISIBLE (4) hides the view but keeps its layout space, so the surrounding layout
            // does not shift.
            contentView.setVisibility(4);
            VisibilityAnimator.animateVisibility(prev, 4, contentView);
        }
        return Unit.INSTANCE;
    }

    public ContentVisibilityToggle(VideoTrimScene scene) {
        super(1);
        this.scene = scene;
    }
}
