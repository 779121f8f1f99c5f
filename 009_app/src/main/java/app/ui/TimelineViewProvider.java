/*
 * Function object that looks up the view with id video_trim_view in the trim scene on each invoke
 * and returns it as a TrimPlayerHolder.
 */
package app.ui;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 时间轴视图提供者
 * 获取视频编辑器主视图
 */
public final class TimelineViewProvider
        extends Lambda implements Function0<TrimPlayerHolder> {

    public final VideoTrimScene scene;

    @Override
    public final Object invoke() {
        return ((Scene) scene).requireViewById(R.id.video_trim_view);
    }

    public TimelineViewProvider(VideoTrimScene scene) {
        super(0);
        this.scene = scene;
    }
}
