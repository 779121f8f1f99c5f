/*
 * Factory that the registry calls with a DiContainer to build the Video2StickerGestureComponent
 * for the captured trim scene, then runs the component's afterInit step with a start time. Unlike
 * the API factory, it does not register the instance with ComponentRegistrar.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.ui.VideoTrimRootScene;

import kotlin.jvm.functions.Function1;

public final class SlotRegistrationLambda extends Lambda implements Function1<DiContainer, Video2StickerGestureComponent> {
    public final ComponentRegistrar registry;
    public final VideoTrimRootScene scene;

    public SlotRegistrationLambda(ComponentBinder binder, ComponentRegistrar registry, VideoTrimRootScene scene) {
        super(1);
        this.registry = registry;
        this.scene = scene;
    }

    @Override
    public Video2StickerGestureComponent invoke(DiContainer container) {
        // The time is read before construction, so afterInit receives a value that covers the
        // constructor's work.
        long startTime = SystemClock.uptimeMillis();
        VideoTrimRootScene videoTrimRootScene = this.scene;
        Video2StickerGestureComponent component = new Video2StickerGestureComponent(videoTrimRootScene, container);
        component.afterInit$als_release(startTime);
        return component;
    }
}
