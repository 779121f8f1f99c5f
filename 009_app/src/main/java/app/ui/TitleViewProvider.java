/*
 * Function object that looks up the view with id frame_strip in the trim scene on each invoke and
 * returns it as a TextView.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 标题文本视图提供者
 */
public final class TitleViewProvider
        extends Lambda implements Function0<TextView> {

    public final VideoTrimScene scene;

    @Override
    public final Object invoke() {
        return ((Scene) scene).requireViewById(R.id.frame_strip);
    }

    public TitleViewProvider(VideoTrimScene scene) {
        super(0);
        this.scene = scene;
    }
}
