/*
 * Function object that looks up and returns the view with id editor_view from the given trim scene
 * each time it is invoked.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 内容视图提供者
 * 获取编辑内容区域的视图
 */
public final class ContentViewProvider4
        extends Lambda implements Function0<View> {

    public final VideoTrimScene scene;

    @Override
    public final Object invoke() {
        return ((Scene) scene).requireViewById(R.id.editor_view);
    }

    public ContentViewProvider4(VideoTrimScene scene) {
        super(0);
        this.scene = scene;
    }
}
