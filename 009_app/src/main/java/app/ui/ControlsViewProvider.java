/*
 * Function object that looks up and returns the view with id options_container from the given trim
 * scene each time it is invoked.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 控件视图提供者
 * 获取编辑控制按钮面板的视图
 */
public final class ControlsViewProvider
        extends Lambda implements Function0<View> {

    public final VideoTrimScene scene;

    @Override
    public final Object invoke() {
        return ((Scene) scene).requireViewById(R.id.options_container);
    }

    public ControlsViewProvider(VideoTrimScene scene) {
        super(0);
        this.scene = scene;
    }
}
